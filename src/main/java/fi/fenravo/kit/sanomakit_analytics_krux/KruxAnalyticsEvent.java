/*
 * Holds a transformer's output: a page name plus page and user attribute bundles. Krux.sendData
 * passes them unchanged to KruxEventAggregator.trackPageView.
 */
package fi.fenravo.kit.sanomakit_analytics_krux;

import android.os.Bundle;

public class KruxAnalyticsEvent {

    /**
     * Sent as the page view's name.
     */
    public String pageName;

    /**
     * Sent as the page view's attributes.
     */
    public Bundle pageAttributes;

    /**
     * Sent as the user attributes.
     */
    public Bundle userAttributes;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public Bundle getPageAttributes() {
        return pageAttributes;
    }

    public void setPageAttributes(Bundle pageAttributes) {
        this.pageAttributes = pageAttributes;
    }

    public Bundle getUserAttributes() {
        return userAttributes;
    }

    public void setUserAttributes(Bundle userAttributes) {
        this.userAttributes = userAttributes;
    }


}
