// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry
// serves: an analytics service that accepts the calls, keeps identities and consents in memory and
// sends nothing. Only the members the app calls.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;

import java.math.BigInteger;
import java.security.SecureRandom;

/** The identities the app sets, kept in memory; the Experience Cloud id is made once, on this device. */
public final class Identity {
    private static final IdentityMap identities = new IdentityMap();
    private static String experienceCloudId;

    private Identity() {
    }

    public static void registerExtension() {
    }

    public static synchronized void getExperienceCloudId(AdobeCallback<String> callback) {
        if (experienceCloudId == null) {
            // 38 decimal digits, the length of an Experience Cloud id
            experienceCloudId = String.format("%038d", new BigInteger(126, new SecureRandom()));
        }
        callback.call(experienceCloudId);
    }

    public static synchronized void updateIdentities(IdentityMap map) {
        if (map != null) identities.addAll(map);
    }

    public static synchronized void removeIdentity(IdentityItem item, String namespace) {
        identities.removeItem(item, namespace);
    }

    public static void getIdentities(AdobeCallback<IdentityMap> callback) {
        IdentityMap copy;
        synchronized (Identity.class) {
            copy = identities.copy();
        }
        callback.call(copy);
    }
}
