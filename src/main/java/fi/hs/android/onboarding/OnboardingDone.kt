package fi.hs.android.onboarding

import android.content.Context
import fi.hs.android.common.VersionAndTimestamp
import fi.hs.android.common.auditPreference
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

/**
 * When the first-use step [id] was done (app version and time), kept in the app's default
 * preferences; null while it is not done.
 */
fun isDoneObservable(context: Context, id: String): MutableObservable<VersionAndTimestamp?> =
    ObservablePreferenceFactory.createWithDefaultSharedPreferencesName(context)
        .auditPreference("fi.hs.android.onboarding.$id")
