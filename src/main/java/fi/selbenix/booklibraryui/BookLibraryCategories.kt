/*
 * Builds the book library's categories from the categories composition plus the appconfig's extra
 * categories, and tells which categories contain a given book. Each appContentUpdated emission
 * fetches the composition again; combined with the latest appconfig, it goes through update, which
 * stores the model and pushes a label-to-description map. When the composition is disabled, an
 * empty map is pushed and the model stays unset, so categoriesForBook keeps returning null.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.feed.CompositionModel
import fi.selbenix.booklibraryui.feed.CompositionProvider
import fi.selbenix.common.Guid
import fi.selbenix.common.Optional
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.CurrentValueObservable
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.subjects.BehaviorSubject

class BookLibraryCategories(
    private val isCategoriesCompositionEnabled: Boolean,
    private val compositionProvider: ProviderSingleWrapper<CompositionProvider>,
    appContentUpdated: Observable<Unit>
) {
    private var categoryCompositionModel: CompositionModel? = null

    init {
        Observable.combineLatest(
            Provider.bookLibraryAppconfig.observable,
            appContentUpdated
                .switchMap { compositionProvider.single.toObservable() }
                .switchMap { it.categoriesComposition().toObservable() }
                .distinctUntilChanged(),
            { bookLibraryAppconfig: Optional<BookLibraryAppconfig>, compositionModel: CompositionModel ->
                Pair(compositionModel, bookLibraryAppconfig.value?.extraCategories ?: listOf())
            }
        ).subscribeBy { (compositionModel, extraCategories) ->
            update(compositionModel, extraCategories)
        }
    }

    private val booksInCategoriesSubject = BehaviorSubject.create<Map<String, CategoryDescription>>()
    val booksInCategories = CurrentValueObservable(booksInCategoriesSubject)

    private fun update(
        categoriesComposition: CompositionModel,
        extraCategories: List<BookLibraryAppconfig.Category>
    ) {
        if (isCategoriesCompositionEnabled) {
            val booksInCategories = booksInCategoriesFromComposition(
                composition = categoriesComposition,
                extraCategories = extraCategories
            )
            // The model is stored before the emit, so subscribers calling categoriesForBook
            // already see the matching model.
            categoryCompositionModel = categoriesComposition
            booksInCategoriesSubject.onNext(booksInCategories)
        } else {
            booksInCategoriesSubject.onNext(mapOf())
        }
    }

    /**
     * @return returns a list of category names for the given book guid, or null if the composition provider hasn't synchronized yet.
     */
    fun categoriesForBook(guid: Guid): List<String>? {
        if (categoryCompositionModel != null) {
            val result = mutableListOf<String>()
            categoryCompositionModel?.also { model ->
                model.composition.members.forEach { member ->
                    val bookListName = member.bookListName ?: return@forEach
                    model.bookLists.find { it.name == bookListName }?.also { bookList ->
                        if (bookList.books.contains(guid)) {
                            // Each matching list adds its displayName, or else its name, in member
                            // order; two members naming the same list add it twice.
                            bookList.displayName?.also { result.add(it) } ?: bookList.name.also {
                                result.add(
                                    it
                                )
                            }
                        }
                    }
                }
            }
            return result
        } else {
            return null
        }
    }

    private fun booksInCategoriesFromComposition(
        composition: CompositionModel,
        extraCategories: List<BookLibraryAppconfig.Category>
    ): Map<String, CategoryDescription> {
        val categories = mutableMapOf<String, CategoryDescription>()
        composition.composition.members.forEach { member ->
            val bookListName = member.bookListName ?: return@forEach
            // Members whose list is missing from bookLists are skipped, and because labels are
            // keys, lists sharing a label keep only the later one.
            composition.bookLists.find { it.name == bookListName }?.also { bookList ->
                val label = (bookList.displayName ?: bookList.name)
                // Composition entries use the list name prefixed with an underscore, e.g.
                // "fiction" gives "_fiction", while extra categories use their name unchanged.
                categories[label] = CategoryDescription(
                    title = label,
                    bookListName = bookList.name,
                    compositionName = "_${bookList.name}"
                )
            }
        }

        // Extra categories come last and replace any entry with the same display name, which keeps
        // its original position.
        extraCategories.forEach { category ->
            categories[category.displayName] = CategoryDescription(
                title = category.displayName,
                bookListName = category.name,
                compositionName = category.name
            )
        }

        // Note: This map preserves insertion order.
        return categories
    }
}
