/*
 * Reads a Parcelable extra by name from an Intent, giving null when none is present.
 */
package fi.hs.android.audioservice

import android.content.Intent
import android.os.Parcelable

private object IntentParcelableReader : (Intent, String?) -> Parcelable? {
    override operator fun invoke(
        intent: Intent,
        name: String?
    ): Parcelable? = intent.getParcelableExtra(name)
}
