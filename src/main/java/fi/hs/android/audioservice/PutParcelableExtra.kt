/*
 * Wraps putParcelableExtra as a function value that takes an intent, an extra name and a
 * parcelable that may be null.
 */
package fi.hs.android.audioservice

import android.content.Intent
import android.os.Parcelable

import com.fenravo.android.putParcelableExtra

private object PutParcelableExtra : (Intent, String, Parcelable?) -> Unit {
  override fun invoke(intent: Intent, name: String, parcelable: Parcelable?) = intent.putParcelableExtra(name, parcelable)
}
