/*
 * Interaction kinds that Chartbeat sends as userInteracted and userTyped.
 */
package fi.fenravo.kit.sanomakit_analytics_chartbeat.events;

public enum UserInteractionEventType {
    USER_INTERACTED,
    USER_TYPED
}
