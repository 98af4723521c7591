package fi.hs.android.article.delegate

import androidx.databinding.ObservableInt

import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleDynamicSpacerBinding
import fi.hs.android.recyclerviewsegment.Visibility

import info.ljungqvist.yaol.join
import info.ljungqvist.yaol.mutableObservable
import info.ljungqvist.yaol.android.primitive

class DynamicSpacingDelegate(wrapper: Wrapper) :
	ArticleDelegate<DynamicSpacingDelegate.Data, ArticleDynamicSpacerBinding>(ArticleDynamicSpacerBinding::inflate, wrapper) {

	override fun onBindData(binding: ArticleDynamicSpacerBinding, data: Data) {
		binding.data = data
	}

	// Visible when the owner of either margin is visible.
	data class Data(val topMargin: Margin, val bottomMargin: Margin) : Visibility by Visibility.create(
			listOf(topMargin, bottomMargin)
					.map { it.ownerVisibility.visibilityObservable }.join { it.any { it } }) {
		sealed class Margin(val size: Int, val ownerVisibility: Visibility) {
			abstract fun firstVisibleMargin(spacers: List<Data>, data: Data): Margin

			open class TopMargin(margin: Int, visibility: Visibility) : Margin(margin, visibility) {
				override fun firstVisibleMargin(spacers: List<Data>, data: Data) = spacers.previousVisibleTopMargin(data)
			}

			open class BottomMargin(margin: Int, visibility: Visibility) : Margin(margin, visibility) {
				override fun firstVisibleMargin(spacers: List<Data>, data: Data) = spacers.nextVisibleBottomMargin(data)
			}

			/**
			 * Always returns itself, so a search that reaches it ends with size 0 and an owner
			 * that is always visible.
			 */
			object EdgeMargin : Margin(size = 0, ownerVisibility = Visibility.create(true)) {
				override fun firstVisibleMargin(spacers: List<Data>, data: Data): Margin = this
			}
		}

		private val heightObservable = mutableObservable(0)
		// Both heightField and height are backed by heightObservable, so assigning height updates
		// the bound field.
		val heightField: ObservableInt = heightObservable.primitive()
		var height by heightObservable

		// The height comes from the whole spacers list, not just this spacer's own margins.
		fun measureSpacer(spacers: List<Data>) {
			height = measureDynamicSpacer(spacers, this)
		}
	}

}
