/*
 * An Event that carries only an interaction type. Chartbeat.trackUserInteraction maps that type to
 * a Tracker call and ignores a null type.
 */
package fi.fenravo.kit.sanomakit_analytics_chartbeat.events;

import fi.fenravo.kit.sanomakit_analytics_base.events.Event;

/**
 * A form of event for capturing user interaction
 */

public class UserInteractionEvent extends Event {

    public void setType(UserInteractionEventType type) {
        this.type = type;
    }

    public UserInteractionEventType getType() {
        return type;
    }

    private UserInteractionEventType type;
    private String name;


}
