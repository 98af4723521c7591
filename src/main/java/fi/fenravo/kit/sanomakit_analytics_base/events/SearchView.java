/*
 * Search event carrying terms and category; neither has a setter or constructor argument, so both
 * stay null here.
 */
package fi.fenravo.kit.sanomakit_analytics_base.events;

/**
 * Event sent by search view.
 *
 */
public class SearchView extends Event {

    private static final long serialVersionUID = 600462939579623993L;
    private String terms;
    private String category;

    public String getTerms() {
        return terms;
    }

    public String getCategory() {
        return category;
    }
}
