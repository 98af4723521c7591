/*
 * Builds the Krux page for a search view: the page name "search", the shared base attributes, a
 * type, the search terms, and, when a category is present, that category under both cat and
 * fullcat.
 */
package fi.fenravo.kit.sanomakit_analytics_krux;

import android.os.Bundle;
import android.text.TextUtils;

import fi.fenravo.kit.sanomakit_analytics_base.events.SearchView;

public class KruxSearchEventTransformer extends KruxBaseEventTransformer<SearchView> {

    public KruxSearchEventTransformer(final boolean isStrictMode) {
        super(isStrictMode);
    }

    @Override
    public String getPageNameFromEvent(final SearchView event) {
        return "search";
    }

    @Override
    public Bundle getPageAttributesFromEvent(final SearchView searchView) {
        final Bundle pageAttributesFromEvent = super.getPageAttributesFromEvent(searchView);
        pageAttributesFromEvent.putString("type", "search");
        // Terms are written even when empty or null.
        pageAttributesFromEvent.putString("terms", searchView.getTerms());
        // The category is used as given, not lowercased or split, so "Cars" gives cat and fullcat
        // both "Cars". An empty or null category leaves both keys out.
        if (!TextUtils.isEmpty(searchView.getCategory())) {
            pageAttributesFromEvent.putString("cat", searchView.getCategory());
            pageAttributesFromEvent.putString("fullcat", searchView.getCategory());
        }
        return pageAttributesFromEvent;
    }
}
