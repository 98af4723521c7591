/*
 * Sets a Firebase user property cut to at most 36 characters, logging the name and value being
 * set.
 */
@file:JvmName("FirebaseHelperKt")

package fi.hs.android.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.fenravo.android.extensions.logi

import mu.KLogger
import mu.KotlinLogging


fun FirebaseAnalytics.setUserPropertySafe(
    name: String,
    value: String?,
) {
    setUserProperty(name, value?.take(36).logi(logger) { "Setting Firebase User Property [$name] to ${it?.let { "'$it'" } ?: "<NULL>"}" })
}
