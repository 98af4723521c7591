package fi.selbenix.ads;

import fi.selbenix.ads.interfaces.ISlotAdSelector;

/**
 * Stands in until the first ad selector is loaded: it knows no ads.
 */
class PreInitSlotAdSelector implements ISlotAdSelector {
    @Override public void release() {}
    @Override public void setState(String state) {}
    @Override public void enableAd(String identifier) {}
    @Override public String getAdList() { return null; }
    @Override public String getAd(String slot) { return null; }
    @Override public void adDidDisplay(String adIdentifier, String slotName) {}
    @Override public void adDidNotDisplay(String adIdentifier, String slotName) {}
    @Override public String getState() { return null; }
}
