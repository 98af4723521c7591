/*
 * Holds a book's rating summary and the user's own rating, either of which may be absent.
 */
package fi.selbenix.booklibraryui.ratings

public data class Rating(val summary: RatingsSummary?, val userRating: Int?)
