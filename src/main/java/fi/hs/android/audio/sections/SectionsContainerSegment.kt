/*
 * Builds the fixed segment for the sections screen: a single header row followed by the section
 * rows the provider creates, with finishOnUserSelection passed through.
 */
package fi.hs.android.audio.sections

import fi.hs.android.audio.databinding.AudioSectionsHeaderBinding
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.ConstantSegment
import fi.hs.android.recyclerviewsegment.constantSegment

/**
 * Typed on Any, since the header binds no item data.
 */
val headerDelegate: BindingDelegate<Any, AudioSectionsHeaderBinding> =
    BindingDelegate.create(AudioSectionsHeaderBinding::inflate)

fun sectionsContainerSegment(
    segmentProvider: SegmentProvider,
    finishOnUserSelection: Boolean
): ConstantSegment = constantSegment {
    // Count 1 puts exactly one header above the sections.
    add(headerDelegate, 1)
    addSegment(segmentProvider.createAudioSectionsSegment(finishOnUserSelection))
}
