package fi.hs.android.consent

import com.fenravo.android.time.Timestamp
import fi.hs.android.common.api.providers.Consents
import info.ljungqvist.yaol.MutableObservable

/**
 * The consent flags as read-write properties, with whether and when the user was asked.
 */
internal interface ConsentPreferences : Consents {
    var hasBeenRequestedFromUser: Boolean
    val hasBeenRequestedFromUserObservable: MutableObservable<Boolean>
    override var spad: Boolean
    override var spam: Boolean
    override var spcx: Boolean
    override var sppd: Boolean
    var spem: Boolean
    override var spma: Boolean
    override var purpose1: Boolean
    /**
     * Set each time the consent UI becomes ready.
     */
    val lastShownObservable: MutableObservable<Timestamp.AbsoluteTime?>
    val canCheckConsent: Boolean
}
