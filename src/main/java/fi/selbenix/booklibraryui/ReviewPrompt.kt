/*
 * Decides whether now is a good moment to ask for a review, and records the prompt when it is. The
 * saved last-prompt date is checked first and can return false at once, without reading the
 * read-books store. Otherwise the Single tests how many books were read and how long ago the
 * oldest was added. A true result saves today's date, which restarts the waiting period.
 */
package fi.selbenix.booklibraryui

import android.content.SharedPreferences
import fi.selbenix.ads.NormalClock
import fi.selbenix.ads.interfaces.Clock
import fi.selbenix.common.getDate
import fi.selbenix.common.putDate
import fi.selbenix.rxjava.Single
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal class ReviewPrompt(
        var reviewPromptConfig: BookLibraryAppconfig.ReviewPrompt,
        private val preferences: SharedPreferences,
        private val clock: Clock = NormalClock()
) {
    private val readBooksListStore = Provider.readBooksListStore

    fun opportuneMomentForReviewPrompt(): Single<Boolean> {
        val configMinimumDaysBetweenPrompts = reviewPromptConfig.minimumDaysBetweenPrompts
        val lastPromptedDate = preferences.getDate("lastpromptdate")
        val currentDate = clock.currentDate
        if (lastPromptedDate != null) {
            val calendar = Calendar.getInstance()
            calendar.time = currentDate
            // The cutoff is today minus the gap: on day 40 with a 30-day gap it is day 10, so a
            // last prompt on day 12 gives false.
            calendar.add(Calendar.DAY_OF_YEAR, -configMinimumDaysBetweenPrompts)
            if (lastPromptedDate > calendar.time) {
                return Single.just(false)
            }
        }

        return readBooksListStore.single.map { optional ->
            val readBooks = optional?.value?.serverReadBooksList?.items ?: emptyList()
            if (readBooks.size < reviewPromptConfig.minimumBooksRead) {
                return@map false
            }

            val oldestReadBook = readBooks.minOf { it.addDate }
            val overallReadTimeInMilliseconds = currentDate.time - oldestReadBook.time
            // The conversion truncates, so 47 hours counts as one day.
            val overallReadTimeInDays = TimeUnit.DAYS.convert(overallReadTimeInMilliseconds, TimeUnit.MILLISECONDS)
            if (overallReadTimeInDays < reviewPromptConfig.minimumDaysAsUser) {
                return@map false
            }

            preferences.edit().putDate("lastpromptdate", currentDate).apply()

            return@map true
        }
    }
}
