package fi.hs.android.consent

import com.fenravo.android.time.Timestamp
import fi.hs.android.common.api.providers.Consents
import info.ljungqvist.yaol.MutableObservable

/**
 * sppd and spem can only be set here, while the other flags are read-write properties.
 */
internal interface ConsentPreferences : Consents {
    fun setHasBeenRequestedFromUser(hasBeenRequestedFromUser: Boolean)
    override var spad: Boolean
    override var spam: Boolean
    override var spcx: Boolean
    fun setSppd(sppd: Boolean)
    fun setSpem(spem: Boolean)
    override var spma: Boolean
    override var purpose1: Boolean
    /**
     * Set each time the consent UI becomes ready.
     */
    val lastShownObservable: MutableObservable<Timestamp.AbsoluteTime?>
    val canCheckConsent: Boolean
}
