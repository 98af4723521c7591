/*
 * Pairs a loaded ad with an integer id; its hash code comes only from that id.
 */
package fi.hs.android.appnexus

import fi.hs.android.common.api.providers.AppNexusProvider
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

data class AdViewHolder(val adResult: AppNexusProvider.AdResult, val id: Int) :
        HashCode by hashCodeOf(id)
