/*
 * Computes spacer heights between article items from the margins of neighbouring items. Each
 * spacer's Data holds a top and a bottom margin, and the current visibility of their owners picks
 * the case. measureSpacer passes the whole spacer list to measureDynamicSpacer, which, when only
 * one margin is visible, looks along the list for the nearest spacer whose matching margin is
 * visible. The result is written to an observable that the layout reads through heightField.
 */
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
		// A margin size paired with the visibility of the item that owns it; firstVisibleMargin
		// decides which margin counts when that owner is hidden.
		sealed class Margin(val size: Int, val ownerVisibility: Visibility) {
			abstract fun firstVisibleMargin(spacers: List<Data>, data: Data): Margin

			open class TopMargin(margin: Int, visibility: Visibility) : Margin(margin, visibility) {
				override fun firstVisibleMargin(spacers: List<Data>, data: Data) = previousVisibleTopMargin(spacers, data)
			}

			open class BottomMargin(margin: Int, visibility: Visibility) : Margin(margin, visibility) {
				override fun firstVisibleMargin(spacers: List<Data>, data: Data) = nextVisibleBottomMargin(spacers, data)
			}

			/**
			 * Always visible with size zero, so a search that reaches it stops there and
			 * contributes nothing to the height.
			 */
			object EdgeMargin : Margin(size = 0, ownerVisibility = Visibility.create(true)) {
				override fun firstVisibleMargin(spacers: List<Data>, data: Data): Margin = this
			}
		}

		// height writes go to this observable, and heightField exposes the same value as an
		// ObservableInt for data binding.
		private val heightObservable = mutableObservable(0)
		val heightField: ObservableInt = heightObservable.primitive()
		var height by heightObservable

		// spacers must contain this spacer, because the searches use it as the boundary between
		// earlier and later spacers.
		fun measureSpacer(spacers: List<Data>) {
			height = measureDynamicSpacer(spacers, this)
		}
	}

}

fun previousVisibleTopMargin(
  spacers: List<DynamicSpacingDelegate.Data>,
  data: DynamicSpacingDelegate.Data
): DynamicSpacingDelegate.Data.Margin {
  // Searches only spacers before this one; last throws if none of them has a visible top margin.
  val owner = data.takeIf { it.topMargin.isVisible }
    ?: spacers.takeWhile { it != data }.last { it.topMargin.isVisible }
  return owner.topMargin
}

fun nextVisibleBottomMargin(
  spacers: List<DynamicSpacingDelegate.Data>,
  data: DynamicSpacingDelegate.Data
): DynamicSpacingDelegate.Data.Margin {
  // Searches only spacers after this one; first throws if none of them has a visible bottom
  // margin.
  val owner = data.takeIf { it.bottomMargin.isVisible }
    ?: spacers.takeLastWhile { it != data }.first { it.bottomMargin.isVisible }
  return owner.bottomMargin
}

fun measureDynamicSpacer(
  spacers: List<DynamicSpacingDelegate.Data>,
  data: DynamicSpacingDelegate.Data
): Int {
  val margins = data.run {
    listOf(topMargin, bottomMargin)
  }
  val visibility = margins.map { it.isVisible }
  return when (visibility) {
    // Example: visible top 30, hidden bottom resolved to a later bottom of 21, gives max(15, 10) =
    // 15.
    listOf(true, false) -> {
      margins.map { margin ->
        margin.firstVisibleMargin(spacers, data)
      }.maxOf { margin ->
        margin.size / 2
      }
    }
    // Example: visible bottom 21, hidden top resolved to an earlier top of 30, gives max(15, 11) =
    // 15.
    listOf(false, true) -> {
      margins.map { margin ->
        margin.firstVisibleMargin(spacers, data)
      }.maxOf { margin ->
        // Half, rounded up
        margin.size / 2 + margin.size % 2
      }
    }
    listOf(false, false) -> 0
    else -> {
      // Both margins visible: the larger full size is used, not a sum.
      margins.maxOf {
        it.size
      }
    }
  }
}

/**
 * Reads a snapshot of the value, so a height already measured does not update when visibility
 * changes later.
 */
val DynamicSpacingDelegate.Data.Margin.isVisible: Boolean get() = ownerVisibility.visibilityObservable.value
