package fi.pridarel.player2.analytics.helpers;

/**
 * Values for the analytics placeholders.
 */
public final class LogVariableBuilder {
    private LogVariableBuilder() {
    }

    /**
     * The playing time so far in whole seconds, counting the running stretch while playing, or
     * null when the total was disabled (Long.MIN_VALUE). 4000 ms played plus 2500 ms running gives 6.
     */
    public static Long buildAccumulatedPlayingTimeNowInSeconds(long accumulatedPlayingTimeInMillis, boolean contentPlaying, long latestAccumulatedTimestamp) {
        if (accumulatedPlayingTimeInMillis == Long.MIN_VALUE) {
            return null;
        }
        long running = contentPlaying ? System.currentTimeMillis() - latestAccumulatedTimestamp : 0;
        return (accumulatedPlayingTimeInMillis + running) / 1000;
    }
}
