package fi.hs.android.mediagallery

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import fi.hs.android.common.api.model.Article
import info.ljungqvist.yaol.Observable

/**
 * Keeps the gallery's article (a ViewModel, so it outlives configuration changes) and makes the
 * pager's adapter over it.
 */
abstract class MediaAdapterFactory : ViewModel() {

    abstract val observable: Observable<out Article?>

    abstract fun getAdapter(supportFragmentManager: FragmentManager, article: Observable<out Article?>): MediaAdapter

    fun mediaAdapter(supportFragmentManager: FragmentManager): MediaAdapter = getAdapter(supportFragmentManager, observable)
}
