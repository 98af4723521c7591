/*
 * Walks the JSON token by token, filling one RemoteIssue per array element through nested readers
 * for purchase products, cover and version state, and skipping each unknown field. An issue
 * reaches the subclass's onRemoteIssue only when its master_cover has a non-empty url; otherwise
 * it is counted as failed and logged. Delivery happens synchronously during parse, in array order,
 * and the VariantSelector given to the constructor is reset before each issue. The counters belong
 * to the instance and are not cleared between parse calls.
 */
package fi.selbenix.editions.internal.io;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import fi.selbenix.common.IntSize;
import fi.selbenix.common.Log;
import fi.selbenix.editions.internal.model.IapProducts;
import fi.selbenix.editions.internal.model.RemoteIssue;
import fi.selbenix.editions.internal.util.ParseUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Streaming based JsonReader implementation to parse list of RemoteIssue objects.
 * Subclasses receive the parsed issues. The list is a JSONArray of JSONObjects,
 * or JSONObject with JSONArray called "issues" that contains JSONObjects.
 */
public abstract class IssuesJsonStreamParser {
    /**
     * Default handed to ParseUtils.optString for published_at: the Unix epoch as an ISO 8601
     * timestamp.
     */
    public static final String NO_PUBLISHED_AT = "1970-01-01T00:00:00+00:00";

    private VariantSelector mVariantSelector;

    /**
     * Running totals kept for the lifetime of the parser, across parse calls, and used only in the
     * skip log message.
     */
    private int mNumIssuesParsed;
    private int mNumIssuesFailed;

    private boolean mIssueParseOK;

    /**
     * @param variantSelector Selects which variants will be accepted
     */
    public IssuesJsonStreamParser(final VariantSelector variantSelector) {
        // A null selector is rejected here because parseIssues calls reset on it for each issue.
        if (null == variantSelector) {
            throw new IllegalArgumentException("variantHandler cannot be null");
        }

        mVariantSelector = variantSelector;
    }

    /**
     * Synchronously parses issues from input stream and delegates the results to obtain remote issues.
     * Remote issues are sent before this method returns.
     */
    public void parse(final Reader in) throws IOException {
        // Closing the JsonReader also closes the Reader passed in, which happens only after every
        // issue has been delivered to onRemoteIssue.
        final JsonReader reader = new JsonReader(in);
        parseRemoteIssues(reader);
        reader.close();
    }

    public void parse(final InputStream in) throws IOException {
        // Bytes are decoded with the platform default charset.
        parse(new InputStreamReader(in));
    }

    /**
     * Called once per accepted issue while the reader is still inside that issue's object, just
     * before its closing brace is consumed.
     */
    public abstract void onRemoteIssue(JsonReader reader, RemoteIssue remoteIssue);

