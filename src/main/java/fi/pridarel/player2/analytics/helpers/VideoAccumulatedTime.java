/*
 * Measures wall-clock time during which content is playing. Each `updateTimer` call adds the time
 * since the previous call only if the state set by that previous call was playing, then records
 * the new state. `invalidateIfNeeded` disables the total with a `Long.MIN_VALUE` marker when the
 * position moves backwards, and it stays disabled until `reset`. `getAccumulatedTime` passes the
 * raw total, the playing flag and the last timestamp to `LogVariableBuilder` to get seconds up to
 * now.
 */
package fi.pridarel.player2.analytics.helpers;

import fi.pridarel.player2.data.Progress;

import timber.log.Timber;

public class VideoAccumulatedTime {
    public long latestMainContentPosition = 0;
    /**
     * Start of the interval now being measured; every `updateTimer` and `reset` moves it to the
     * current time.
     */
    public long latestAccumulatedTimestamp = System.currentTimeMillis();
    public long accumulatedPlayingTimeInMillis = 0;
    public boolean contentPlaying;

    public VideoAccumulatedTime() {
        contentPlaying = false;
    }

    public void updateTimer(boolean watching) {
        long currentTime = System.currentTimeMillis();

        Timber.d("updateTimer, watching: %s", watching);
        // This uses the state from the previous call: `updateTimer(true)` at 1000 ms and then
        // `updateTimer(false)` at 4000 ms adds 3000 ms.
        if (contentPlaying && accumulatedTimeIsValid()) {
            accumulatePlayingTime(currentTime);
        }
        latestAccumulatedTimestamp = currentTime;
        contentPlaying = watching;
    }

    public final boolean accumulatedTimeIsValid() {
        return accumulatedPlayingTimeInMillis != Long.MIN_VALUE;
    }

    private void accumulatePlayingTime(long currentTime) {
        accumulatedPlayingTimeInMillis += currentTime - latestAccumulatedTimestamp;
    }

    public void invalidateIfNeeded(Progress progress) {
        if (progress.getCurrent() < latestMainContentPosition) {
            // The `Long.MIN_VALUE` marker makes `accumulatedTimeIsValid` false, so later timer
            // updates add nothing. For example, a position of 50 after 80 triggers it.
            accumulatedPlayingTimeInMillis = Long.MIN_VALUE;
            Timber.d("accumulatePlayingTime disabled");
        }
        latestMainContentPosition = progress.getCurrent();
    }

    public void reset() {
        Timber.d("reset");
        latestMainContentPosition = 0;
        latestAccumulatedTimestamp = System.currentTimeMillis();
        accumulatedPlayingTimeInMillis = 0;
        contentPlaying = false;
    }

    public String getAccumulatedTimeString() {
        String accumulatedTimeString = "";
        // A null result from the builder becomes an empty string.
        Long accumulatedPlayingTimeInSeconds = getAccumulatedTime();
        if (accumulatedPlayingTimeInSeconds != null) {
            accumulatedTimeString = accumulatedPlayingTimeInSeconds.toString();
        }
        return accumulatedTimeString;
    }

    public Long getAccumulatedTime() {
        return LogVariableBuilder.buildAccumulatedPlayingTimeNowInSeconds(accumulatedPlayingTimeInMillis, contentPlaying, latestAccumulatedTimestamp);
    }
}
