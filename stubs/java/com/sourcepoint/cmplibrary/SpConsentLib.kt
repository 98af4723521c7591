// Stand-in for Sourcepoint's consent library (CMP), which is not served: only the members the app calls.
// It loads a plain consent message (text, category ids and vendors) from the stand-in back-end, shows it
// with an accept and a reject button, keeps the choice and reports it to the client.
package com.sourcepoint.cmplibrary

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.sourcepoint.cmplibrary.creation.SpConfig
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import com.sourcepoint.cmplibrary.model.exposed.GdprConsent
import com.sourcepoint.cmplibrary.model.exposed.GdprConsents
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.VendorGrant
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

class SpConsentLib internal constructor(
    private val activity: Activity,
    private val config: SpConfig,
    private val client: SpClient
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val stored = activity.getSharedPreferences("sourcepoint_standin", Context.MODE_PRIVATE)

    @Volatile
    private var disposed = false

    private class Message(val title: String, val text: String, val categories: List<String>, val vendors: Map<String, List<String>>)

    /** Shows the consent message, unless the user already chose: then the kept choice is reported. */
    fun loadMessage() {
        val choice = stored.getString(choiceKey, null)
        val message = stored.getString(messageKey, null)
        if (choice != null && message != null) {
            mainHandler.post { if (!disposed) finish(consents(parse(message), choice == ActionType.ACCEPT_ALL.name)) }
        } else {
            load()
        }
    }

    /** Shows the message again so that the user can change the choice. */
    fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) = load()

    fun showView(view: View) {
        if (view.parent == null) {
            activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    fun dispose() {
        disposed = true
    }

    private val choiceKey get() = "${config.accountId}/${config.propertyName}/choice"
    private val messageKey get() = "${config.accountId}/${config.propertyName}/message"

    private fun load() {
        Thread {
            val result = runCatching {
                // Unlike the library, which talks to Sourcepoint's own servers, this stub fetches
                // a plain JSON message from MESSAGE_SERVER, using only the account id, property
                // name and language from the config.
                val connection = URL("$MESSAGE_SERVER/${config.accountId}/${config.propertyName}/message?lang=${config.messageLanguage.value}")
                    .openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IllegalStateException("consent message: HTTP ${connection.responseCode}")
                    connection.inputStream.readBytes().toString(Charsets.UTF_8)
                } finally {
                    connection.disconnect()
                }
            }
            mainHandler.post {
                if (!disposed) {
                    result.fold({ show(it) }, { client.onError(it) })
                }
            }
        }.start()
    }

    private fun show(json: String) {
        val message = parse(json)
        // The library renders its messages in a web view, but this stub builds a native layout
        // with a title, a text and just two buttons, accept all and reject all.
        val view = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            setBackgroundColor(0xFFFFFFFF.toInt())
            isClickable = true
            addView(TextView(activity).apply { text = message.title; textSize = 20f })
            addView(TextView(activity).apply { text = message.text })
        }
        fun button(text: String, action: ActionType) = Button(activity).apply {
            this.text = text
            setOnClickListener {
                if (!disposed) {
                    client.onAction(view, ConsentAction(action))
                    stored.edit().putString(choiceKey, action.name).putString(messageKey, json).apply()
                    client.onUIFinished(view)
                    finish(consents(message, action == ActionType.ACCEPT_ALL))
                }
            }
        }
        view.addView(button("Hyväksy kaikki", ActionType.ACCEPT_ALL))
        view.addView(button("Hylkää kaikki", ActionType.REJECT_ALL))
        client.onUIReady(view)
    }

    private fun finish(consents: SPConsents) {
        client.onConsentReady(consents)
        client.onSpFinished(consents)
    }

    /** Accepting grants every category, vendor and purpose of the message; rejecting grants nothing. */
    private fun consents(message: Message, accepted: Boolean) = SPConsents(
        GdprConsents(
            if (accepted) {
                // The library gets consents back from its servers, but here the grants are built
                // locally, with every listed vendor and each of its purposes set to true.
                GdprConsent(message.categories, message.vendors.mapValues { (_, purposes) -> VendorGrant(true, purposes.associateWith { true }) })
            } else {
                GdprConsent(emptyList(), emptyMap())
            }
        )
    )

    private fun parse(json: String): Message {
        val messageJson = JSONObject(json)
        val vendors = messageJson.optJSONObject("vendors") ?: JSONObject()
        return Message(
            messageJson.optString("title"),
            messageJson.optString("text"),
            messageJson.optJSONArray("categories").strings(),
            vendors.keys().asSequence().associateWith { vendors.getJSONArray(it).strings() }
        )
    }

    private fun JSONArray?.strings(): List<String> = this?.let { a -> (0 until a.length()).map { a.getString(it) } }.orEmpty()

    private companion object {
        /** The consent service: here the stand-in back-end on this machine (a test may point it elsewhere). */
        val MESSAGE_SERVER: String get() = System.getProperty("sourcepoint.standin.server") ?: "http://localhost:8480/cmp"
    }
}
