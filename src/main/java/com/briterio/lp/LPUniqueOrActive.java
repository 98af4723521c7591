/*
 * Builds the "u" request for a unique or active user. It carries a validated uniqueId plus active
 * and ping flags, which start false and are set by the caller.
 */
package com.briterio.lp;

public class LPUniqueOrActive extends LPRequest {
    public boolean active;
    public boolean ping;
    public String uniqueId;

    public LPUniqueOrActive(String currentPage, String uniqueId) {
        this.active = false;
        this.ping = false;
        this.currentPage = validateNotEmpty("currentPage", currentPage);
        // validateNotEmpty throws first on null or empty; after that, the id must match 8–24 word
        // characters or matches throws.
        this.uniqueId = matches("uniqueId", validateNotEmpty("uniqueId", uniqueId), alphaNumeric_8_24, null);
    }

    @Override
    public String toUrl(String logUrl, String installationId, String appId, long timestamp) {
        // uActive is rendered as "true" or "false" and isPing as "yes" or "no". uniqueId is
        // checked again because the public field may have been changed after construction.
        return ((buildCommonUrlParameters(logUrl, "u", installationId, appId) + "&u=" + matches("uniqueId", this.uniqueId, alphaNumeric_8_24, "")) + "&uActive=" + (this.active ? "true" : Boolean.valueOf(this.active))) + "&isPing=" + (this.ping ? "yes" : "no") + "&_r=" + timestamp;
    }
}
