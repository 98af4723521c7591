/*
 * Builds the personalised-interests page as a constant segment holding an intro card followed by a
 * selection segment. Both child segments come from the provider and are cast to their concrete
 * types. A provider returning any other type throws ClassCastException when this segment is
 * constructed.
 */
package fi.hs.android.personal.interest

import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.personal.interest.segments.PersonalInterestsIntroCardSegment
import fi.hs.android.personal.interest.segments.PersonalInterestsSelectionSegment
import fi.hs.android.recyclerviewsegment.ConstantSegment
import fi.hs.android.recyclerviewsegment.Segment

/**
 * PersonalisedInterests page looks like this:
 *  PersonalInterestsIntroCardSegment
 *  PersonalInterestsSelectionSegment
 */
class PersonalInterestsSegment(
    segmentProvider: SegmentProvider
) : ConstantSegment() {

    /**
     * The order of the addSegment calls sets the page order: the intro card comes first.
     */
    override val init: Segment.SegmentTransaction.() -> Unit = {
        addSegment(introCardSegment)
        addSegment(selectionSegment)
    }

    internal val introCardSegment: PersonalInterestsIntroCardSegment = segmentProvider
        .createPersonalInterestsIntroCardSegment() as PersonalInterestsIntroCardSegment

    internal val selectionSegment: PersonalInterestsSelectionSegment = segmentProvider
        .createPersonalInterestsSelectionSegment() as PersonalInterestsSelectionSegment
}
