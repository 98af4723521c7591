package fi.fenravo.kit.sanomakit_analytics_base.events;

/**
 * An application life cycle event: launched, brought to the foreground (Activation), sent to the
 * background (Deactivation) or closed.
 */
public class AppEvent extends Event {

    private static final long serialVersionUID = 1L;

    public enum AppEventType {
        Launch,
        Activation,
        Deactivation,
        Close
    }

    private AppEventType type;

    public AppEvent(AppEventType type) {
        this.type = type;
    }
}
