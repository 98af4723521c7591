/*
 * Builds an article view event by passing its fields to ContentView, with one constructor argument
 * fixed to null, then sets the article id afterwards through setId.
 */
package fi.fenravo.kit.sanomakit_analytics_base.events;

import fi.fenravo.kit.sanomakit_analytics_base.ActionRef;

/**
 * View of a single article, identified by id.
 */
public class ArticleView extends ContentView {

    private static final long serialVersionUID = 1L;

    public ArticleView(String title, String id, ContentView contentRef, ActionRef actionRef, long visibilityTime, ViewEventType eventType, String... sectionHierarchy) {
        super(title, contentRef, actionRef, null, visibilityTime, eventType, sectionHierarchy);
        setId(id);
    }
}
