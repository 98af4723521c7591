package fi.fenravo.kit.sanomakit_analytics_base.events;

import fi.fenravo.kit.sanomakit_analytics_base.ActionRef;

/**
 * Base for events caused by the user in the UI: how the user got here (actionRef) and where the
 * action leads (nextState).
 */
public abstract class UiEvent extends Event {

    private static final long serialVersionUID = 1L;
    private ActionRef actionRef;
    private String nextState;

    public UiEvent(ActionRef actionRef, String nextState) {
        this.actionRef = actionRef;
        this.nextState = nextState;
    }
}
