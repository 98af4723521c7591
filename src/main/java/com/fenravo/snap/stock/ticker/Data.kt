/*
 * Holds a titled ticker value that may be missing and picks its display text: the undefined text,
 * the zero text, or the formatted number.
 */
package com.fenravo.snap.stock.ticker

import android.content.Context

import com.fenravo.android.isNull

data class Data(val title: String, private val value: Float?) {
    val isUndef = value.isNull
    /**
     * Values within 0.005 of zero count as zero, so -0.004 shows the zero text; null is neither
     * zero nor negative.
     */
    val isZero = value?.let { Math.abs(it) < 0.005f } ?: false
    val isNegative = value?.let { it < 0.0f } ?: false
    fun displayValue(context: Context): String {
        return if (isUndef) {
            context.getString(R.string.stock_ticker_value_undef)
        } else if (isZero) {
            context.getString(R.string.stock_ticker_value_zero)
        } else {
            String.format(context.getString(R.string.stock_ticker_value_format), value)
        }
    }
}
