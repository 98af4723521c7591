// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry
// serves: an analytics service that accepts the calls, keeps identities and consents in memory and
// sends nothing. Only the members the app calls.
package com.adobe.marketing.mobile.edge.identity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Identity items by namespace; an item added again replaces the one with the same id. */
public final class IdentityMap {
    private final Map<String, List<IdentityItem>> items = new LinkedHashMap<>();

    public void addItem(IdentityItem item, String namespace) {
        if (item == null || item.getId() == null || namespace == null) return;
        List<IdentityItem> list = items.computeIfAbsent(namespace, k -> new ArrayList<>());
        list.remove(item);
        list.add(item);
    }

    public void removeItem(IdentityItem item, String namespace) {
        List<IdentityItem> list = items.get(namespace);
        if (list != null && list.remove(item) && list.isEmpty()) items.remove(namespace);
    }

    public List<IdentityItem> getIdentityItemsForNamespace(String namespace) {
        List<IdentityItem> list = items.get(namespace);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    void addAll(IdentityMap other) {
        for (Map.Entry<String, List<IdentityItem>> e : other.items.entrySet()) {
            for (IdentityItem item : e.getValue()) addItem(item, e.getKey());
        }
    }

    IdentityMap copy() {
        IdentityMap copy = new IdentityMap();
        copy.addAll(this);
        return copy;
    }
}
