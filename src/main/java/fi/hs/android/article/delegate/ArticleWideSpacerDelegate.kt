package fi.hs.android.article.delegate

import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleWideSpacingBinding
import fi.hs.android.recyclerviewsegment.Visibility
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable

/**
 * Wide space between parts, shown while the parts it names are: any of the first list and all of the
 * second. Which parts those are is known only once every part's data exists (see [WideSpacerData]).
 */
class ArticleWideSpacerDelegate(wrapper: Wrapper) :
    ArticleDelegate<ArticleWideSpacerDelegate.Data, ArticleWideSpacingBinding>(ArticleWideSpacingBinding::inflate, wrapper) {

    interface Data : ArticleDelegate.FinishDataInit, Visibility

    fun data(expectedVisibilitiesAll: List<Int>, expectedVisibilitiesAny: List<Int>, visibilityExpectedId: Int): Data {
        val visibilityObserver = mutableObservable<Observable<Boolean>>(immutableObservable(false))
        return WideSpacerData(
            visibilityObserver.flatMap { it },
            expectedVisibilitiesAny,
            expectedVisibilitiesAll,
            visibilityObserver,
            visibilityExpectedId,
        )
    }

    override fun onBindData(binding: ArticleWideSpacingBinding, data: Data) = Unit
}

/** True when no part is named or any named part shows. */
fun anyTrue(values: List<Boolean>): Boolean = values.isEmpty() || values.any { it }

fun allTrue(values: List<Boolean>): Boolean = values.all { it }
