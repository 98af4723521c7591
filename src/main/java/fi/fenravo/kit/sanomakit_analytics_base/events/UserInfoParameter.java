package fi.fenravo.kit.sanomakit_analytics_base.events;

/**
 * The user's login and subscription state sent with an event. The order is the ordinal sent to
 * the backends and read from the legacy ad subscription value, so it must not change.
 */
public enum UserInfoParameter {
    NOT_LOGGED_IN,
    LOGGED_IN,
    LOGGED_IN_AND_SUBSCRIBED,
    LOGGED_IN_AND_SUBSCRIBED_EXTRA,
    LOGGED_IN_AND_SUBSCRIBED_COMBO
}
