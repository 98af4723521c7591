/*
 * Hosts a book-library UI inside a fragment. The factory stores the title and initial tab in
 * argument-backed properties. onAttach initializes Library before any view exists. onCreateView
 * inflates a layout and hands it, with the enclosing AppCompatActivity and the child fragment
 * manager, to a controller from Koin. While started, the fragment is held in a shared settings
 * collection, and back presses go to the controller.
 */
package fi.hs.android.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenravo.android.extensions.BackPressedHandler
import com.fenravo.android.extensions.argumentEnum
import com.fenravo.android.extensions.argumentString
import com.fenravo.android.extensions.findParent
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.fragments.SnapFragment
import fi.hs.android.library.databinding.LibraryViewBinding
import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.BookLibraryUiConfiguration
import fi.selbenix.booklibraryui.Tab
import fi.selbenix.booklibraryui.TabBarType
import org.koin.android.ext.android.getKoin
import kotlin.LazyThreadSafetyMode

class LibraryFragment : SnapFragment(), BackPressedHandler {

    companion object {
        /**
         * Values are set after the no-argument constructor runs, through the argument delegates,
         * rather than passed as constructor parameters.
         */
        fun createFragment(title: String, initialTab: ComponentProvider.LibraryInitialTab): Fragment {
            return LibraryFragment().apply {
                this.title = title
                this.initialTab = initialTab
            }
        }
    }

    /**
     * Resolved from Koin on first access. The synchronized lazy makes concurrent first reads share
     * one resolved reference.
     */
    val controller by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<BookLibraryController>() }

    val library by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<Library>() }

    val unpersistedSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<UnpersistedSettings>()
    }

    var title by argumentString()
    var initialTab: ComponentProvider.LibraryInitialTab by argumentEnum()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on attach, so Library is initialized before onCreateView uses the controller.
        library.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the fragment manager, which adds the returned
        // view itself.
        val libraryView = LibraryViewBinding.inflate(inflater, container, false).layout_2

        (inflater.context.findParent { it is AppCompatActivity } as? AppCompatActivity)?.let { activity ->
            val initialTabMapped = initialTab.mapToRichieTab()
            controller.showLibraryInView(
                activity,
                libraryView,
                childFragmentManager,
                TabBarType.TOP,
                listOf(Tab.PODCASTS),
                initialTabMapped,
                BookLibraryUiConfiguration(title)
            )
        }

        return libraryView
    }

    override fun onStart() {
        super.onStart()
        // A new collection is assigned instead of mutating the old one. Paired with removal in
        // onStop, this keeps only started fragments listed.
        unpersistedSettings.libraryFragments = unpersistedSettings.libraryFragments + this
    }

    override fun onStop() {
        super.onStop()
        unpersistedSettings.libraryFragments = unpersistedSettings.libraryFragments - this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks the controller to check its view state once the activity exists after a restore.
        controller.verifyViewStateAfterActivityRestore()
    }

    /**
     * Back handling is fully delegated, and the controller's result is returned unchanged.
     */
    override fun onBackPressed(): Boolean = controller.handleBackPressed()

    /**
     * The when is exhaustive over both enum values, so adding a value to the enum needs a new
     * branch here.
     */
    fun ComponentProvider.LibraryInitialTab.mapToRichieTab() = when (this) {
        ComponentProvider.LibraryInitialTab.PODCASTS -> Tab.PODCASTS
        ComponentProvider.LibraryInitialTab.SEARCH -> Tab.SEARCH
    }
}
