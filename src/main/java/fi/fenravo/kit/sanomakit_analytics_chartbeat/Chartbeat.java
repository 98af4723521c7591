/*
 * Sends analytics events to the Chartbeat SDK's static Tracker. initializeFromConfigFile reads the
 * properties, stores the context and sets up the tracker. sendData then filters each event,
 * updates the user's login state, and hands it to the article, section or user-interaction path.
 * View paths report the view through trackView and, only when that succeeds, set sections, authors
 * and zones. These come either from a ChartbeatView's own lists or from the event's Chartbeat
 * custom parameters. trackView passes mContext to the SDK, and only initializeFromConfigFile
 * assigns it.
 */
package fi.fenravo.kit.sanomakit_analytics_chartbeat;

import android.content.Context;
import android.text.TextUtils;

import com.chartbeat.androidsdk.Tracker;

import fi.fenravo.kit.sanomakit_analytics_base.Engine;
import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendBase;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_base.events.ArticleView;
import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView;
import fi.fenravo.kit.sanomakit_analytics_base.events.Event;
import fi.fenravo.kit.sanomakit_analytics_base.events.SectionView;
import fi.fenravo.kit.sanomakit_analytics_chartbeat.events.ChartbeatView;
import fi.fenravo.kit.sanomakit_analytics_chartbeat.events.UserInteractionEvent;
import fi.fenravo.kit.sanomakit_analytics_chartbeat.events.UserInteractionEventType;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;

/**
 * The Chartbeat backend
 *
 */
public class Chartbeat extends BackendBase {

    /**
     * Context handed to every Tracker.trackView call; initializeSelf does not set it.
     */
    public Context mContext;

    /**
     * Keys looked up in the map returned by Event.getCustomParameters(BackendType.CHARTBEAT), for
     * example "sections" in {"sections": "news,sport"}.
     */
    public enum ChartbeatParameters {
        REFERRER("referrer"),
        SECTIONS("sections"),
        AUTHORS("authors"),
        ZONES("zones");

        public String key;

        ChartbeatParameters(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }


    public Chartbeat() {
        super(BackendType.CHARTBEAT.getDefaultPropertyName());
    }

    /**
     * Only starts the SDK tracker and logs the inputs when Engine.DEBUG is on; a null accountId or
     * hostDomain is passed through unchanged.
     */
    public final void initializeSelf(Context context, String accountId, String hostDomain) {
        if(Engine.DEBUG) {
            log("SKit_Chartbeat", "Create Chartbeat backend with the following data:\n\tAccountId: " + accountId + "\n\tHost domain: " + hostDomain);
        }
        com.chartbeat.androidsdk.Tracker.setupTracker(accountId, hostDomain, context);
    }

    @Override
    public BackendType getBackendType() {
        return BackendType.CHARTBEAT;
    }

    @Override
    public Backend initializeFromConfigFile(Context context) throws Backend.BackEndInitializationException {
        // A null result means the properties could not be loaded, which aborts initialization with
        // an exception before the tracker is set up.
        Properties props = getProperties(context);
        if(props == null ) {
            throw new Backend.BackEndInitializationException(propertiesFileName + " could not be found.");
        }
        // Stored before initializeSelf so that later view tracking has a context to pass to the
        // SDK.
        mContext = context;
        this.initializeSelf(context, props.getProperty("accountId"), props.getProperty("hostDomain"));
        return this;
    }

    @Override
    public void sendData(Event event) throws JSONException {
        // Check if we should send data.
        if(!shouldSendEventToBackend(event)) {
            return;
        }

        // Logged in state
        if(event.getInfo() != null) {
            switch(event.getInfo()) {
                case NOT_LOGGED_IN:
                    Tracker.setUserAnonymous();
                    break;
                case LOGGED_IN:
                    Tracker.setUserLoggedIn();
                    break;
                // All three subscribed variants map to the same paid state.
                case LOGGED_IN_AND_SUBSCRIBED:
                case LOGGED_IN_AND_SUBSCRIBED_EXTRA:
                case LOGGED_IN_AND_SUBSCRIBED_COMBO:
                    Tracker.setUserPaid();
                    break;
            }
        }

        // Track article view
        if(event instanceof ArticleView) {
            trackArticleView((ArticleView) event);
        }

        // Track section view
        if (event instanceof SectionView) {
            trackSectionView((SectionView) event);

        // User interaction event
        } else if (event instanceof UserInteractionEvent) {
            trackUserInteraction((UserInteractionEvent) event);
        }
    }

