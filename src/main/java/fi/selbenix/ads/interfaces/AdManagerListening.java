package fi.selbenix.ads.interfaces;

import fi.selbenix.ads.AdManager;

/**
 * Registry for listeners of slot ads and of ad loading.
 */
public interface AdManagerListening {

    void addSlotListener(AdManager.SlotListener listener);

    void removeSlotListener(AdManager.SlotListener listener);

    void addPersistentListener(AdManager.PersistentListener listener);

    void removePersistentListener(AdManager.PersistentListener listener);
}
