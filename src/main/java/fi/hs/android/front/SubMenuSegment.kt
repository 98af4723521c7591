package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.MutableObservable

/** One side menu section: its name as a header row, then a row per page. */
class SubMenuSegment(
    menuSection: RemoteConfig.SideMenuSection,
    onMenuPageClick: (RemoteConfig.Page) -> Unit,
    override val observable: MutableObservable<Boolean>
) : Segment<Boolean>() {
    override val update: SegmentTransaction.(Boolean) -> Unit = SubMenuSegmentUpdate(menuSection, onMenuPageClick)
}
