/*
 * Reads and writes PapersRaw as a JSON object with the keys edition, papers and analyticsMetadata.
 * Each value is delegated to a nested adapter obtained from Moshi when the adapter is built.
 * fromJson gathers the values in any order, skips unknown keys, and builds the result after the
 * object closes. papers and analyticsMetadata are required, so they throw when missing or null,
 * while edition may be absent or null. toJson refuses a null PapersRaw and writes the three keys
 * in a fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for [fi.hs.android.database.boa.PapersRaw].
 */
@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
    "PublicApiImplicitType",
    "UnnecessaryOptInAnnotation",
)
internal class PapersRawJsonAdapter(moshi: Moshi) : JsonAdapter<PapersRaw>() {
    /**
     * The index order 0 edition, 1 papers, 2 analyticsMetadata must match the when branches in
     * fromJson.
     */
    private val options: Options = Options.of("edition", "papers", "analyticsMetadata")

    /**
     * This adapter is typed nullable because edition is the one optional field.
     */
    private val nullableEditionCoverModelWrapperAdapter:
            JsonAdapter<EditionCoverModelWrapper?> = moshi.adapter(EditionCoverModelWrapper::class.java,
            emptySet(), "edition")

    /**
     * A parameterized List<PaperModel> type lets Moshi pick the element adapter for PaperModel, so
     * each array item is read as a full PaperModel object.
     */
    private val listOfPaperModelAdapter: JsonAdapter<List<PaperModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PaperModel::class.java),
            emptySet(), "papers")

    private val analyticsMetadataModelAdapter: JsonAdapter<AnalyticsMetadataModel> =
            moshi.adapter(AnalyticsMetadataModel::class.java, emptySet(), "analyticsMetadata")

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PapersRaw").append(')')
    }

    public override fun fromJson(reader: JsonReader): PapersRaw = reader.run {
        var edition: EditionCoverModelWrapper? = null
        var papers: List<PaperModel>? = null
        var analyticsMetadata: AnalyticsMetadataModel? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // The result is assigned without a null check, and no missingProperty check
                // follows later. So both a JSON null and an absent edition key leave edition null.
                0 -> edition = nullableEditionCoverModelWrapperAdapter.fromJson(reader)
                // An explicit null papers array is rejected here. An empty array [] is accepted
                // and gives an empty list.
                1 -> papers = listOfPaperModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("papers", "papers", reader)
                // A null analyticsMetadata is rejected at once, as with papers.
                2 -> analyticsMetadata = analyticsMetadataModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("analyticsMetadata", "analyticsMetadata", reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Only the two required fields can throw here. For example, an object with only "edition"
        // fails on papers first.
        PapersRaw(
            edition = edition,
            papers = papers ?: throw Util.missingProperty("papers", "papers", reader),
            analyticsMetadata = analyticsMetadata ?: throw Util.missingProperty("analyticsMetadata",
                    "analyticsMetadata", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PapersRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // Keys are written in options order, and edition is handed to its adapter as is, even
            // when it is null.
            name("edition")
            nullableEditionCoverModelWrapperAdapter.toJson(writer, value_.edition)
            name("papers")
            listOfPaperModelAdapter.toJson(writer, value_.papers)
            name("analyticsMetadata")
            analyticsMetadataModelAdapter.toJson(writer, value_.analyticsMetadata)
            endObject()
        }
    }
}
