// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry
// serves: an analytics service that accepts the calls, keeps identities and consents in memory and
// sends nothing. Only the members the app calls.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExperienceEvent {
    private final Map<String, Object> xdmSchema;

    private ExperienceEvent(Map<String, Object> xdmSchema) {
        this.xdmSchema = xdmSchema;
    }

    @Override
    public String toString() {
        return "ExperienceEvent" + xdmSchema;
    }

    public static final class Builder {
        private Map<String, Object> xdmSchema = Collections.emptyMap();

        public Builder setXdmSchema(Map<String, Object> schema) {
            xdmSchema = Collections.unmodifiableMap(new HashMap<>(schema));
            return this;
        }

        public ExperienceEvent build() {
            return new ExperienceEvent(xdmSchema);
        }
    }
}
