/*
 * Builds the review-completed log text only when the logger evaluates the message.
 */
package fi.hs.android.rating

class ReviewCompletedMessage(private val completed: Boolean) : () -> Any {
    override fun invoke(): Any = "Google In-App Review completed $completed"
}
