/*
 * Content view for a section page that adds a front-page flag to the title and hierarchy kept by
 * ContentView.
 */
package fi.fenravo.kit.sanomakit_analytics_base.events;

import fi.fenravo.kit.sanomakit_analytics_base.ActionRef;

/**
 * Base for views with sectionHierarchy.
 *
 */
public class SectionView extends ContentView {

    private static final long serialVersionUID = 8631780406794636854L;

    private boolean isFrontPage;

    public SectionView(ContentView contentRef, ActionRef actionRef, String nextState, boolean isFrontPage, long visibilityTime, ViewEventType eventType, String... sectionHierarchy) {
        // The title is the last hierarchy entry, e.g. "news", "sports" gives "sports"; a null or
        // empty hierarchy gives an empty title.
        super((sectionHierarchy != null && sectionHierarchy.length != 0) ? sectionHierarchy[sectionHierarchy.length - 1] : "", contentRef, actionRef, nextState, visibilityTime, eventType, sectionHierarchy);
        this.isFrontPage = isFrontPage;
    }

    public boolean isFrontPage() {
        return isFrontPage;
    }
}
