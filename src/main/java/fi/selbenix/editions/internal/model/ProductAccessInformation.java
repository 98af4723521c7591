/*
 * Wraps a list of per-tag access descriptions, built either by parsing JSON with Gson or from a
 * given array, and can write itself back to JSON. Both constructors run validate, so each instance
 * holds a non-null array in which every entry has a non-empty product tag. getDescription looks up
 * an entry by tag with a linear scan.
 */
package fi.selbenix.editions.internal.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

/**
 * Product access information, parsed from and serialized to JSON.
 * The {@link ProductAccessInformationProvider} stores this class in
 * {@link android.content.SharedPreferences} as a JSON string.
 */
public class ProductAccessInformation {

    /**
     * Also used as the JSON key of the description array inside ProductAccess, so the stored JSON
     * and this constant share one name.
     */
    public static final String KEY_PRODUCT_ACCESS = "product_access";

    public static class Description {
        public boolean access;

        @SerializedName("product_tag")
        public String productTag;

        public String message;

        @SerializedName("action_title")
        public String actionTitle;

        @SerializedName("action_url")
        public String actionUrl;
    }

    public static class ProductAccess {

        @SerializedName(KEY_PRODUCT_ACCESS)
        public Description[] productAccessDescriptions;

        /**
         * Private, yet Gson can still create the object reflectively while parsing, and the
         * enclosing class creates it directly.
         */
        private ProductAccess() {}
    }

    private final ProductAccess mProductAccess;

    @SuppressWarnings("unused")
    public ProductAccessInformation(String jsonRepresentation) {
        // Malformed JSON makes Gson throw before validate runs.
        mProductAccess = gson().fromJson(jsonRepresentation, ProductAccess.class);
        validate();
    }

    @SuppressWarnings("unused")
    public ProductAccessInformation(Description[] descriptions) {
        mProductAccess = new ProductAccess();
        mProductAccess.productAccessDescriptions = descriptions;
        validate();
    }

    /**
     * Throws IllegalStateException when the array is missing or any entry's tag is null or empty;
     * an empty array passes.
     */
    private void validate() {
        if (mProductAccess.productAccessDescriptions == null) {
            throw new IllegalStateException("No product access information");
        }

        for (Description description : mProductAccess.productAccessDescriptions) {
            if (description.productTag == null || description.productTag.length() == 0) {
                throw new IllegalStateException("Description is missing a product tag");
            }
        }
    }

    @SuppressWarnings("unused")
    public String getJsonRepresentation() {
        return gson().toJson(mProductAccess);
    }

    /**
     * Returns the first entry whose tag equals the argument, or null if none matches; productTag
     * must be non-null because equals is called on it. Example: with tags "free" and "premium",
     * "premium" returns the second entry.
     */
    public Description getDescription(final String productTag) {
        for (Description description : mProductAccess.productAccessDescriptions) {
            if (productTag.equals(description.productTag)) {
                return description;
            }
        }

        return null;
    }

    /**
     * Builds a new default Gson on each call, so no parser state is shared.
     */
    private static Gson gson() {
        return new GsonBuilder().create();
    }

}
