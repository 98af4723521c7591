// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry
// serves: an analytics service that accepts the calls, keeps identities and consents in memory and
// sends nothing. Only the members the app calls.
package com.adobe.marketing.mobile;

import java.util.Collections;

/** Nothing leaves the device: every event is logged and completes with no handles. */
public final class Edge {
    private static boolean registered;

    private Edge() {
    }

    public static void registerExtension() {
        registered = true;
    }

    public static void sendEvent(ExperienceEvent event, EdgeCallback callback) {
        if (!registered || MobileCore.getPrivacyStatus() == MobilePrivacyStatus.OPT_OUT) {
            MobileCore.log("event dropped: " + event);
            return;
        }
        MobileCore.log("event: " + event);
        if (callback != null) callback.onComplete(Collections.emptyList());
    }
}