    private void parseRemoteIssues(final JsonReader reader) throws IOException {
        // Peeking chooses the layout without consuming a token; any other top-level value, such as
        // a string or null, is rejected with JsonSyntaxException.
        final JsonToken token = reader.peek();

        if (JsonToken.BEGIN_OBJECT == token) {
            String name;

            reader.beginObject();
            while (reader.hasNext()) {
                name = reader.nextName();
                // Only the issues member is read and every other member is skipped whole; a
                // repeated issues key would be parsed again.
                if ("issues".equals(name)) {
                    parseIssues(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } else if (JsonToken.BEGIN_ARRAY == token) {
            parseIssues(reader);
        } else {
            throw new JsonSyntaxException("expected begin object or begin array but was: " + token);
        }
    }

    private void parseIssues(final JsonReader reader) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            // Per-issue state is reset before each array element so nothing carries over from the
            // previous issue.
            mIssueParseOK = true;
            mVariantSelector.reset();
            parseIssue(reader);
        }
        reader.endArray();
    }

    private void parseIssue(final JsonReader reader) throws IOException {
        // Stays false unless a master_cover object with a non-empty url is read; a later
        // master_cover without a url sets it back to false.
        boolean validCoverURL = false;

        reader.beginObject();

        final RemoteIssue result = new RemoteIssue();
        String name;

        while (reader.hasNext()) {
            name = reader.nextName();
            if ("guid".equals(name)) {
                result.guid = reader.nextString();
            } else if ("name".equals(name)) {
                result.name = reader.nextString();
            } else if ("product_name".equals(name)) {
                result.productName = reader.nextString();
            } else if ("product_tag".equals(name)) {
                result.productTag = reader.nextString();
            } else if ("product".equals(name)) {
                result.product = reader.nextString();
            } else if ("org".equals(name)) {
                result.organizationTag = reader.nextString();
            } else if ("published_at".equals(name)) {
                result.publishedAt = ParseUtils.optString(reader, NO_PUBLISHED_AT);
            } else if ("iap_products".equals(name)) {
                parseIapProducts(reader, result);
            } else if ("master_cover".equals(name)) {
                validCoverURL = parseCover(reader, result);
            } else if ("version_state".equals(name)) {
                parseVersionState(reader, result);
            } else if ("description".equals(name)) {
                // Only a string description is kept; null or any other JSON type is skipped and
                // the description stays unset.
                if (reader.peek() == JsonToken.STRING) {
                    result.description = reader.nextString();
                } else {
                    reader.skipValue();
                }
            } else if ("is_available_free".equals(name)) {
                // nextBoolean throws IllegalStateException when the value is not a JSON boolean,
                // which aborts the whole parse.
                result.isAvailableFree = reader.nextBoolean();
            } else {
                // skip unknown fields
                reader.skipValue();
            }
        }

        // Issues without a usable cover are not delivered, only counted and logged, e.g. after
        // three good issues and one without a url the log shows parsed 3, failed 1.
        if (mIssueParseOK && validCoverURL) {
            mNumIssuesParsed += 1;
            onRemoteIssue(reader, result);
        } else {
            mNumIssuesFailed += 1;
            Log.warn("issue is missing required data and is skipped, issue: " + result
                    + ", parsed: " + mNumIssuesParsed
                    + ", failed: " + mNumIssuesFailed);
        }

        // endObject expects the reader to be at the issue's closing brace after onRemoteIssue
        // returns.
        reader.endObject();
    }

    private void parseIapProducts(final JsonReader reader, final RemoteIssue issue) throws IOException {
        final IapProducts iapProducts = new IapProducts();
        String name;

        reader.beginObject();

        while (reader.hasNext()) {
            name = reader.nextName();
            if ("single_product_id".equals(name)) {
                // Product identifiers are lowercased with Locale.US so the result does not depend
                // on the device locale's case rules.
                iapProducts.singleProductIdentifier = reader.nextString().toLowerCase(Locale.US);
            } else if ("bundle_product".equals(name)) {
                iapProducts.bundleProduct = reader.nextString().toLowerCase(Locale.US);
            } else if ("play_purchases_description".equals(name)) {
                iapProducts.purchasesDescription = reader.nextString();
            } else if ("play_subscription_products".equals(name)) {
                iapProducts.subscriptionProducts = parseIapSubscriptionProducts(reader);
            } else if ("purchases_description".equals(name)) {
                // The generic field is used only if its play_ counterpart has not been read yet,
                // and a play_ field read later overwrites it, so the play_ value wins in either
                // order.
                if (null == iapProducts.purchasesDescription) {
                    iapProducts.purchasesDescription = reader.nextString();
                } else {
                    reader.skipValue();
                }
            } else if ("subscription_products".equals(name)) {
                if (null == iapProducts.subscriptionProducts) {
                    iapProducts.subscriptionProducts = parseIapSubscriptionProducts(reader);
                } else {
                    reader.skipValue();
                }
            } else {
                // skip unknown fields
                reader.skipValue();
            }
        }

        // An iap_products object always yields an IapProducts, even when none of its fields are
        // known.
        issue.iapProducts = iapProducts;

        reader.endObject();
    }

    private static IapProducts.SubscriptionProduct[] parseIapSubscriptionProducts(final JsonReader reader) throws IOException {
        IapProducts.SubscriptionProduct subscriptionProduct;
        final List<IapProducts.SubscriptionProduct> subscriptionProductList = new ArrayList<IapProducts.SubscriptionProduct>();
        String name;

        reader.beginArray();

        while (reader.hasNext()) {
            subscriptionProduct = new IapProducts.SubscriptionProduct();
            reader.beginObject();

            while (reader.hasNext()) {
                name = reader.nextName();
                if ("kind".equals(name)) {
                    subscriptionProduct.kind = reader.nextString();
                } else if ("identifier".equals(name)) {
                    subscriptionProduct.identifier = reader.nextString().toLowerCase(Locale.US);
                } else if ("autorenewing".equals(name)) {
                    subscriptionProduct.autorenewing = reader.nextBoolean();
                } else if ("months".equals(name)) {
                    subscriptionProduct.months = reader.nextInt();
                } else if ("product_tags".equals(name)) {
                    final List<String> tagsList;

                    reader.beginArray();
                    tagsList = new ArrayList<String>();
                    // parse product tags
                    while (reader.hasNext()) {
                        tagsList.add(reader.nextString());
                    }
                    reader.endArray();

                    // Tags keep their JSON order.
                    subscriptionProduct.productTags = tagsList.toArray(new String[tagsList.size()]);
                } else {
                    // skip unknown fields
                    reader.skipValue();
                }
            }
            subscriptionProductList.add(subscriptionProduct);
            reader.endObject();
        }
        reader.endArray();

        // Sorted by months ascending; Collections.sort is stable, so equal months keep their JSON
        // order, e.g. 12, 1, 3 becomes 1, 3, 12.
        sortSubscriptionProducts(subscriptionProductList);

        return subscriptionProductList.toArray(new IapProducts.SubscriptionProduct[subscriptionProductList.size()]);
    }

    private static void sortSubscriptionProducts(final List<IapProducts.SubscriptionProduct> list) {
        Collections.sort(list, (o1, o2) -> Integer.compare(o1.months, o2.months));
    }

    private boolean parseCover(final JsonReader reader, final RemoteIssue issue) throws IOException {
        String url = null;
        // Width and height default to 0 when absent, so a cover with only a url gets a 0 by 0
        // IntSize.
        int width = 0;
        int height = 0;
        String name;

        reader.beginObject();

        while (reader.hasNext()) {
            name = reader.nextName();
            if ("url".equals(name)) {
                url = reader.nextString();
            } else if ("width".equals(name)){
                width = reader.nextInt();
            } else if ("height".equals(name)) {
                height = reader.nextInt();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        // Do not accept issue without cover URL
        if (url != null && !url.isEmpty()) {
            issue.coverImageUrl = url;
            issue.coverImageSize = new IntSize(width, height);
            return true;
        } else {
            // Returning false makes parseIssue skip the whole issue; the fields read so far appear
            // in the log.
            Log.error("URL is missing. issue: " + issue);
            return false;
        }
    }


    /**
     * Reads metadata_version and package_version as ints; absent keys leave the RemoteIssue values
     * untouched.
     */
    private void parseVersionState(final JsonReader reader, final RemoteIssue issue) throws IOException {
        String name;

        reader.beginObject();

        while (reader.hasNext()) {
            name = reader.nextName();
            if ("metadata_version".equals(name)) {
                issue.metadataVersion = reader.nextInt();
            } else if ("package_version".equals(name)) {
                issue.packageVersion = reader.nextInt();
            } else {
                // skip unknown fields
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * This interface allows the variant parsing to be defined by the owner
     */
    public interface VariantSelector {
        /**
         * @param type Variant type
         * @return true if the variant may be known
         */
        boolean shouldParseVariant(String type);

        /**
         * @param remoteIssue Issue the variant belongs to
         * @param variant New variant
         */
        void onVariant(RemoteIssue remoteIssue, RemoteIssue.Variant variant);

        /**
         * Called right before each issue node is parsed.
         */
        void reset();
    }

}
