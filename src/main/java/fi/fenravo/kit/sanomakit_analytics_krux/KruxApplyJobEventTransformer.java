/*
 * Builds Krux page data for job applications. It adds type "apply_job", the event id as "cid", the
 * prepared categories as "cat" and their joined form as "fullcat" to the base attributes. The page
 * name is always "apply_job".
 */
package fi.fenravo.kit.sanomakit_analytics_krux;

import android.os.Bundle;

import fi.fenravo.kit.sanomakit_analytics_base.events.ContactSellerEvent;

import java.util.Arrays;

public class KruxApplyJobEventTransformer extends KruxBaseEventTransformer<ContactSellerEvent> {

    public KruxApplyJobEventTransformer(boolean isStrictModeEnabled) {
        super(isStrictModeEnabled);
    }

    @Override
    public Bundle getPageAttributesFromEvent(ContactSellerEvent event) {
        // The base bundle is built first, so the keys added below replace any of the same name.
        Bundle bundle = super.getPageAttributesFromEvent(event);
        bundle.putString("type", "apply_job");
        bundle.putString("cid", event.getId());
        String[] cats = getPreparedCategoriesFromEvent(event.getSectionHierarchy());
        addItemToBundle(bundle, "cat", Arrays.asList(cats));
        // Uses the same prepared array as "cat", so the two values stay consistent.
        bundle.putString("fullcat", concatenateSections(cats));
        return bundle;
    }

    @Override
    public String getPageNameFromEvent(ContactSellerEvent event) {
        return "apply_job";
    }
}
