/*
 * Turns a JSON object into a FeaturePage and back with Moshi. fromJson walks the object's keys
 * through the options table and hands each value to one of four delegate adapters, taken from the
 * Moshi instance at construction. It records in a bitmask whether topBarWidgets was seen. If it
 * was, the primary constructor is called directly; if not, a reflective defaults constructor
 * receives the mask so the class's own default applies, and that constructor is cached in
 * constructorRef after its first lookup. toJson writes all six properties in a fixed order.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import fi.hs.android.common.api.config.RemoteConfig.Page.FeatureType
import fi.hs.android.common.api.config.RemoteConfig.Page.TopBarWidget

import java.lang.reflect.Constructor

class FeaturePageJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturePage>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * these names must be matched in the when branches.
     */
    private val options: JsonReader.Options =
    JsonReader.Options.of("name", "description", "id", "topBarWidgets", "splitTestVariant",
        "featureType")

    /**
     * Serves both name and id; it yields null for a JSON null, which fromJson turns into an error
     * for those two required fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    private val listOfTopBarWidgetAdapter: JsonAdapter<List<TopBarWidget>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TopBarWidget::class.java), emptySet(), "topBarWidgets")

    private val featureTypeAdapter: JsonAdapter<FeatureType> =
            moshi.adapter(FeatureType::class.java, emptySet(), "featureType")

    /**
     * Holds the reflective defaults constructor across calls; it is volatile so a lookup made on
     * one thread is seen by others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FeaturePage>? = null

    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(").append("FeaturePage").append(')').toString()

    override fun fromJson(reader: JsonReader): FeaturePage {
        // Bit 3 is cleared once topBarWidgets has been read; a set bit means "use the default".
        var mask0 = -1
        var name: String? = null
        var description: String? = null
        var id: String? = null
        var topBarWidgets: List<TopBarWidget>? = null
        var splitTestVariant: String? = null
        var featureType: FeatureType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, of any shape, are skipped so extra fields in
                    // the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                3 -> {
                    // A JSON null here is rejected rather than treated as absent; only a missing
                    // key leaves bit 3 set and lets the default apply.
                    topBarWidgets = listOfTopBarWidgetAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("topBarWidgets", "topBarWidgets", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> splitTestVariant = nullableStringAdapter.fromJson(reader)
                5 -> featureType = featureTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("featureType", "featureType",
                        reader)
            }
        }
        reader.endObject()

        // -1 with bit 3 (value 8) cleared is -9, so this holds exactly when topBarWidgets
        // appeared; a repeated key just overwrites the earlier value and keeps the bit cleared.
        if (mask0 == -9) {
            // Every defaulted property was present, so the primary constructor can be used.
            return FeaturePage(
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    description = description,
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    topBarWidgets = topBarWidgets as List<TopBarWidget>,
                    splitTestVariant = splitTestVariant,
                    featureType = featureType ?: throw Util.missingProperty("featureType",
                            "featureType", reader)
            )
        }

        // Some defaulted property was absent; let the synthetic defaults constructor fill it in.
        val localConstructor: Constructor<FeaturePage> = this.constructorRef
                ?: FeaturePage::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, List::class.java, String::class.java,
                        FeatureType::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Here the mask is still -1, so bit 3 asks for the default, and the marker slot is passed
        // as null; a missing name, id or featureType still throws while the arguments are
        // evaluated, before the constructor runs.
        return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                description,
                id ?: throw Util.missingProperty("id", "id", reader),
                topBarWidgets,
                splitTestVariant,
                featureType ?: throw Util.missingProperty("featureType", "featureType", reader),
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeaturePage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table; whether a null description or
        // splitTestVariant appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("topBarWidgets")
        listOfTopBarWidgetAdapter.toJson(writer, value_.topBarWidgets)
        writer.name("splitTestVariant")
        nullableStringAdapter.toJson(writer, value_.splitTestVariant)
        writer.name("featureType")
        featureTypeAdapter.toJson(writer, value_.featureType)
        writer.endObject()
    }
}
