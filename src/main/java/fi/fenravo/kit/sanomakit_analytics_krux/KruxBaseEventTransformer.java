package fi.fenravo.kit.sanomakit_analytics_krux;

import android.os.Bundle;
import android.text.TextUtils;

import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_base.events.Event;
import fi.fenravo.kit.sanomakit_base.SKLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared base for Krux page transformers. It adds the info ordinal, the Leiki keyword lists, the
 * custom parameters prefixed with "cp_" and the garleren tags. Subclasses call this first and then
 * add their own keys.
 */
public abstract class KruxBaseEventTransformer<E extends Event> extends KruxEventTransformer<E> {

    public HashMap<String, ArrayList<String>> garlerenTags = new HashMap<>();

    public KruxBaseEventTransformer(final boolean isStrictMode) {
        super(isStrictMode);
    }

    @Override
    public Bundle getPageAttributesFromEvent(final E event) {
        final Bundle pageAttributes = new Bundle();

        // Contextual information of the page
        if (event.getInfo() != null) {
            // Only the ordinal is sent, so reordering the enum constants changes the values
            // received for existing pages.
            pageAttributes.putInt("info", event.getInfo().ordinal());
        }

        // Add the LeikiInformation to page attributes
        if (event.getLeikiInformation() != null) {
            addItemToBundle(pageAttributes, "kwLoc", event.getLeikiInformation().getLeikiLocation());
            addItemToBundle(pageAttributes, "kwComp", event.getLeikiInformation().getLeikiCompany());
            addItemToBundle(pageAttributes, "kwInd", event.getLeikiInformation().getLeikiIndustry());
            addItemToBundle(pageAttributes, "kwCont", event.getLeikiInformation().getLeikiContent());
            addItemToBundle(pageAttributes, "kwIab2", event.getLeikiInformation().getLeikiIAB());
            addItemToBundle(pageAttributes, "brandsf", event.getLeikiInformation().getLeikiSmartSegments());
        }

        // Custom keys get the "cp_" prefix, so they can only clash with each other, never with
        // fixed keys such as "type" or "cat".
        Map<String, String> customParams = event.getCustomParameters(BackendType.KRUX, this.isStrictMode);
        if (customParams != null && !customParams.isEmpty()) {
            for (Map.Entry<String, String> entry : customParams.entrySet()) {
                final String key = entry.getKey();
                final String value = entry.getValue();
                addCustomItemToBundle(pageAttributes, key, value);
            }
        }

        // Garleren tags are written last and without a prefix, so a tag key equal to an earlier key
        // (e.g. "kwLoc") overwrites it. Each list is comma-joined: ["a","b"] becomes "a,b".
        for (Map.Entry<String, ArrayList<String>> entry : garlerenTags.entrySet()) {
            final String key = entry.getKey();
            final String value = TextUtils.join(",", entry.getValue());
            pageAttributes.putString(key, value);
        }
        return pageAttributes;
    }

    /**
     * Add items to Page attributes.
     * Checks for null or empty values.
     * @param bundle    Page attributes of Krux event.
     * @param key       Attribute key.
     * @param values    Values joined with a comma.
     */
    public void addItemToBundle(final Bundle bundle, final String key, final List<String> values) {
        // A null or empty list puts no key at all, rather than an empty string.
        if (values == null || values.isEmpty()) {
            SKLogger.log(SKLogger.LogType.WARNING, "Values are null or empty for " + key);
            return;
        }
        final String value = TextUtils.join(",", values);
        bundle.putString(key, value);
    }

    /**
     * Keeps the caller's map reference, so later changes to that map show up in every later event.
     * The map is iterated on each transform, so it must be non-null.
     */
    public void setGarlerenTags(final HashMap<String,ArrayList<String>> tags) {
        garlerenTags = tags;
    }

    /**
     * Passes additional custom items in Page attributes bundle. Key value pairs with null or empty keys or values are
     * filtered out in this step.
     * @param bundle    Page attributes of Krux event.
     * @param key       Element key in custom parameters.
     * @param value     Element value in custom parameters.
     */
    public final void addCustomItemToBundle(final Bundle bundle, final String key, final String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            bundle.putString("cp_" + key, value);
        }
    }
}
