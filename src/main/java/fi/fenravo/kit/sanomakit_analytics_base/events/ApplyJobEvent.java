package fi.fenravo.kit.sanomakit_analytics_base.events;

/**
 * To track events when user Applies Job.
 *
 */

public class ApplyJobEvent extends Event {
    /**
     * No serialVersionUID here, so the JVM derives one from the class shape.
     */
    private String id; //job id
    private String[] sectionHierarchy;
}
