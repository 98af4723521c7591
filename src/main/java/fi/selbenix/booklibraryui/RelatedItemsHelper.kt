/*
 * Fills a book detail container with related-item rows, one horizontal book list per item of a
 * RelatedViewModel. populateRelatedContent fetches the view model through the processor registered
 * in Provider and caches the last result. A later disk-sourced request is skipped while a cached
 * model exists, but a network-sourced request always fetches again. Book taps in any row are
 * re-emitted through bookSelected. onDestroyView must run when the view goes away; it drops the
 * cache and disposes pending loads.
 */
package fi.selbenix.booklibraryui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fi.selbenix.booklibraryui.adapters.BookListAdapter
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailRelatedListBinding
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.Related
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.disposeIn
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.subjects.PublishSubject

@Suppress("TooManyFunctions")
internal class RelatedItemsHelper {
    /**
     * Because it is a PublishSubject, subscribers receive only selections made after they
     * subscribe.
     */
    private val bookSelectedPublisher = PublishSubject.create<Metadata>()
    val bookSelected: Observable<Metadata> = bookSelectedPublisher
    private val disposeBag = CompositeDisposable()

    private val relatedItemsProcessor: ProviderSingleWrapper<Optional<RelatedItemsProcessor>> = Provider.relatedItemsProcessor

    /**
     * Stays null until the first successful load and again after onDestroyView; it controls both
     * the early return and whether the spinner shows.
     */
    private var lastViewModel: RelatedViewModel? = null

    /**
     * With updateRecommendations true the source is NETWORK. For example, a call with false after
     * a successful load returns at once, while a call with true fetches again.
     */
    fun populateRelatedContent(container: ViewGroup, spinner: View, bookGuid: Guid, related: Related?, updateRecommendations: Boolean) {
        val recommendationsSource = if (updateRecommendations) RecommendationsSource.NETWORK else RecommendationsSource.DISK
        if (isShowingRelatedItems(recommendationsSource)) {
            Log.debug { "Already has a valid view model." }
            return
        }

        // Show spinner only if we don't already have view models
        spinner.isVisible = lastViewModel == null

        // If no processor value is present, the Single fails and onError logs it. doFinally hides
        // the spinner after either success or error.
        val single = relatedItemsProcessor.single
            .flatMap { optionalRelatedItemsProcessor -> optionalRelatedItemsProcessor.value?.process(bookGuid, related, recommendationsSource) ?: Single.error(Exception("Related items processor not set")) }
            .doFinally { spinner.visibility = View.GONE }

        single.subscribeBy(
            onError = { Log.error(it) },
            onSuccess = { newValue ->
                if (newValue == lastViewModel) {
                    return@subscribeBy
                }
                lastViewModel = newValue
                populateViews(container, newValue)
            },
        ).disposeIn(disposeBag)
    }

    @SuppressLint("InflateParams")
    private fun populateViews(parentView: ViewGroup, relatedViewModel: RelatedViewModel) {
        // Removing the old rows first makes a repeat call replace the content rather than append
        // to it.
        parentView.removeAllViews()
        // If the context is missing, the container is left empty and its visibility is unchanged.
        val context = parentView.context ?: return
        val resources = context.resources ?: return
        val inflater = LayoutInflater.from(context)

        relatedViewModel.items.forEach { item ->
            val viewBinding = BooklibraryuiDetailRelatedListBinding.inflate(inflater, null, false)

            viewBinding.booklibraryuiDetailRelatedItemTitle.text = item.displayName

            val listType = BookListAdapter.ListType.HORIZONTAL

            // The HORIZONTAL list type goes only to the width calculator, while the adapter's
            // listType receives the cover overlay type.
            val bookListItemWidthCalculator = BookListItemWidthCalculator(view = parentView, listType = listType)
            val gridCoverContainerType = BookCoverOverlayProvider.Type.FEATURED_BOOK_LIST_ITEM
            // A resource flag decides whether the adapter computes one shared cover height across
            // the row.
            val featuredBookListTreatment = resources.getBoolean(R.bool.booklibraryui_use_horizontal_book_list_unified_cover_container_height)

            val adapter = BookListAdapter(
                layoutInflater = inflater,
                itemWidthCalculator = bookListItemWidthCalculator,
                listType = gridCoverContainerType,
                shouldCalculateMaxHeightForUnifiedCoverContainerHeight = featuredBookListTreatment,
                selectionListener = { book -> bookSelectedPublisher.onNext(book) },
            )
            adapter.setBooks(item.books)

            viewBinding.booklibraryuiDetailRelatedItemBookList.adapter = adapter
            viewBinding.booklibraryuiDetailRelatedItemBookList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            parentView.addView(viewBinding.root)
        }

        // Shows the container only when at least one row was added. An empty item list never hides
        // it here.
        if (parentView.childCount > 0) {
            parentView.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true only for DISK with a cached model, so NETWORK requests always proceed.
     */
    private fun isShowingRelatedItems(recommendationsSource: RecommendationsSource): Boolean = recommendationsSource == RecommendationsSource.DISK && lastViewModel != null

    /**
     * Clearing the disposables drops pending loads so they cannot touch the destroyed views.
     * Resetting the cache means the next populate call shows the spinner and rebuilds.
     */
    fun onDestroyView() {
        lastViewModel = null
        disposeBag.clear()
    }
}
