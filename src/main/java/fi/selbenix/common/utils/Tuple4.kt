/*
 * Holds four values of independent types, with data-class equality and destructuring.
 */
package fi.selbenix.common.utils

data class Tuple4<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
