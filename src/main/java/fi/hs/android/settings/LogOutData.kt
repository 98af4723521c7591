/*
 * Describes the log-out settings row. Its HashCode delegate is built from the same constant label
 * resource for every instance.
 */
package fi.hs.android.settings

import android.view.View

import androidx.databinding.ObservableField

import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

internal data class LogOutData(val value: ObservableField<String>, val onClick: (View) -> Unit) :
    HashCode by hashCodeOf(R.string.generic_log_out_label)
