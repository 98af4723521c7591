/*
 * Holds intent helpers that write the extras GenericWebViewActivity reads and start that activity
 * from any Context.
 */
@file:JvmName("GenericWebViewActivityKt")

package fi.hs.android.common.webview

import android.content.Context
import android.content.Intent

fun Intent.putGenericWebViewActivityExtras(url: String, title: String? = null): Intent = putExtra("webview_url", url)
        .putExtra("webview_title", title)

fun Context.openLinkInWebActivity(url: String) {
    // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
    startActivity(GenericWebViewActivity.createIntent(this, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
