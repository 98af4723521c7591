package fi.selbenix.editions.internal.event;

import fi.selbenix.common.analytics.Event;

/**
 * Where AnalyticsEventWriter hands the events it builds.
 */
public interface EventWriter {
    void write(Event event);
}
