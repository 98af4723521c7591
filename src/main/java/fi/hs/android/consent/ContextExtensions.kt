/*
 * Provides consent setup values from a Context: a fixed Finnish message language, plus an account
 * id and a property name read from resources.
 */
package fi.hs.android.consent

import android.content.Context
import com.sourcepoint.cmplibrary.model.MessageLanguage

val Context.messageLanguage: MessageLanguage
    get() {
        // TODO: finnish for all?
        return MessageLanguage.FINNISH
    }

val Context.consentAccountId: Int
    get() = resources.getInteger(R.integer.consent_account_id)

val Context.consentPropertyName: String
    get() = resources.getString(R.string.consent_property_name)
