/*
 * Accepts analytics events for logging.
 */
package fi.selbenix.ads;

interface IAnalyticsLogger {
    void addAnalyticsEvent(Event event);
}
