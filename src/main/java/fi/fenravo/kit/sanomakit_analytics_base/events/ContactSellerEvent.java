package fi.fenravo.kit.sanomakit_analytics_base.events;

/**
 * To track events when user pushes the Contact Seller button
 *
 */

public class ContactSellerEvent extends Event {
    /**
     * No serialVersionUID here, so the JVM derives one from the class shape.
     */
    private String id; //item id
    private String[] sectionHierarchy;

    public String getId() {
        return id;
    }

    public String[] getSectionHierarchy() {
        return sectionHierarchy;
    }
}
