/*
 * Holds the in-app purchase product catalogue as Gson-mapped fields, where @SerializedName maps
 * snake_case JSON keys such as subscription_products onto the Java fields.
 * getSubscriptionProductIdentifiersCsv flattens the subscription entries into one comma-joined
 * string of their identifiers.
 */
package fi.selbenix.editions.internal.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class IapProducts {

    public static class SubscriptionProduct {
        public String kind;
        public String identifier;
        public boolean autorenewing;
        public int months;
        @SerializedName("product_tags")
        public String[] productTags;

        @Override
        public String toString() {
            return "SubscriptionProducts{" +
                    "kind='" + kind + '\'' +
                    ", identifier='" + identifier + '\'' +
                    ", autorenewing=" + autorenewing +
                    ", months=" + months +
                    ", productTags=" + Arrays.toString(productTags) +
                    '}';
        }
    }

    @SerializedName("purchases_description")
    public String purchasesDescription;

    @SerializedName("single_product_id")
    public String singleProductIdentifier;

    @SerializedName("bundle_product")
    public String bundleProduct;

    @SerializedName("subscription_products")
    public SubscriptionProduct[] subscriptionProducts;

    /**
     * Returns null when the array is absent and an empty string for an empty array. Example:
     * identifiers "a" and "b" give "a,b", and a null identifier is appended as the text "null" by
     * StringBuilder.
     */
    public String getSubscriptionProductIdentifiersCsv() {
        if (subscriptionProducts == null) {
            return null;
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < subscriptionProducts.length; ++i) {
            // The separator goes before every entry but the first, so the result never ends with a
            // comma.
            if (i > 0) {
                result.append(",");
            }
            result.append(subscriptionProducts[i].identifier);
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return "IapProducts {" +
                "singleProductIdentifier=" + singleProductIdentifier +
                ", bundleProduct='" + bundleProduct + '\'' +
                '}';
    }
}
