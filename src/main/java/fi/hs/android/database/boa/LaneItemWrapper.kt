/*
 * Decodes a feed's lane items from JSON and flattens them into LaneItems. Moshi picks a concrete
 * wrapper by the object's "type" label through the polymorphic factory. The first factory wraps
 * that adapter so mismatched data falls back to an UnknownModelWrapper. unwrapToLaneItems then
 * drops wrappers without a laneItem and hands the rest to toLaneItems, which merges each run of
 * consecutive tickers into one TickersModel.
 */
package fi.hs.android.database.boa

import com.fenravo.android.moshi.DefaultOnDataMismatchAdapter
import com.fenravo.android.throwIfDebug
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.internal.Util
import fi.hs.android.common.api.model.LaneItem
import fi.hs.android.common.api.model.Ticker
import java.lang.reflect.Type

/**
 * A lane item of a feed as the back-end sends it: an object whose "type" names the key that holds
 * the item.
 */
interface LaneItemWrapper {
    /**
     * A null here makes unwrapToLaneItems drop the wrapper.
     */
    val laneItem: LaneItemRaw?
}

fun List<out LaneItemWrapper>.unwrapToLaneItems(): List<LaneItem> {
    val unwrapped = mapNotNull {
        it.laneItem
            ?: throwIfDebug("unknown type in LaneItemWrapper") { null }
    }
    return unwrapped.toLaneItems()
}

/**
 * Coalesces consecutive tickers into ticker models.
 */
fun List<LaneItemRaw>.toLaneItems(): List<LaneItem> = fold(emptyList<LaneItem>()) { acc, laneItem ->
    when {
        // Appends to the last TickersModel in place, so [Ticker a, Ticker b, teaser t, Ticker c]
        // folds to [TickersModel(a, b), t, TickersModel(c)]; the Ticker checks come before the
        // LaneItem check so a ticker is grouped even if it is also a LaneItem.
        acc.lastOrNull() is TickersModel && laneItem is Ticker -> return@fold acc.apply { (last() as TickersModel).add(laneItem) }
        laneItem is Ticker -> acc.plusElement(TickersModel(mutableListOf(laneItem)))
        laneItem is LaneItem -> acc + laneItem
        else -> throwIfDebug("laneItem is not a LaneItem or Ticker") { acc }
    }
}

val laneItemJsonFactories: List<JsonAdapter.Factory> get() {
    val defaultValue: LaneItemWrapper = UnknownModelWrapper()
    return listOf(
        // Falls back to the default value when the data does not match the expected shape
        object : JsonAdapter.Factory {
            private val baseType: Type = LaneItemWrapper::class.java

            override fun create(requestedType: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // Only an exact LaneItemWrapper request is wrapped; nextAdapter skips this factory
                // and reaches the polymorphic one below, so this factory must stay ahead of it in
                // the list.
                if (!Util.typesMatch(baseType, requestedType)) return null
                val delegate = moshi.nextAdapter<LaneItemWrapper>(this, baseType, annotations)
                return DefaultOnDataMismatchAdapter(delegate, defaultValue)
            }
        },
        PolymorphicJsonAdapterFactory.of(LaneItemWrapper::class.java, "type")
            .withSubtype(TeaserModelWrapper::class.java, "teaser")
            .withSubtype(TickerModelWrapper::class.java, "ticker")
            .withSubtype(AdModelWrapper::class.java, "ad")
            .withSubtype(LocalNewsBoxModelWrapper::class.java, "localNewsBox")
            .withSubtype(SuggestedTagsModelWrapper::class.java, "suggestedTags")
            .withSubtype(FollowedTagsModelWrapper::class.java, "followedTags")
            .withSubtype(EditionCoverModelWrapper::class.java, "editionCover")
            .withSubtype(TeaserListModelWrapper::class.java, "teaserList")
            .withSubtype(StockTickerModelWrapper::class.java, "stockTicker")
    )
}
