/*
 * Builds the Krux page for a contact-seller event: the page name "contact_seller", the shared base
 * attributes, then a type, the event id as cid, and the section hierarchy as cat and fullcat.
 */
package fi.fenravo.kit.sanomakit_analytics_krux;

import android.os.Bundle;

import fi.fenravo.kit.sanomakit_analytics_base.events.ContactSellerEvent;

import java.util.Arrays;

public class KruxContactSellerEventTransformer extends KruxBaseEventTransformer<ContactSellerEvent> {

    public KruxContactSellerEventTransformer(final boolean isStrictMode) {
        super(isStrictMode);
    }

    @Override
    public String getPageNameFromEvent(final ContactSellerEvent event) {
        return "contact_seller";
    }

    @Override
    public Bundle getPageAttributesFromEvent(final ContactSellerEvent event) {
        // Base attributes come first, so the keys set here replace any garleren tag with the same
        // name.
        final Bundle baseBundle = super.getPageAttributesFromEvent(event);
        baseBundle.putString("type", "contact_seller");
        baseBundle.putString("cid", event.getId());
        // The hierarchy is lowercased once and reused for both keys, so ["Cars","Used"] gives cat
        // "cars,used" and fullcat "cars/used". A null or empty hierarchy leaves cat out with a
        // logged warning and sets fullcat to an empty string.
        final String[] sectionHierarchy = getPreparedCategoriesFromEvent(event.getSectionHierarchy());
        addItemToBundle(baseBundle, "cat", Arrays.asList(sectionHierarchy));
        baseBundle.putString("fullcat", concatenateSections(sectionHierarchy));
        return baseBundle;
    }
}
