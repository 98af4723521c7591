/*
 * Reads and writes FollowedTagsModelWrapper as a JSON object with one key, followedTags, whose
 * value goes through the FollowedTagsModel adapter. The Kotlin property is called laneItem, so
 * error messages name both laneItem and followedTags.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FollowedTagsModelWrapperJsonAdapter(moshi: Moshi): JsonAdapter<FollowedTagsModelWrapper>() {
    /**
     * Only followedTags is recognised, and any other key, such as laneItem, is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("followedTags")
    private val followedTagsModelAdapter: JsonAdapter<FollowedTagsModel> =
        moshi.adapter(FollowedTagsModel::class.java, emptySet(), "laneItem")

    override fun toString(): String =
        StringBuilder(46).append("GeneratedJsonAdapter(").append("FollowedTagsModelWrapper").append(')').toString()

    override fun fromJson(reader: JsonReader): FollowedTagsModelWrapper {

        reader.beginObject()
        var laneItem: FollowedTagsModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value throws unexpectedNull. If the key repeats, the last object
                // read wins.
                0 -> laneItem = followedTagsModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("laneItem", "followedTags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without followedTags, such as {}, fails here with missingProperty.
        return FollowedTagsModelWrapper(laneItem ?: throw Util.missingProperty("laneItem", "followedTags", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FollowedTagsModelWrapper?) {
        // A null wrapper throws NullPointerException instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("followedTags")
        followedTagsModelAdapter.toJson(writer, value_.laneItem)
        writer.endObject()
    }
}
