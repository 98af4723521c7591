/*
 * Builds User-Agent strings by appending a suffix that carries the app's web view agent name,
 * version name and version code.
 */
package fi.hs.android.common.network

import android.content.Context
import android.os.Build
import android.webkit.WebView

import com.fenravo.android.extensions.appVersionCode
import com.fenravo.android.extensions.appVersionName

import fi.hs.android.common.R

fun Context.getDefaultUserAgent(): String {
    // Uses the JVM http.agent property when it is set, otherwise builds a minimal agent from the
    // device manufacturer, the model and the Android release.
    val defaultSystemUA = System.getProperty("http.agent")
    return if (defaultSystemUA != null) {
        addSuffix(defaultSystemUA)
    } else {
        "$userAgentSuffix (${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE})"
    }
}

fun WebView.getUserAgent(): String {
    val baseUA = settings.userAgentString
    val appPrefix = context.webViewAgentAppName

    // The suffix is added only when the agent lacks the app name, so repeated calls never append
    // it twice.
    return baseUA.takeIf { it.contains(appPrefix) }
            ?: context.addSuffix(baseUA)
}

val Context.userAgentSuffix: String
    get() = "snap-app $webViewAgentAppName/$appVersionName[$appVersionCode]"

val Context.webViewAgentAppName: String
    get() = getString(R.string.web_view_agent_app_name)

fun Context.addSuffix(baseUserAgent: String) = "$baseUserAgent $userAgentSuffix"
