/*
 * Shows the books of one named list inside a composition, filtered by a radio group. The factory
 * stores the list identifier, title and composition name in the arguments bundle, and onCreate
 * reads them back, builds the helper, pushes any library already held and logs an open event.
 * onCreateView gives the helper the list view and the radio group, onStart applies the current
 * filter, and onDestroyView releases the helper. onBookLibraryUpdated resolves the composition
 * asynchronously, turns the list's book ids into books and hands the filtered result to the
 * helper.
 */
package fi.selbenix.booklibraryui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.BookCoverOverlayProvider
import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.BookListFragmentHelper
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.common.analytics.Event
import fi.selbenix.common.rx.subscribeBy

private const val KEY_LIST_IDENTIFIER = "listidentifier"
private const val KEY_TITLE = "title"
private const val KEY_COMPOSITION_NAME = "compositionname"

class BookListFragment : ActionBarUpdatingFragment() {
    companion object {
        fun createFragment(listIdentifier: String?, title: String?, compositionName: String? = null): BookListFragment {
            val args = Bundle()
            args.putString(KEY_LIST_IDENTIFIER, listIdentifier)
            // A missing title falls back to the list identifier, so (null, "x") gives the title
            // "x".
            args.putString(KEY_TITLE, title ?: listIdentifier)
            args.putString(KEY_COMPOSITION_NAME, compositionName)

            val fragment = BookListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var listIdentifier: String? = null
    private var helper: BookListFragmentHelper? = null
    private var actionBarId: Int? = null
    private var title: String? = null
    private val compositionProvider = Provider.compositionProvider
    private val eventLogger = Provider.eventLogger

    override fun getActionBarId() = actionBarId

    override fun getActionBarTitle() = title

    private val compositionName: String?
        get() = arguments?.getString(KEY_COMPOSITION_NAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a context the method returns early, so listIdentifier, title and helper stay
        // null and every later helper?. call does nothing.
        val context = context ?: return

        listIdentifier = arguments?.getString(KEY_LIST_IDENTIFIER)
        title = arguments?.getString(KEY_TITLE)

        // The helper must exist before the library update below, because that update's callback
        // delivers its books to the helper.
        helper = BookListFragmentHelper(context, BookCoverOverlayProvider.Type.CATEGORY_LIST_ITEM)

        // Pushes the library already held, if there is one, so the list can fill without waiting
        // for another update.
        BookLibraryHolder.bookLibrary?.let { onBookLibraryUpdated(it) }

        eventLogger.get { eventLoggerOptional ->
            eventLoggerOptional.value?.let { eventLogger ->
                eventLogger.onEvent(
                    Event.create("Did open book category").apply {
                        // The qualified this is needed because, inside apply, plain this is the
                        // Event.
                        setAttribute("BookCategory", this@BookListFragment.title)
                    }
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.booklibraryui_fragment_book_list, container, false)
        val radioGroup = layout.findViewById<RadioGroup>(R.id.fragmentLibraryBookType)
        helper?.let {
            val listView = layout.findViewById<RecyclerView>(R.id.booklibrary_book_list_view)
            it.setupView(listView, radioGroup, BookListFragmentHelper.bookListFilters)
        }
        return layout
    }

    override fun onStart() {
        super.onStart()
        helper?.run { setFilter() }
    }

    override fun onDestroyView() {
        // The helper is released before the superclass tears the view down.
        helper?.onDestroy()
        super.onDestroyView()
    }

    override fun onBookLibraryUpdated(bookLibrary: BookLibrary) {
        // With no composition name, nothing is loaded and the list keeps whatever it showed
        // before.
        val compositionName = compositionName ?: return
        compositionProvider.single
            .flatMap { provider ->
                provider.composition(compositionName)
            }
            .subscribeBy { model ->
                val books = model.bookList(listIdentifier)?.books?.mapNotNull {
                    // mapNotNull drops ids that have no entry in model.books, so ids [a, b] with
                    // only a known give one book.
                    model.books[it]
                } ?: listOf()
                helper?.onBookListShouldUpdate(BookListFragmentHelper.bookListFilteredBooks(books))
            }
    }
}
