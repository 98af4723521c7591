/*
 * Classifies playback progress against media metadata as being in the end credits, finished, or
 * unfinished. Each check builds a cutoff in milliseconds, then compares progress.current with it.
 * The cutoff is the metadata's credits second when that lies before a fallback of max minus a
 * threshold. Every check requires currentContentIsEnding, and the finished and unfinished checks
 * also require currentContentIsLongEnough.
 */
package fi.pridarel.player2.players.businesslogic

import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.player2.data.Progress
import java.util.concurrent.TimeUnit

object CreditsUtils {
    /**
     * Offsets in milliseconds from progress.max: audio credits and audio finish sit 10 s before
     * the end, video credits 30 s and video finish 120 s.
     */
    val AUDIO_END_CREDITS_TIME_THRESHOLD = TimeUnit.SECONDS.toMillis(10)
    val VIDEO_END_CREDITS_TIME_THRESHOLD = TimeUnit.SECONDS.toMillis(30)
    val AUDIO_FINISHED_TIME_THRESHOLD = TimeUnit.SECONDS.toMillis(10)
    val VIDEO_FINISHED_TIME_THRESHOLD = TimeUnit.SECONDS.toMillis(120)

    val VIDEO_METADATA_FINISHED_TIME_DECREMENT = TimeUnit.SECONDS.toMillis(60)

    // Amount of time where content should exceed to be finished
    val CLIP_TIME_THRESHOLD = TimeUnit.SECONDS.toMillis(300)

    fun isEndCredits(metadata: MediaConfiguration, progress: Progress): Boolean {
        val endCreditsInMs = TimeUnit.SECONDS.toMillis(metadata.endCreditsActual)
        val endCreditsFallback = if (metadata.isAudio)
            progress.max - AUDIO_END_CREDITS_TIME_THRESHOLD
        else
            progress.max - VIDEO_END_CREDITS_TIME_THRESHOLD

        // The metadata time wins only when it is positive and strictly before the fallback.
        // Example: a video with max 600000 has fallback 570000; 500 s gives 500000, while 0 s or
        // 580 s falls back to 570000.
        val endCredits = if (endCreditsInMs in 1..(endCreditsFallback - 1))
            endCreditsInMs
        else
            endCreditsFallback

        val timeHasExceededEndCredits = progress.current >= endCredits
        return currentContentIsEnding(metadata, progress) && timeHasExceededEndCredits
    }

    fun isFinishedContent(metadata: MediaConfiguration, progress: Progress): Boolean {
        // Use endCreditsActual for audio, otherwise use endCredits
        val endCreditsInMs = if (metadata.isAudio)
            TimeUnit.SECONDS.toMillis(metadata.endCreditsActual)
        else
            TimeUnit.SECONDS.toMillis(metadata.endCredits)

        val finishedFallback = if (metadata.isAudio)
            progress.max - AUDIO_FINISHED_TIME_THRESHOLD
        else
            progress.max - VIDEO_FINISHED_TIME_THRESHOLD

        // Video reads endCredits here rather than endCreditsActual. Example: max 3600000 with
        // endCredits 0 gives cutoff 3480000, so current 3500000 counts as finished.
        val finished = if (endCreditsInMs in 1..(finishedFallback - 1))
            endCreditsInMs
        else
            finishedFallback

        val timeHasExceededEndCredits = progress.current >= finished
        return currentContentIsEnding(metadata, progress)
                && currentContentIsLongEnough(metadata, progress)
                && timeHasExceededEndCredits
    }

    /**
     * True only for long-enough, non-live, valid content whose position is still before the finish
     * cutoff used by isFinishedContent.
     */
    fun isUnfinishedContent(metadata: MediaConfiguration, progress: Progress): Boolean {
        return currentContentIsEnding(metadata, progress)
            && currentContentIsLongEnough(metadata, progress)
            && !isFinishedContent(metadata, progress)
    }

    // Returns true, if content is not live, is valid content and progress.max is not 0
    fun currentContentIsEnding(metadata: MediaConfiguration, progress: Progress): Boolean {
        return !metadata.isLive && progress.max != 0L && metadata.isValidContent
    }

    /**
     * Audio always qualifies; video needs max strictly above 300000 ms, so exactly five minutes
     * does not.
     */
    fun currentContentIsLongEnough(metadata: MediaConfiguration, progress: Progress): Boolean {
        return metadata.isAudio || progress.max > CLIP_TIME_THRESHOLD
    }
}
