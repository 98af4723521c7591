/*
 * Holds one playable's FreeWheel ad slots in separate preroll, midroll and postroll queues and
 * hands them out one at a time. The secondary constructor fills the queues only when the context
 * is an AdContext with an ad response; otherwise the instance matches the no-ads one. getNextAd
 * either peeks at or removes the head of a queue, while midrolls are picked by a time window.
 * originalBreaks keeps the midroll positions as first loaded; getAdBreaks reflects only the
 * midrolls still queued after removals and skips.
 */
package fi.pridarel.player2.players.ad

import fi.pridarel.player2.data.Ad
import tv.freewheel.ad.AdContext
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.ISlot

class AdsForPlayable() {

    var prerolls = mutableListOf<ISlot>()
    var midrolls = mutableListOf<ISlot>()
    var postrolls = mutableListOf<ISlot>()
    var originalBreaks: List<AdBreak>

    init {
        // Runs before any constructor body while midrolls is still empty, so this is always an
        // empty list; the secondary constructor reassigns it.
        originalBreaks = midrolls.map { AdBreak(it.timePosition.toLong() * 1000) }
    }


    constructor(adContext: IAdContext) : this() {
        // Other IAdContext implementations leave all three queues empty.
        if (adContext is AdContext) {
            adContext.adResponse?.let {
                prerolls.addAll(adContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.PREROLL))
                midrolls.addAll(adContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.MIDROLL))
                postrolls.addAll(adContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.POSTROLL))
            }
        }
        // Positions are multiplied by 1000, so a slot at 30 becomes AdBreak(30000).
        originalBreaks = midrolls.map { AdBreak(it.timePosition.toLong() * 1000) }
    }


    fun getNextAd(
        type: Ad.AdType,
        midrollTriggerPoint: Long,
        currentContentPosition: Long,
        removeFromList: Boolean
    ): ISlot? {
        return when (type) {
            Ad.AdType.preroll -> if(prerolls.isNotEmpty()) if (removeFromList) prerolls.removeAt(0) else prerolls[0] else null
            Ad.AdType.postroll -> if(postrolls.isNotEmpty()) if (removeFromList) postrolls.removeAt(0) else postrolls[0] else null
            Ad.AdType.midroll -> getNextMidrollAd(midrollTriggerPoint, currentContentPosition, removeFromList)
            else -> null
        }
    }

    fun skipMidrolls(breaks: List<AdBreak>) {
        val skipped = midrolls.filter { midroll -> breaks.any { br->
            midroll.timePosition.toLong()*1000 == br.startTimeMs } }
        if (skipped.isNotEmpty()){
            midrolls.removeAll(skipped)
        }
    }


    fun getNextMidrollAd(
        midrollTriggerPoint: Long,
        currentContentPosition: Long,
        removeFromList: Boolean
    ): ISlot? {
        if (midrolls.isEmpty()) return null
        // Keeps slots inside [trigger, current position]; with slots at 60 and 120, trigger 0 and
        // position 130000, both pass and the 120 slot is returned, leaving 60 queued.
        val filtered = midrolls
            .filter { it.timePosition * 1000 >= midrollTriggerPoint }
            .filter { it.timePosition * 1000 <= currentContentPosition }
        // Takes the last match in list order, not necessarily the latest position.
        val slot = filtered.lastOrNull()
        slot?.let {
            if (removeFromList) {
                midrolls.remove(it)
            }
        }
        return slot
    }

    fun getAdBreaks() = midrolls.map { AdBreak(it.timePosition.toLong() * 1000) }

    /**
     * Also true when there never were any prerolls.
     */
    fun preRollsShown() = prerolls.isEmpty()

    fun prerollAmount() = prerolls.size

    fun midrollAmount() = midrolls.size

    fun postrollAmount() = postrolls.size

    companion object {
        /**
         * Every queue is empty, so each getNextAd call returns null.
         */
        fun getNoAdsInstance(): AdsForPlayable {
            return AdsForPlayable()
        }
    }
}
