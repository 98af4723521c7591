package fi.selbenix.ads.interfaces;

/**
 * The slot ad selector: the back-end's rules for which ad goes to which slot. Ads and state pass
 * as JSON strings.
 */
public interface ISlotAdSelector {

    void release();

    void setState(String state);

    void enableAd(String identifier);

    /** JSON array of the ads the selector uses ({id, url, byteSize}), or null. */
    String getAdList();

    /** JSON object {id, currentState} of the ad chosen for the slot, or null. */
    String getAd(String slot);

    void adDidDisplay(String adIdentifier, String slotName);

    void adDidNotDisplay(String adIdentifier, String slotName);

    String getState();
}
