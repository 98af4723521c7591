package fi.fenravo.kit.sanomakit_analytics_base.events;

import fi.fenravo.kit.sanomakit_analytics_base.ActionRef;

/**
 * ContentView represents generic UI event, which happens when content is toggled for example.
 *
 */
public abstract class ContentView extends UiEvent {

    public enum ViewEventType {
        Appear,
        Disappear,
        //for example, for when article contents are displayed after initial gallery view
        Click,
        //for example, when using "Save" button within galleries
        Save,
        //for example, if explicitly pushing "favourite" button
        Fav,
        ScrollDepth
    }

    private static final long serialVersionUID = -5497786868522222219L;
    private String title;
    private String[] sectionHierarchy;
    private ContentView contentRef;
    private long visibilityTime;
    private ViewEventType eventType;
    private String id;
    private boolean ignoreSpring;
    private String customTitle;

    public ContentView(String title, ContentView contentRef, ActionRef actionRef, String nextState, long visibilityTime, ViewEventType eventType, String... sectionHierarchy) {
        super(actionRef, nextState);
        // The varargs array is kept by reference, so changes by the caller show through
        // getSectionHierarchy.
        this.sectionHierarchy = sectionHierarchy;
        this.title = title;
        // The referenced view's own contentRef is cleared on the caller's object. This keeps
        // reference chains one level deep, so serializing an event does not pull in a long
        // history.
        if (contentRef != null) {
            contentRef.setContentRef(null);
        }
        this.contentRef = contentRef;
        this.visibilityTime = visibilityTime;
        this.eventType = eventType;
    }

    public String[] getSectionHierarchy() {
        return sectionHierarchy;
    }

    public String getTitle() {
        return title;
    }

    public void setContentRef(ContentView contentRef) {
        this.contentRef = contentRef;
    }

    public long getVisibilityTime() {
        return visibilityTime;
    }

    public ViewEventType getEventType() {
        return eventType;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
