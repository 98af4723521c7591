/*
 * Reads and writes ArchiveAvailabilityRaw as a JSON object with one required "years" array. Each
 * element is handed to a Moshi list adapter for ArchiveAvailabilityRawYear. Unknown keys are
 * skipped. A null "years" value and a missing "years" key both end in an exception.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Json adapter for using Moshi with [ArchiveAvailabilityRaw]
 *
 * @property options [JsonReader.Options]
 * @property listOfArchiveAvailabilityRawYearAdapter Mandatory list field adapter
 */
class ArchiveAvailabilityRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArchiveAvailabilityRaw>() {

    private val options = JsonReader.Options.of(
        "years"
    )

    /**
     * Types.newParameterizedType builds List<ArchiveAvailabilityRawYear>, so Moshi can find the
     * element adapter at runtime despite type erasure.
     */
    private val listOfArchiveAvailabilityRawYearAdapter = moshi.adapter<List<ArchiveAvailabilityRawYear>>(
        Types.newParameterizedType(
            List::class.java,
            ArchiveAvailabilityRawYear::class.java
        ),
        emptySet(),
        "years"
    )

    override fun toString() =
        StringBuilder(44)
            .append("GeneratedJsonAdapter(")
            .append("ArchiveAvailabilityRaw")
            .append(')')
            .toString()

    /**
     * Converts a Json object to [ArchiveAvailabilityRaw]
     *
     * @param reader Moshi json reader
     *
     * @return [ArchiveAvailabilityRaw]
     */
    override fun fromJson(reader: JsonReader): ArchiveAvailabilityRaw {

        reader.beginObject()
        var years: List<ArchiveAvailabilityRawYear>? = null

        while (reader.hasNext()) {
            // Index 0 is "years", the only entry in options; -1 means an unknown key.
            when (reader.selectName(options)) {

                0 -> years = listOfArchiveAvailabilityRawYearAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("years", "years", reader)

                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Throws missingProperty when the key never appeared. An empty array is accepted and
        // yields an empty list.
        return ArchiveAvailabilityRaw(
            years ?: throw Util.missingProperty("years", "years", reader)
        )
    }

    /**
     * Writes an object as json
     *
     * @param writer Moshi json writer
     * @param value_ [ArchiveAvailabilityRaw]
     */
    override fun toJson(writer: JsonWriter, value_: ArchiveAvailabilityRaw?) {

        // Null has to be handled by a nullSafe() wrapper before reaching here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("years")
        listOfArchiveAvailabilityRawYearAdapter.toJson(writer, value_.years)
        writer.endObject()
    }
}
