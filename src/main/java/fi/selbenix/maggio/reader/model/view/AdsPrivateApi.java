/*
 * Calls two non-public ad SDK methods by reflection, looking each up by name and making it
 * accessible on every call.
 */
package fi.selbenix.maggio.reader.model.view;

import fi.selbenix.ads.AdManager;
import fi.selbenix.ads.SlotAdFlight;

import java.lang.reflect.Method;

/**
 * Container for the slot ad methods of the Ad SDK that the view models call through reflection.
 */
class AdsPrivateApi {

    static boolean isDownloadingSlotAds(AdManager adManager) {
        try {
            Method method = AdManager.class.getDeclaredMethod("isDownloadingSlotAds");
            method.setAccessible(true);
            return (Boolean) method.invoke(adManager);
        } catch (Exception e) {
            // Any failure becomes an unchecked IllegalStateException, including a missing method,
            // refused access or an exception thrown inside the invoked method.
            throw new IllegalStateException(e);
        }
    }

    static void invalidateSlotAdFlight(SlotAdFlight slotAdFlight) {
        try {
            Method method = SlotAdFlight.class.getDeclaredMethod("invalidate");
            method.setAccessible(true);
            method.invoke(slotAdFlight);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
