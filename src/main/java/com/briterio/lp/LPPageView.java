/*
 * Describes one page view and turns it into a query URL of request type "p". The constructor
 * requires a non-empty currentPage; all other fields are public and are set by the caller before
 * toUrl runs. toUrl appends the common parameters, then the article metadata that is always
 * present, then optional paywall, conversion and count fields only when set. It ends with the
 * timestamp as _r.
 */
package com.briterio.lp;

import java.io.UnsupportedEncodingException;

public class LPPageView extends LPRequest {
    public String authorName;
    public Boolean converted_user;
    public String description;
    public String imageUrl;
    public Integer internal_links;
    public String paywall;
    public Boolean paywall_user;
    public String publishedDate;
    public String referrerUrl;
    public String tags;
    public String title;
    public String updatedDate;
    public Integer video;
    public Integer wordcount;

    public LPPageView(String currentPage) {
        // Null or empty throws IllegalArgumentException, so every instance has a page for
        // buildCommonUrlParameters.
        this.currentPage = validateNotEmpty("currentPage", currentPage);
    }

    @Override
    public String toUrl(String logUrl, String installationId, String appId, long timestamp) throws UnsupportedEncodingException {
        // Title, author and description are cut to 128 characters before encoding. Missing title,
        // author, image, description, dates and tags become "-1"; a missing referrer becomes
        // empty. Dates are encoded like the other fields.
        String requestParams = buildCommonUrlParameters(logUrl, "p", installationId, appId) + "&r=" + url(this.referrerUrl) + "&mt=" + url(maxLength("title", this.title), "-1") + "&ma=" + url(maxLength("author", this.authorName), "-1") + "&mp=" + url(date(this.publishedDate), "-1") + "&mu=" + url(date(this.updatedDate), "-1") + "&mi=" + url(this.imageUrl, "-1") + "&md=" + url(maxLength("description", this.description), "-1") + "&tg=" + urlTags(this.tags);
        // pw is left out rather than sent empty when paywall is null or "".
        if (!isEmpty(this.paywall)) {
            requestParams = requestParams + "&pw=" + url(this.paywall);
        }
        if (this.paywall_user != null) {
            // Booleans are sent as 1/0, and a null Boolean leaves the parameter out, so "unknown"
            // stays distinct from false.
            requestParams = requestParams + "&pwu=" + (this.paywall_user.booleanValue() ? "1" : "0");
        }
        if (this.converted_user != null) {
            requestParams = requestParams + "&co=" + (this.converted_user.booleanValue() ? "1" : "0");
        }
        if (this.internal_links != null) {
            // Integer counts are appended without encoding through their string form; for example,
            // a wordcount of 850 adds &wc=850.
            requestParams = requestParams + "&il=" + this.internal_links;
        }
        if (this.video != null) {
            requestParams = requestParams + "&hv=" + this.video;
        }
        if (this.wordcount != null) {
            requestParams = requestParams + "&wc=" + this.wordcount;
        }
        return requestParams + "&_r=" + timestamp;
    }
}
