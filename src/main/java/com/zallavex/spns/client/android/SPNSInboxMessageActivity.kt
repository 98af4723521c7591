/*
 * Shows one inbox item, passed in the launching intent's extras under a fixed key, either full
 * screen or as a banner of fixed height. onCreate reads the item, sizes the root layout by the
 * item's format, fills the views through handleMessage and then marks the item as read through the
 * inbox manager engine singleton. If the intent, its extras or the item is missing, no layout is
 * set and the activity finishes at once. onDestroy tears down the HTML web view when the layout
 * has one.
 */
package com.zallavex.spns.client.android

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.zallavex.spns.client.android.inbox.R

/**
 * Activity showing an inbox message either as a banner popup or in full screen.
 */

class SPNSInboxMessageActivity : AppCompatActivity() {
    /**
     * Item read from the intent extras; stays null if none was found.
     */
    var popupMessage: SPNSInboxItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays false unless an item is found, so the check at the end finishes the activity on
        // any missing input.
        var created = false
        val intent: Intent? = getIntent()
        if (intent != null) {
            val extras: Bundle? = intent.getExtras()
            if (extras != null) {
                val msg: Any? = extras.getSerializable("com.zallavex.spns.client.android.spnsInboxItem")
                if (msg != null) {
                    created = true
                    popupMessage = msg as SPNSInboxItem
                    // The layout must be set before any findViewById call below, or those lookups
                    // find nothing.
                    setContentView(R.layout.spns_inbox_popup_dialog)
                    if (popupMessage != null) {
                        // Only FULLSCREEN hides the status bar and stretches the root to the
                        // parent with zero margins; any other format, including null, gets the
                        // banner height from resources.
                        if (popupMessage!!.format != null && popupMessage!!.format ==
                            SPNSInboxItemFormat.FULLSCREEN
                        ) {
                            getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN
                            )
                            val lp: ViewGroup.LayoutParams = findViewById<LinearLayout>(R.id.root).getLayoutParams()
                            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                            if (lp is ViewGroup.MarginLayoutParams) {
                                val marginLayoutParams: ViewGroup.MarginLayoutParams = lp
                                marginLayoutParams.setMargins(0, 0, 0, 0)
                            }
                        } else {
                            findViewById<LinearLayout>(R.id.root).getLayoutParams().height =
                                getResources().getDimensionPixelSize(R.dimen.spns_inbox_message_banner_popup_height)
                        }
                        handleMessage()
                        // This sets isRead on the deserialized copy, then replaces the stored item
                        // equal to it; if no stored item is equal, nothing is saved.
                        SPNSInboxManagerEngine.getInstance(
                            getApplicationContext()
                        ).markInboxItemAsRead(popupMessage!!, true)
                        // The close icon acts the same as the back button.
                        findViewById<AppCompatImageView>(R.id.close).setOnClickListener(
                            View.OnClickListener { onBackPressed() })
                    }
                }
            }
        }
        if (!created) {
            finish()
        }
    }


    private fun handleMessage() {
        if (popupMessage != null) {
            // HTML items load only into the web view; otherwise title and text are parsed as HTML,
            // and a null or empty value becomes an empty string.
            if (popupMessage!!.hasHtmlContent()) {
                val htmlView: SPNSInboxWebView? = findViewById(R.id.message_view_html)
                if (htmlView != null) {
                    htmlView.setVisibility(View.VISIBLE)
                    htmlView.load(popupMessage!!)
                }
            } else {
                // Show the pop up message
                var descView: AppCompatTextView? = findViewById(R.id.title_view)
                if (descView != null) {
                    descView.setText(
                        if (popupMessage!!
                                .title.isNullOrEmpty()
                        ) "" else Html.fromHtml(popupMessage!!.title)
                    )
                    descView.setVisibility(View.VISIBLE)
                }
                descView = findViewById(R.id.message_view)
                if (descView != null) {
                    descView.setText(
                        if (popupMessage!!
                                .text.isNullOrEmpty()
                        ) "" else Html.fromHtml(popupMessage!!.text)
                    )
                    // Lets long message text scroll inside the text view.
                    descView.setMovementMethod(ScrollingMovementMethod())
                    descView.setVisibility(View.VISIBLE)
                }
            }
        }
    }


    override fun onDestroy() {
        // Can be null when the activity finished before a layout was set.
        val wv: SPNSInboxWebView? = findViewById<SPNSInboxWebView?>(R.id.message_view_html)
        wv?.destroy()
        super.onDestroy()
    }
}
