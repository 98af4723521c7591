/*
 * Turns the entitlements part of a Dist auth response into an IssueAccessEntitlements value: a
 * true `everything` flag short-circuits to full access, otherwise the `guids` and `products`
 * arrays are parsed separately and handed to IssueAccessEntitlements.access. Malformed parts are
 * logged and skipped rather than failing the whole parse, but a missing array comes through as
 * null, not as an empty list.
 */
package fi.selbenix.editions.internal.entitlements

import fi.selbenix.common.DateFormatProvider
import fi.selbenix.common.Log
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/**
 * Parses entitlements as returned from the Dist authentication service.
 */
object DistEntitlementsParser {
    /**
     * Parse the entitlements json object into an IssueAccessEntitlements object.
     *
     * @param entitlementsJson Entitlements part of the auth response json containing, optionally, an `everything` key, a `guids` key and a `products` key
     * @return Null if entitlementsJson is null, otherwise an [IssueAccessEntitlements] object.
     */
    fun parseEntitlements(entitlementsJson: JSONObject?): IssueAccessEntitlements? {
        if (entitlementsJson == null) {
            Log.warn { "No entitlements" }
            return null
        }
        // optBoolean yields false when the key is absent or not a boolean, so only an explicit
        // true grants full access.
        return if (entitlementsJson.optBoolean("everything")) {
            // With full access, any other key is ignored; for example
            // {"everything":true,"guids":[...]} has length 2, so it is logged and the guids are
            // dropped.
            if (entitlementsJson.length() > 1) {
                Log.warn { "Unexpected amount of entitlements values when 'everything: true': $entitlementsJson" }
            }
            IssueAccessEntitlements.accessToEverything()
        } else {
            // Either list may be null here if its key is missing, and access() receives it
            // unchanged.
            val guids = parseGuids(entitlementsJson.optJSONArray("guids"))
            val products = parseProducts(entitlementsJson.optJSONArray("products"))
            IssueAccessEntitlements.access(guids, products)
        }
    }

    private fun parseGuids(guidsJson: JSONArray?): MutableList<String>? {
        if (guidsJson == null) return null

        // Returns an empty list, not null, when the array is present but has no elements.
        val guids = mutableListOf<String>()
        for (i in 0 until guidsJson.length()) {
            val guid = guidsJson.optString(i)
            if (guid != null) {
                guids.add(guid)
            } else {
                Log.warn { "Invalid guid at index $i" }
            }
        }
        return guids
    }

    private fun parseProducts(productsJson: JSONArray?): MutableList<IssueProductAccessEntitlement>? {
        if (productsJson == null) return null

        val products = mutableListOf<IssueProductAccessEntitlement>()
        for (i in 0 until productsJson.length()) {
            val productJson = productsJson.optJSONObject(i)
            // Non-object elements are skipped one at a time, so the other products in the array
            // are still kept.
            if (productJson == null) {
                Log.warn { "Invalid product json at index $i" }
                continue
            }
            // optString returns an empty string when `product_tag` is missing, so such a product
            // is kept with an empty tag.
            val productTag = productJson.optString("product_tag")
            val rangesJson = productJson.optJSONArray("ranges")
            // A single bad range invalidates the whole product, not just that range; for example
            // [{"from":"a","to":""}] fails the blank check, breaks out of the loop and drops the
            // product.
            var isValid = true
            // Stays null if `ranges` is absent or an empty array, so these two cases cannot be
            // told apart downstream.
            var ranges: MutableList<List<Date>>? = null
            if (rangesJson != null) {
                for (rangeIndex in 0 until rangesJson.length()) {
                    val rangeJson = rangesJson.optJSONObject(rangeIndex)
                    if (rangeJson == null) {
                        Log.warn { "Invalid range json at index $rangeIndex" }
                        isValid = false
                        break
                    }
                    val fromValue = rangeJson.optString("from")
                    val toValue = rangeJson.optString("to")
                    // A missing key also reads as an empty string through optString, so isBlank
                    // covers both absent and empty values.
                    if (fromValue.isBlank() || toValue.isBlank()) {
                        Log.warn { "Missing from and/or to fields: $rangeJson" }
                        isValid = false
                        break
                    }
                    val fromDate = DateFormatProvider.parseWithoutTimeZone(fromValue)
                    val toDate = DateFormatProvider.parseWithoutTimeZone(toValue)
                    if (fromDate == null ||toDate == null) {
                        Log.warn { "Could not parse dates: $rangeJson" }
                        isValid = false
                        break
                    }
                    if (ranges == null) {
                        ranges = mutableListOf()
                    }
                    // Each range is stored as a two-element list in the fixed order [from, to].
                    ranges.add(listOf<Date>(fromDate, toDate))
                }
            }
            if (!isValid) {
                Log.warn { "Invalid dict range: $productJson" }
                continue
            }
            products.add(IssueProductAccessEntitlement(productTag, ranges))
        }
        return products
    }
}
