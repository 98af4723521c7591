/*
 * Contract for supplying a screen's action bar: actionBar builds it into the given views and may
 * return extra contents such as a miniplayer binding, while onButtonClicked emits back and
 * book-actions presses.
 */
package fi.selbenix.booklibraryui

import android.view.ViewGroup

import fi.selbenix.booklibraryui.databinding.BooklibraryuiMiniplayerBinding
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single

interface ActionBarProvider {
    class ExtraContents(val miniplayerView: BooklibraryuiMiniplayerBinding)

    sealed class ButtonClick {
        object Back: ButtonClick()
        object BookActions: ButtonClick()
    }

    fun actionBar(id: Int?, title: String?, actionBarContainerView: ViewGroup, actionBarView: ViewGroup): Single<ExtraContents>?
    fun onDestroyView()
    val onButtonClicked: Observable<ButtonClick>
}
