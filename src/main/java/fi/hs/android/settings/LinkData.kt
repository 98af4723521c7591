/*
 * Describes a clickable settings link. Its HashCode delegate is built from text.get() when the
 * object is created, so it reflects the text value at that time.
 */
package fi.hs.android.settings

import android.view.View

import androidx.annotation.StringRes
import androidx.databinding.ObservableInt

import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

internal data class LinkData(val text: ObservableInt, @StringRes val description: Int?, val onClick: (View) -> Unit) : HashCode by hashCodeOf(text.get())
