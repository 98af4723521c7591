/*
 * Turns an int extra back into an AudioService command by using the stored ordinal to index
 * Command.values(); a missing or negative extra raises MandatoryIntentExtraMissing for that name.
 */
package fi.hs.android.audioservice

import android.content.Intent
import com.fenravo.android.MandatoryIntentExtraMissing

private object IntentEnumReader : (Intent, String) -> Enum<*> {
    override operator fun invoke(
        intent: Intent,
        name: String
    ): Enum<*> = intent
        .getIntExtra(name, -1)
        .takeIf { it >= 0 }
        ?.let { AudioService.Companion.Command.values()[it] }
        ?: throw MandatoryIntentExtraMissing(name)
}
