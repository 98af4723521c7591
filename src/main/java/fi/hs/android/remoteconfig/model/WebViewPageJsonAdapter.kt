/*
 * Converts WebViewPage objects to and from JSON objects with the six keys in options, handing each
 * value to a Moshi adapter that is obtained once in the constructor. fromJson reads the keys in
 * any order into local nullable variables and rejects null or missing values for name, id and url.
 * It also records in a bit mask whether topBarWidgets appeared. When that key appeared, the
 * primary constructor is called directly. Otherwise a reflective constructor that takes the mask
 * is looked up and cached in constructorRef, so WebViewPage supplies its own default. toJson
 * writes all six keys back in a fixed order.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import fi.hs.android.common.api.config.RemoteConfig

import java.lang.reflect.Constructor

// JSON adapter for WebViewPage, written in the form Moshi's code generator produces.
class WebViewPageJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewPage>() {
    /**
     * The order of these keys fixes the indexes that selectName returns in fromJson, so reordering
     * them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "name",
            "description",
            "id",
            "topBarWidgets",
            "splitTestVariant",
            "url"
    )

    /**
     * One instance serves the non-null fields name, id and url; the caller turns a null result
     * into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Used for description and splitTestVariant, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val listOfTopBarWidgetAdapter: JsonAdapter<List<RemoteConfig.Page.TopBarWidget>> =
            moshi.adapter<List<RemoteConfig.Page.TopBarWidget>>(
                    Types.newParameterizedType(List::class.java, RemoteConfig.Page.TopBarWidget::class.java),
                    emptySet(),
                    "topBarWidgets"
            )

    /**
     * Filled by the first fromJson call that lacks topBarWidgets. It is volatile so later calls on
     * other threads see the stored constructor, and concurrent first calls may each look it up
     * before one store wins.
     */
    @Volatile
    private var constructorRef: Constructor<WebViewPage>? = null

    override fun toString(): String {
        // The capacity of 33 is the exact length of GeneratedJsonAdapter(WebViewPage): 21 + 11 + 1
        // characters.
        return StringBuilder(33)
                .append("GeneratedJsonAdapter(")
                .append("WebViewPage")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): WebViewPage {
        var name: String? = null
        var description: String? = null
        var id: String? = null
        var topBarWidgets: List<RemoteConfig.Page.TopBarWidget>? = null
        var splitTestVariant: String? = null
        var url: String? = null

        // Bit 3 cleared means topBarWidgets was present; a set bit makes the constructor use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null name fails at once; an absent name is caught later by
                    // missingProperty.
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                3 -> {
                    topBarWidgets = listOfTopBarWidgetAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("topBarWidgets", "topBarWidgets", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    splitTestVariant = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    url = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("url", "url", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with only bit 3 cleared is 0xFFFFFFF7, which is -9, so this branch runs exactly when
        // topBarWidgets was read; the cast cannot fail because that branch already rejected null.
        if (mask0 == -9) {
            return WebViewPage(
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    description = description,
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    topBarWidgets = topBarWidgets as List<RemoteConfig.Page.TopBarWidget>,
                    splitTestVariant = splitTestVariant,
                    url = url ?: throw Util.missingProperty("url", "url", reader)
            )
        }
        // The parameter types mirror the six properties, followed by the int mask and the marker
        // argument of Kotlin's synthetic constructor for default values.
        val localConstructor = this.constructorRef ?: run {
            val parameterTypes = arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            WebViewPage::class.java.getDeclaredConstructor(*parameterTypes)
                    .apply { constructorRef = this }
        }

        val parameters = arrayOfNulls<Any>(8)
        // The required fields are checked here as well, because this path runs whenever
        // topBarWidgets is absent, whatever the other keys held.
        parameters[0] = name ?: throw Util.missingProperty("name", "name", reader)
        parameters[1] = description
        parameters[2] = id ?: throw Util.missingProperty("id", "id", reader)
        // This stays null while bit 3 is still set, so the constructor substitutes the default
        // list.
        parameters[3] = topBarWidgets
        parameters[4] = splitTestVariant
        parameters[5] = url ?: throw Util.missingProperty("url", "url", reader)
        parameters[6] = mask0
        parameters[7] = null

        return localConstructor.newInstance(*parameters)
    }

    override fun toJson(writer: JsonWriter, value_: WebViewPage?) {
        // Only non-null values are accepted; callers that need null support must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable fields are written even when null, so the writer's null setting decides whether
        // their keys appear in the output.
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
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
