package fi.pridarel.core.dealer.data

/**
 * A price in cents as the tag manager's e-commerce events take it: euros, e.g. 990 gives 9.9.
 */
fun priceInCentsToGTMEventPrice(priceInCents: Int): Double = priceInCents / 100.0
