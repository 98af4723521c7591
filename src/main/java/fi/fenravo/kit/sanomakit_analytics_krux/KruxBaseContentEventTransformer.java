/*
 * Base Krux transformer for content views. The page name is the main section of the event's
 * section hierarchy. The page attributes add the visibility time as "time", the prepared
 * categories as "cat" and their joined form as "fullcat" to the base attributes.
 */
package fi.fenravo.kit.sanomakit_analytics_krux;

import android.os.Bundle;

import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView;

import java.util.Arrays;

public class KruxBaseContentEventTransformer<E extends ContentView> extends KruxBaseEventTransformer<E> {

    public KruxBaseContentEventTransformer(boolean isStrictModeEnabled) {
        super(isStrictModeEnabled);
    }

    @Override
    public String getPageNameFromEvent(E event) {
        return getMainSectionFromEvent(event.getSectionHierarchy());
    }

    @Override
    public Bundle getPageAttributesFromEvent(E event) {
        Bundle bundle = super.getPageAttributesFromEvent(event);
        // Stored as a long under "time", after the base attributes are built.
        bundle.putLong("time", event.getVisibilityTime());
        String[] cats = getPreparedCategoriesFromEvent(event.getSectionHierarchy());
        addItemToBundle(bundle, "cat", Arrays.asList(cats));
        // Uses the same prepared array as "cat", so "fullcat" matches the category list.
        bundle.putString("fullcat", concatenateSections(cats));
        return bundle;
    }

}
