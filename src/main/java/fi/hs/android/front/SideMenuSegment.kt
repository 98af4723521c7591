/*
 * Assembles the side menu as a constant segment: a header row built from the Safe and the login
 * and settings callbacks, followed by the config-driven sub-menus.
 */
package fi.hs.android.front

import com.fenravo.android.FenravoApplication

import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.recyclerviewsegment.ConstantSegment
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.Observable

class SideMenuSegment(application: FenravoApplication?, safe: Safe, remoteConfigObservable: Observable<RemoteConfig>, onMenuPageClick: (RemoteConfig.Page) -> Unit,
                      onLoginClick: () -> Unit, onSettingsClick: () -> Unit) : ConstantSegment() {
    /**
     * Kept as a field so that collapse can reach the sub-menus' expanded flags.
     */
    val submenusSegment = MenuSegment(application, onMenuPageClick, remoteConfigObservable)

    override val init: (Segment.SegmentTransaction) -> Unit = {
        it.add(headerDelegate, HeaderData(safe, onLoginClick, onSettingsClick))
        it.addSegment(submenusSegment)
    }

    fun collapse() {
        submenusSegment.collapse()
    }
}