    /**
     * A Disappear event only reports that the user left the view with that id. Otherwise a
     * ChartbeatView takes the path that uses its own referrer, lists and load time, and a plain
     * ArticleView takes the custom-parameter path.
     */
    public final void trackArticleView(ArticleView event) {
        if (event instanceof ChartbeatView) {
            ChartbeatView view = (ChartbeatView) event;
            if (view.getEventType() == ContentView.ViewEventType.Disappear) {
                Tracker.userLeftView(view.getId());
            } else {
                handleChartBeatView(view);
            }
        } else {
            if (event.getEventType() == ContentView.ViewEventType.Disappear) {
                Tracker.userLeftView(event.getId());
            } else {
                handleView(event);
            }
        }
    }

    public final void trackSectionView(SectionView event) {
        if (event.getEventType() == ContentView.ViewEventType.Disappear) {
            Tracker.userLeftView(event.getId());
        } else {
            handleView(event);
        }
    }

    /**
     * Only the two known types trigger a call; a null type does nothing.
     */
    public final void trackUserInteraction(UserInteractionEvent event) {
        if (event.getType() == UserInteractionEventType.USER_INTERACTED) {
            Tracker.userInteracted();
        } else if (event.getType() == UserInteractionEventType.USER_TYPED) {
            Tracker.userTyped();
        }
    }

    /**
     * The referrer is set before the view is tracked. Sections, authors, zones and load time are
     * set only when trackView accepts the id, so an empty id sends nothing past the referrer. The
     * four position values are all -1.
     */
    public final void handleChartBeatView(ChartbeatView chartbeatView) {
        if (chartbeatView == null) {
            return;
        }
        Map<String, String> customParams = getParametersFromEvent(chartbeatView);
        setReferrer(chartbeatView, customParams);
        ChartbeatView.Position position = chartbeatView.getPosition();
        if (trackView(chartbeatView.getId(),
                chartbeatView.getTitle(),
                getTopScrollPosition(position),
                getScrollWindowHeight(position),
                getTotalContentHeight(position),
                getFullyRenderedDocumentWidth(position))) {
            setSections(chartbeatView, customParams);
            setAuthors(chartbeatView, customParams);
            setZones(chartbeatView, customParams);
            setViewLoadTime(chartbeatView);
        }
    }

    /**
     * A non-empty referrer on the view wins; otherwise the "referrer" custom parameter is used, if
     * present.
     */
    public final void setReferrer(ChartbeatView chartbeatView, Map<String, String> customParams) {
        if (!TextUtils.isEmpty(chartbeatView.getReferrer())) {
            setReferrer(chartbeatView.getReferrer());
        } else {
            setReferrerIfAvailable(customParams);
        }
    }

    /**
     * A non-empty list on the view wins over the "sections" custom parameter; an empty list falls
     * back to the parameter. The next two methods follow the same rule for authors and zones.
     */
    public final void setSections(ChartbeatView chartbeatView, Map<String, String> customParams) {
        if (chartbeatView.getSections() != null && !chartbeatView.getSections().isEmpty()) {
            setParameter(chartbeatView.getSections(), ChartbeatParameters.SECTIONS);
        } else {
            setParameterIfAvailable(customParams, ChartbeatParameters.SECTIONS);
        }
    }

    public final void setAuthors(ChartbeatView chartbeatView, Map<String, String> customParams) {
        if (chartbeatView.getAuthors() != null && !chartbeatView.getAuthors().isEmpty()) {
            setParameter(chartbeatView.getAuthors(), ChartbeatParameters.AUTHORS);
        } else {
            setParameterIfAvailable(customParams, ChartbeatParameters.AUTHORS);
        }
    }

    public final void setZones(ChartbeatView chartbeatView, Map<String, String> customParams) {
        if (chartbeatView.getZones() != null && !chartbeatView.getZones().isEmpty()) {
            setParameter(chartbeatView.getZones(), ChartbeatParameters.ZONES);
        } else {
            setParameterIfAvailable(customParams, ChartbeatParameters.ZONES);
        }
    }

    /**
     * Zero counts as "not measured" and is not sent.
     */
    public final void setViewLoadTime(ChartbeatView chartbeatView) {
        if (chartbeatView.getViewLoadTime() == 0) {
            return;
        }
        Tracker.setViewLoadTime(chartbeatView.getViewLoadTime());
    }

    public final void setReferrerIfAvailable(Map<String, String> customParams) {
        if (customParams != null && !customParams.isEmpty() && customParams.containsKey(ChartbeatParameters.REFERRER.getKey())) {
            setReferrer(customParams.get(ChartbeatParameters.REFERRER.getKey()));
        }
    }

