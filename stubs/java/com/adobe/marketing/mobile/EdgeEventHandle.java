// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry
// serves: an analytics service that accepts the calls, keeps identities and consents in memory and
// sends nothing. Only the members the app calls.
package com.adobe.marketing.mobile;

import java.util.List;
import java.util.Map;

public final class EdgeEventHandle {
    private final String type;
    private final List<Map<String, Object>> payload;

    public EdgeEventHandle(String type, List<Map<String, Object>> payload) {
        this.type = type;
        this.payload = payload;
    }

    public List<Map<String, Object>> getPayload() {
        return payload;
    }
}
