package fi.hs.android.consent

import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import fi.hs.android.common.api.providers.ConsentClient

/**
 * A consent flow as the provider builds it: the app's side of the flow and the consent library's
 * client in one, holding the library instance it drives.
 */
internal interface InternalConsentClient : ConsentClient, SpClient {
    var spConsentLib: SpConsentLib?
}
