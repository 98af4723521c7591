// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry
// serves: an analytics service that accepts the calls, keeps identities and consents in memory and
// sends nothing. Only the members the app calls.
package com.adobe.marketing.mobile.edge.consent;

import android.util.Log;

import java.util.Map;

public final class Consent {
    private Consent() {
    }

    public static void registerExtension() {
    }

    public static void update(Map<String, Object> consents) {
        Log.d("AdobeStandIn", "consents " + consents);
    }
}
