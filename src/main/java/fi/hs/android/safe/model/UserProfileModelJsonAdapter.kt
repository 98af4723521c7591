/*
 * Reads and writes UserProfileModel as a JSON object with nine known keys, using one delegate
 * adapter per property type from the given Moshi instance. fromJson walks the object once, storing
 * each matched value in a local and tracking in mask0 which of the four parameters with defaults
 * were read. It then checks that every required value was present. If all four defaulted
 * parameters were read, it calls the primary constructor; otherwise it calls a reflective defaults
 * constructor, cached in constructorRef, and passes the mask. toJson writes the same keys back in
 * a fixed order.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileModel>() {
    /**
     * selectName returns the position of a matched key in this list, so the order here must match
     * the branches in fromJson: 0 is userName through 8 is articlePermissions, and any other key
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userName", "odcValue",
            "hashedAccountId", "accountIdEncoded", "adId", "entitlements", "subscribedFeatures",
            "subscriptionDetails", "articlePermissions")

    /**
     * Shared by userName, hashedAccountId, accountIdEncoded and adId, where a JSON null is kept as
     * a null value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userName")

    /**
     * Same String type as above, but at the odcValue call site a JSON null is turned into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "odcValue")

    private val listOfEntitlementModelAdapter: JsonAdapter<List<EntitlementModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EntitlementModel::class.java),
            emptySet(), "entitlements")

    /**
     * Bound to the constructor parameter _subscribedFeatures, while fromJson and toJson use the
     * JSON key subscribedFeatures.
     */
    private val mapOfStringSubscribedFeatureModelAdapter:
            JsonAdapter<Map<String, SubscribedFeatureModel>> = moshi.adapter(Types.newParameterizedType(
            Map::class.java, String::class.java, SubscribedFeatureModel::class.java),
            emptySet(), "_subscribedFeatures")

    private val subscriptionDetailsModelAdapter: JsonAdapter<SubscriptionDetailsModel> =
            moshi.adapter(SubscriptionDetailsModel::class.java, emptySet(), "subscriptionDetails")

    private val mapOfStringSetOfStringAdapter: JsonAdapter<Map<String, Set<String>>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(Set::class.java, String::class.java)),
            emptySet(), "articlePermissions")

    /**
     * The reflective defaults constructor is looked up on first need and then reused. Two threads
     * racing here may both look it up, and each stores an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<UserProfileModel>? = null

    /**
     * The capacity of 38 is exactly the length of GeneratedJsonAdapter(UserProfileModel): 21 + 16
     * + 1 characters.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("UserProfileModel").append(')') }

    override fun fromJson(reader: JsonReader): UserProfileModel {
        var userName: String? = null
        var odcValue: String? = null
        var hashedAccountId: String? = null
        var accountIdEncoded: String? = null
        var adId: String? = null
        var entitlements: List<EntitlementModel>? = null
        var _subscribedFeatures: Map<String, SubscribedFeatureModel>? = null
        var subscriptionDetails: SubscriptionDetailsModel? = null
        var articlePermissions: Map<String, Set<String>>? = null
        // Starts with all 32 bits set. Reading one of the four defaulted parameters clears bit n
        // for parameter n, so a bit still set afterwards means that parameter takes its default.
        // Bits of required parameters are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values. A repeated key overwrites the
            // earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so userName becomes null rather
                    // than its default.
                    userName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                // For required properties, a JSON null throws unexpectedNull here, while an absent
                // key throws missingProperty after the loop.
                1 -> odcValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "odcValue", "odcValue", reader)
                2 -> {
                    hashedAccountId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004.inv())
                }
                3 -> {
                    accountIdEncoded = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008.inv())
                }
                4 -> {
                    adId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000010.inv())
                }
                5 -> entitlements = listOfEntitlementModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("entitlements", "entitlements", reader)
                // Reads the JSON key subscribedFeatures into the parameter _subscribedFeatures,
                // and error messages name both.
                6 -> _subscribedFeatures = mapOfStringSubscribedFeatureModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("_subscribedFeatures", "subscribedFeatures",
                        reader)
                7 -> subscriptionDetails = subscriptionDetailsModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscriptionDetails", "subscriptionDetails",
                        reader)
                8 -> articlePermissions = mapOfStringSetOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("articlePermissions", "articlePermissions",
                        reader)
            }
        }
        reader.endObject()
        // Every parameter with a default value was present, so the primary constructor can be used.
        if (mask0 == 0xffffffe2.toInt()) {
            return UserProfileModel(
                    userName = userName,
                    odcValue = odcValue ?: throw Util.missingProperty("odcValue", "odcValue",
                        reader),
                    hashedAccountId = hashedAccountId,
                    accountIdEncoded = accountIdEncoded,
                    adId = adId,
                    entitlements = entitlements ?: throw
                        Util.missingProperty("entitlements", "entitlements", reader),
                    _subscribedFeatures = _subscribedFeatures ?: throw
                        Util.missingProperty("_subscribedFeatures", "subscribedFeatures", reader),
                    subscriptionDetails = subscriptionDetails ?: throw
                        Util.missingProperty("subscriptionDetails", "subscriptionDetails", reader),
                    articlePermissions = articlePermissions ?: throw
                        Util.missingProperty("articlePermissions", "articlePermissions", reader)
            )
        }
        // Otherwise use the synthetic defaults constructor, passing the mask of missing parameters.
        @Suppress("UNCHECKED_CAST") val constructor =
                constructorRef ?: UserProfileModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java, Map::class.java,
                SubscriptionDetailsModel::class.java, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
        // The arguments follow the parameter types looked up above: the nine values, then mask0,
        // then null for the marker parameter. The required-property checks repeat because either
        // constructor path may run.
        return constructor.newInstance(userName, odcValue ?: throw
                Util.missingProperty("odcValue", "odcValue", reader), hashedAccountId,
                accountIdEncoded, adId, entitlements ?: throw
                Util.missingProperty("entitlements", "entitlements", reader),
                _subscribedFeatures ?: throw Util.missingProperty("_subscribedFeatures",
                "subscribedFeatures", reader), subscriptionDetails ?: throw
                Util.missingProperty("subscriptionDetails", "subscriptionDetails", reader),
                articlePermissions ?: throw Util.missingProperty("articlePermissions",
                "articlePermissions", reader), mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: UserProfileModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all nine keys in a fixed order, including null ones; whether a null value
        // actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("odcValue")
        stringAdapter.toJson(writer, value_.odcValue)
        writer.name("hashedAccountId")
        nullableStringAdapter.toJson(writer, value_.hashedAccountId)
        writer.name("accountIdEncoded")
        nullableStringAdapter.toJson(writer, value_.accountIdEncoded)
        writer.name("adId")
        nullableStringAdapter.toJson(writer, value_.adId)
        writer.name("entitlements")
        listOfEntitlementModelAdapter.toJson(writer, value_.entitlements)
        writer.name("subscribedFeatures")
        mapOfStringSubscribedFeatureModelAdapter.toJson(writer, value_._subscribedFeatures)
        writer.name("subscriptionDetails")
        subscriptionDetailsModelAdapter.toJson(writer, value_.subscriptionDetails)
        writer.name("articlePermissions")
        mapOfStringSetOfStringAdapter.toJson(writer, value_.articlePermissions)
        writer.endObject()
    }
}
