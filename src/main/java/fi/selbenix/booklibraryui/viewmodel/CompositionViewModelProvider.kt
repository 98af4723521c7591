/*
 * Keeps the latest composition view model in a BehaviorSubject and upgrades it once
 * recommendations arrive. viewModel() first publishes a model built from the composition alone. It
 * then fetches recommendations per member, resolves their book metadata, and pushes a second model
 * onto the same subject if any member got recommendations. latestViewModel and
 * waitingForRecommendations are shared between calls. A repeated call with an equal model while a
 * fetch is still pending returns the existing subject instead of starting another fetch.
 */
package fi.selbenix.booklibraryui.viewmodel

import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.feed.CompositionMember
import fi.selbenix.booklibraryui.feed.CompositionModel
import fi.selbenix.booklibraryui.recommendations.CompositionRecommendationsFetch
import fi.selbenix.booklibraryui.recommendations.RecommendationsResult
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.CurrentValueObservable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.BehaviorSubject

public class CompositionViewModelProvider {
    private val recommendationsFetch: ProviderSingleWrapper<Optional<CompositionRecommendationsFetch>> =
        Provider.recommendationsFetch
    private val appContentProvider: ProviderSingleWrapper<AppContentProvider> =
        Provider.appContentProvider

    /**
     * Null until the first viewModel call. Afterwards it is whatever the latest subject holds,
     * either the plain or the recommendations model.
     */
    val viewModel: CompositionViewModel?
        get() = latestViewModel?.value

    private var latestViewModel: BehaviorSubject<CompositionViewModel>? = null
    /**
     * Set true when a fetch starts and cleared in its callback, whether it succeeded or failed.
     */
    private var waitingForRecommendations: Boolean = false

    /**
     * Creates a view model from a composition. The returned observable emits again
     * once recommendations have been fetched.
     */
    public fun viewModel(
        compositionModel: CompositionModel,
        isPodcastItemEnabled: Boolean = false,
        addHeaderItem: Boolean = false,
    ): CurrentValueObservable<CompositionViewModel> {
        val compositionModelViewModel =
            CompositionViewModel.fromComposition(
                compositionModel,
                isPodcastItemEnabled,
                addHeaderItem,
            )
        val currentViewModel = latestViewModel
        // The subject is reused only while a fetch is pending and the freshly built model equals
        // the current value. Once recommendations have been applied, the current value usually
        // differs, so a new subject and fetch are created.
        if (currentViewModel != null &&
            waitingForRecommendations &&
            compositionModelViewModel.composition ==
            currentViewModel.value.composition &&
            compositionModelViewModel == currentViewModel.value
        ) {
            return CurrentValueObservable(currentViewModel)
        }

        // Each new fetch gets its own subject. An earlier fetch still completes, but it emits only
        // to its old subject.
        val latestViewModelSubject = BehaviorSubject.create<CompositionViewModel>()
        latestViewModel = latestViewModelSubject
        latestViewModelSubject.onNext(compositionModelViewModel)
        waitingForRecommendations = true
        // Members are taken from the model's composition, so recommendations are requested for
        // what the view model actually shows.
        fetchRecommendations(compositionModelViewModel.composition.members)
            .flatMap { recommendationsForMember ->
                recommendationsWithMetadata(
                    recommendationsForMember,
                    compositionModel,
                )
            }
            .subscribe { recommendations, e ->
                waitingForRecommendations = false
                // The callback receives a value or an error. On error the map is null, and
                // hasRecommendations treats null as false.
                if (recommendations.hasRecommendations()) {
                    latestViewModelSubject.onNext(
                        CompositionViewModel.fromComposition(
                            compositionModel,
                            recommendations,
                            isPodcastItemEnabled,
                            addHeaderItem,
                        ),
                    )
                } else if (e is CompositionRecommendationsFetch.NoRequestsException) {
                    // Both the no-requests case and other errors leave the first model as the
                    // subject's current value.
                    Log.debug { "no recommendations requests" }
                } else if (e != null) {
                    Log.warn(e)
                }
            }
        return CurrentValueObservable(latestViewModelSubject)
    }

    private fun recommendationsWithMetadata(
        recommendationsByComposition: Map<CompositionMember, RecommendationsResult>,
        compositionModel: CompositionModel,
    ): Single<Map<CompositionMember, List<RecommendationsWithMetadata>>> {
        // Ids are flattened across every member and group, then deduplicated. For example, member
        // A with [x, y] and member B with [y, z] give [x, y, z].
        val ids =
            recommendationsByComposition.values
                .flatMap { it.recommendations }
                .flatMap { it.recommendations }
                .distinct()
        val metadataInComposition =
            ids.mapNotNull {
                compositionModel.books[it]
            }
        val metadataFromComposition = metadataInComposition.map { metadata -> metadata.guid }
        // Ids already in the composition are removed by guid before fetching. With [x, y, z] and y
        // known, only [x, z] are requested.
        val remainingToFetch = ids - metadataFromComposition
        Log.debug { "Metadata found in composition: ${metadataFromComposition.size}" }
        Log.debug { "Remaining ids to fetch: ${remainingToFetch.size}" }

        // Freshly fetched metadata is looked up first, and the composition's books serve as the
        // fallback.
        return appContentProvider
            .single
            .flatMap { provider ->
                provider.itemMetadataMap(remainingToFetch)
            }
            .map { metadataMap ->
                recommendationsByComposition.mapValues { (_, value) ->
                    value.recommendations.map {
                        // Ids with no entry in the fetched map or the composition are dropped; a
                        // group keeps its title even if left empty.
                        RecommendationsWithMetadata(
                            it.title,
                            it
                                .recommendations
                                .mapNotNull { id -> metadataMap[id] ?: compositionModel.books[id] },
                        )
                    }
                }
            }
    }

    /**
     * If no fetcher is present, this emits an empty map. That leads to no fetched ids and no
     * second emission.
     */
    private fun fetchRecommendations(members: List<CompositionMember>): Single<Map<CompositionMember, RecommendationsResult>> =
        recommendationsFetch
            .single
            .flatMap { recommendationsFetch ->
                recommendationsFetch.value?.fetchRecommendations(members)
                    ?: Single.just(emptyMap())
            }

    /**
     * True if at least one member has a non-empty group list, even if those groups resolved to no
     * books.
     */
    private fun Map<CompositionMember, List<RecommendationsWithMetadata>>?.hasRecommendations() = this?.any { it.value.isNotEmpty() } == true
}
