/*
 * Converts SubscriptionDetailsModel to and from a JSON object with Moshi. fromJson reads keys in
 * any order by matching them against a fixed name table and hands each value to an int or
 * nullable-boolean adapter taken from the Moshi instance. It builds the model only after the
 * object ends. toJson writes all four keys in a fixed order and emits the boolean keys even when
 * their values are null.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionDetailsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionDetailsModel>() {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("legacyAdSubscriptionInfo",
        "isSubscriber", "isPremiumSubscriber", "isMiniSubscriber")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "legacyAdSubscriptionInfo")

    /**
     * One adapter serves all three flags; javaObjectType asks for the boxed Boolean, so a JSON
     * null decodes to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isSubscriber")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("SubscriptionDetailsModel").append(')') }

    override fun fromJson(reader: JsonReader): SubscriptionDetailsModel {
        var legacyAdSubscriptionInfo: Int? = null
        var isSubscriber: Boolean? = null
        var isPremiumSubscriber: Boolean? = null
        var isMiniSubscriber: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here, while an absent key is caught after the loop:
                // {"legacyAdSubscriptionInfo": null} fails with unexpectedNull, but {} fails with
                // missingProperty.
                0 -> legacyAdSubscriptionInfo =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legacyAdSubscriptionInfo",
                            "legacyAdSubscriptionInfo", reader)
                1 -> isSubscriber = nullableBooleanAdapter.fromJson(reader)
                2 -> isPremiumSubscriber = nullableBooleanAdapter.fromJson(reader)
                3 -> isMiniSubscriber = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are read and discarded along with their values, so extra fields
                    // in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionDetailsModel(
            legacyAdSubscriptionInfo = legacyAdSubscriptionInfo
                     ?: throw Util.missingProperty("legacyAdSubscriptionInfo",
                        "legacyAdSubscriptionInfo", reader),
            isSubscriber = isSubscriber,
            isPremiumSubscriber = isPremiumSubscriber,
            isMiniSubscriber = isMiniSubscriber
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionDetailsModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("legacyAdSubscriptionInfo")
        intAdapter.toJson(writer, value_.legacyAdSubscriptionInfo)
        writer.name("isSubscriber")
        nullableBooleanAdapter.toJson(writer, value_.isSubscriber)
        writer.name("isPremiumSubscriber")
        nullableBooleanAdapter.toJson(writer, value_.isPremiumSubscriber)
        writer.name("isMiniSubscriber")
        nullableBooleanAdapter.toJson(writer, value_.isMiniSubscriber)
        writer.endObject()
    }
}
