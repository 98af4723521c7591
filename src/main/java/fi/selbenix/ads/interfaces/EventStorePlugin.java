package fi.selbenix.ads.interfaces;

/**
 * Keeps its own events and folds them into the event store when asked.
 */
public interface EventStorePlugin {

    void onAnalyticsLoggerInitCompleted(EventStore eventStore);

    void onConsolidateEvents(EventStore eventStore);
}
