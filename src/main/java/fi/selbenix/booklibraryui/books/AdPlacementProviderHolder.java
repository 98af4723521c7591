/*
 * Static registry that maps book Guids to placement providers through weak references, so
 * registering a provider does not keep it alive.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Guid;
import fi.selbenix.common.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

class AdPlacementProviderHolder {
    
    private static final Map<Guid, WeakReference<AdPlacementProvider>> sAdPlacementProviders = new HashMap<>();
    
    private AdPlacementProviderHolder() {
    }
    
    /**
     * A second put for the same Guid is ignored with a warning while the first provider is still
     * reachable; once that provider has been collected, the new one replaces it.
     */
    public static void put(Guid guid, AdPlacementProvider adPlacementProvider) {
        if (sAdPlacementProviders.containsKey(guid)) {
            WeakReference<AdPlacementProvider> weakReference = sAdPlacementProviders.get(guid);
            if (weakReference != null && weakReference.get() != null) {
                Log.warn("Provider has already been added.");
                return;
            }
        }
        sAdPlacementProviders.put(guid, new WeakReference<>(adPlacementProvider));
    }
    
    /**
     * Returns null both for unknown Guids and for providers that have already been
     * garbage-collected.
     */
    public static AdPlacementProvider get(Guid guid) {
        WeakReference<AdPlacementProvider> reference = sAdPlacementProviders.get(guid);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }
    
    public static void remove(Guid guid) {
        sAdPlacementProviders.remove(guid);
    }
}