    /**
     * A null event gives a null map, which every IfAvailable helper treats as "no parameters".
     */
    public final Map<String, String> getParametersFromEvent(Event event) {
        return (event != null) ? event.getCustomParameters(BackendType.CHARTBEAT) : null;
    }

    /**
     * For a plain content view, the section hierarchy takes priority over the "sections" custom
     * parameter. For example {"news", "sport"} is sent as "news,sport". Authors and zones can only
     * come from custom parameters.
     */
    public final void handleView(ContentView event) {

        if(event == null) {
            return;
        }

        Map<String, String> customParams = getParametersFromEvent(event);

        // Set referrer
        setReferrerIfAvailable(customParams);

        // Track view
        if (trackView(event.getId(), event.getTitle())) {
            // Set sections, authors and zones
            if (canSendSectionHierarchy(event)) {
                Tracker.setSections(TextUtils.join(",", event.getSectionHierarchy()));
            } else {
                setParameterIfAvailable(customParams, ChartbeatParameters.SECTIONS);
            }
            setParameterIfAvailable(customParams, ChartbeatParameters.AUTHORS);
            setParameterIfAvailable(customParams, ChartbeatParameters.ZONES);
        }
    }

    /**
     * True only for a non-null, non-empty hierarchy array.
     */
    public final boolean canSendSectionHierarchy(ContentView event) {
        return (event != null && event.getSectionHierarchy() != null && event.getSectionHierarchy().length != 0);
    }

    /**
     * Null or empty referrers are dropped rather than sent to the SDK.
     */
    public final void setReferrer(String referrer) {
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        Tracker.setAppReferrer(referrer);
    }

    /**
     * Returns false without calling the SDK when the id is null or empty; callers use the result
     * to decide whether to set follow-up parameters.
     */
    public final boolean trackView(String id, String title, int topScrollPosition, int scrollWindowHeight, int totalContentHeight, int fullyRenderedDocumentWidth) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        Tracker.trackView(mContext, id, title, topScrollPosition, scrollWindowHeight, totalContentHeight, fullyRenderedDocumentWidth);
        return true;
    }

    public final boolean trackView(String id, String title) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        Tracker.trackView(mContext, id, title);
        return true;
    }

    /**
     * A missing key or an empty value sends nothing. REFERRER matches no branch here, so it is
     * handled only by setReferrerIfAvailable.
     */
    public final void setParameterIfAvailable(Map<String, String> customParams, ChartbeatParameters chartbeatParam) {
        if (customParams != null && !customParams.isEmpty() && customParams.containsKey(chartbeatParam.getKey())) {
            String param = customParams.get(chartbeatParam.getKey());
            if (TextUtils.isEmpty(param)) {
                return;
            }
            if (chartbeatParam == ChartbeatParameters.SECTIONS) {
                Tracker.setSections(param);
            } else if (chartbeatParam == ChartbeatParameters.AUTHORS) {
                Tracker.setAuthors(param);
            } else if (chartbeatParam == ChartbeatParameters.ZONES) {
                Tracker.setZones(param);
            }
        }
    }

    /**
     * Uses the List overloads of the Tracker setters; a null or empty list sends nothing.
     */
    public final void setParameter(List<String> params, ChartbeatParameters chartbeatParam) {
        if (params != null && !params.isEmpty()) {
            if (chartbeatParam == ChartbeatParameters.SECTIONS) {
                Tracker.setSections(params);
            } else if (chartbeatParam == ChartbeatParameters.AUTHORS) {
                Tracker.setAuthors(params);
            } else if (chartbeatParam == ChartbeatParameters.ZONES) {
                Tracker.setZones(params);
            }
        }
    }



    @Override
    public void shutdown() {
        com.chartbeat.androidsdk.Tracker.stopTracker();
    }

    /**
     * So called "engagement measurement". Not measured here; -1 is passed for every value.
     */

    public final int getFullyRenderedDocumentWidth(ChartbeatView.Position position) {
        return -1;
    }

    /**
     * The position argument is ignored, and ChartbeatView.getPosition returns null anyway.
     */
    public final int getScrollWindowHeight(ChartbeatView.Position position) {
        return -1;
    }

    public final int getTopScrollPosition(ChartbeatView.Position position) {
        return -1;
    }

    public final int getTotalContentHeight(ChartbeatView.Position position) {
        return -1;
    }
}
