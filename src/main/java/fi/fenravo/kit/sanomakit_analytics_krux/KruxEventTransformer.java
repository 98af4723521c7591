package fi.fenravo.kit.sanomakit_analytics_krux;

import android.os.Bundle;
import android.text.TextUtils;

import fi.fenravo.kit.sanomakit_analytics_base.events.Event;

import java.util.Locale;

/**
 * Turns an analytics event into a Krux event. User attributes come from userId and fenravoAdId set
 * on the transformer, not from the event.
 */
public abstract class KruxEventTransformer<E extends Event> {

    public static final CharSequence FULL_CATEGORY_DELIMITER = "/";
    public String fenravoAdId;
    public String userId;
    public boolean isStrictMode;

    public KruxEventTransformer(final boolean isStrictMode) {
        this.isStrictMode = isStrictMode;
    }

    /**
     * Every call builds new Bundles. Page attributes are computed before user attributes.
     */
    public KruxAnalyticsEvent transform(E event) {
        final KruxAnalyticsEvent kruxAnalyticsEvent = new KruxAnalyticsEvent();
        kruxAnalyticsEvent.setPageName(getPageNameFromEvent(event));
        kruxAnalyticsEvent.setPageAttributes(getPageAttributesFromEvent(event));
        kruxAnalyticsEvent.setUserAttributes(getUserAttributesFromEvent(event));
        return kruxAnalyticsEvent;
    }

    public final Bundle getUserAttributesFromEvent(final E event) {
        final Bundle userAttributes = new Bundle();
        addUserAttributes(userAttributes);
        return userAttributes;
    }

    /**
     * Adds user specific attributes:
     *  - saID (optional, identifies the Fenravo advertisement id)
     *  - userID (optional, identifies user in Krux context)
     * @param bundle user attributes of Krux event.
     */
    public final void addUserAttributes(final Bundle bundle){
        // Null or empty ids are left out rather than sent as empty values.
        if (!TextUtils.isEmpty(userId)) {
            bundle.putString("userID", userId);
        }
        if (!TextUtils.isEmpty(fenravoAdId)) {
            bundle.putString("saID", fenravoAdId);
        }
    }

    public abstract String getPageNameFromEvent(final E event);

    public abstract Bundle getPageAttributesFromEvent(final E event);

    /**
     * Converts all categories to lowercase. If null or empty is received then an empty {@link String} array is returned.
     *
     * @param sectionHierarchy hierarchy of sections to be prepared.
     * @return an array of sections, empty if given one was null or empty.
     */
    public String[] getPreparedCategoriesFromEvent(final String... sectionHierarchy) {
        if (sectionHierarchy == null || sectionHierarchy.length == 0) {
            return new String[0];
        }
        final String[] preparedArray = new String[sectionHierarchy.length];
        for (int i = 0; i < sectionHierarchy.length; i++) {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so "I" always
            // becomes "i", even under a Turkish locale.
            preparedArray[i] = sectionHierarchy[i].toLowerCase(Locale.ROOT);
        }
        return preparedArray;
    }

    /**
     * Extracts and prepares main category in lowercase from events section hierarchy.
     *
     * @param sectionHierarchy hierarchy containing at least one element.
     * @return main section in lowercase, empty string if the hierarchy was null or empty.
     */
    public String getMainSectionFromEvent(final String... sectionHierarchy) {
        if (sectionHierarchy == null || sectionHierarchy.length == 0) {
            return "";
        }
        // Only the first element is used. Deeper sections are ignored.
        return sectionHierarchy[0].toLowerCase(Locale.ROOT);
    }

    /**
     * Concatenates section items from hierarchy using FULL_CATEGORY_DELIMITER. If null or empty is received then an
     * empty {@link String} is returned.
     *
     * @param sectionHierarchy of sections to be combined.
     * @return full hierarchy of sections, empty if null or empty was given.
     */
    public String concatenateSections(final String... sectionHierarchy) {
        if (sectionHierarchy == null || sectionHierarchy.length == 0) {
            return "";
        }
        // Elements are joined as given, without lowercasing: {"news","sport"} gives "news/sport".
        return TextUtils.join(FULL_CATEGORY_DELIMITER, sectionHierarchy);
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void setFenravoAdId(final String fenravoAdId) {
        this.fenravoAdId = fenravoAdId;
    }
}
