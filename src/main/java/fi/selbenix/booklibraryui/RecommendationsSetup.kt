/*
 * Builds the recommendations pipeline once an app content provider is available. The two optional
 * networking clients form a provider that feeds a composition fetch. That fetch, the content
 * provider, a cache directory and the controller's main and background executors then form a
 * related items processor, and both the fetch and the processor are published through Provider.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.recommendations.CompositionRecommendationsFetch
import fi.selbenix.booklibraryui.recommendations.RecommendationsNetworking
import fi.selbenix.booklibraryui.recommendations.RecommendationsProvider
import fi.selbenix.common.Optional

import java.io.File

internal class RecommendationsSetup(
   private val customerRecommendationsNetworking: RecommendationsNetworking?,
   private val productRecommendationsNetworking: RecommendationsNetworking?
) : (AppContentProvider) -> Unit {
   override fun invoke(contentProvider: AppContentProvider) {
      val recommendationsProvider = RecommendationsProvider(customerRecommendationsNetworking, productRecommendationsNetworking)
      val compositionRecommendationsFetch = CompositionRecommendationsFetch(recommendationsProvider)
      // Cached related items go in a related-recommendations subdirectory of the controller's
      // cache directory.
      val cacheDir = File(BookLibraryController.cacheDir, "related-recommendations")
      val relatedItemsProcessor = RelatedItemsProcessor(
         compositionRecommendationsFetch, contentProvider, cacheDir,
         BookLibraryController.mainExecutor, BookLibraryController.backgroundExecutor
      )
      Provider.recommendationsFetch.set(Optional(compositionRecommendationsFetch))
      Provider.relatedItemsProcessor.set(Optional(relatedItemsProcessor))
   }
}
