package fi.hs.android.article.delegate

/**
 * Throws NoSuchElementException when neither this spacer nor any spacer before it has a visible
 * top margin.
 */
internal fun previousVisibleTopMargin(
  spacers: List<DynamicSpacingDelegate.Data>,
  data: DynamicSpacingDelegate.Data
): DynamicSpacingDelegate.Data.Margin {
  val owner = data.takeIf { it.topMargin.isVisible }
    ?: spacers.takeWhile { it != data }.last { it.topMargin.isVisible }
  return owner.topMargin
}

/**
 * Throws NoSuchElementException when neither this spacer nor any spacer after it has a visible
 * bottom margin.
 */
internal fun nextVisibleBottomMargin(
  spacers: List<DynamicSpacingDelegate.Data>,
  data: DynamicSpacingDelegate.Data
): DynamicSpacingDelegate.Data.Margin {
  val owner = data.takeIf { it.bottomMargin.isVisible }
    ?: spacers.takeLastWhile { it != data }.first { it.bottomMargin.isVisible }
  return owner.bottomMargin
}

internal fun measureDynamicSpacer(
  spacers: List<DynamicSpacingDelegate.Data>,
  data: DynamicSpacingDelegate.Data
): Int {
  val margins = data.run {
    listOf(topMargin, bottomMargin)
  }
  val visibility = margins.map { it.isVisible }
  return when (visibility) {
    // With only the top margin visible this takes half rounded down, so a size of 5 gives 2.
    listOf(true, false) -> {
      margins.map { margin ->
        margin.firstVisibleMargin(spacers, data)
      }.maxOf { margin ->
        margin.size / 2
      }
    }
    // With only the bottom margin visible a size of 5 gives 3, and 2 + 3 adds back to 5.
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
      margins.maxOf {
        it.size
      }
    }
  }
}

internal val DynamicSpacingDelegate.Data.Margin.isVisible: Boolean get() = ownerVisibility.visibilityObservable.value
