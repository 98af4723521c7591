package fi.fenravo.kit.sanomakit_analytics_base.events;

import fi.fenravo.kit.sanomakit_analytics_base.ActionRef;

import java.io.Serializable;

/**
 * An ad shown (Appear) or hidden again (Disappear) within the content given by id; on Disappear
 * the visibility time is the seconds it was shown.
 */
public class AdView extends ContentView {

    private static final long serialVersionUID = 1L;

    public static class AdInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public int width;
        public int height;
    }

    private AdInfo adInfo;

    public AdView(AdInfo adInfo, String id, String title, ContentView contentRef, ActionRef actionRef, long visibilityTime, ViewEventType eventType, String... sectionHierarchy) {
        super(title, contentRef, actionRef, null, visibilityTime, eventType, sectionHierarchy);
        this.adInfo = adInfo;
        setId(id);
    }
}
