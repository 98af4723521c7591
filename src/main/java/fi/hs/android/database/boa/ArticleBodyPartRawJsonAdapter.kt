/*
 * Reads and writes ArticleBodyPartRaw as a JSON object through Moshi. The per-type adapters are
 * looked up once from the Moshi instance at construction and shared by fromJson and toJson. The
 * options table maps each known key to an index, and fromJson's when branches depend on that
 * index. fromJson gathers values into locals, skips unknown keys and then builds the object; only
 * type must be present and non-null. body and listContent use a list adapter of ArticleBodyPartRaw
 * itself, so nested parts are read and written through the same kind of adapter. toJson writes all
 * twenty-one keys in one fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleBodyPartRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleBodyPartRaw>() {
    /**
     * selectName returns a key's position in this list, so each when branch in fromJson is tied to
     * it; for example "level" is index 11 and fills _level. A new key must be appended here and
     * given a branch with its new index, or existing indices shift.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("type",
        "content", "crumbs", "title", "body", "img", "video", "alignment", "src",
        "width", "height", "level", "quoteType", "listContent", "listType",
        "iframeUrlWithConsent", "iframeUrlWithoutConsent", "text", "label", "iframeTypeName", "requiresConsent")

    /**
     * This non-null String adapter is used only for type, which is the one required property.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * This single nullable String adapter is shared by every optional text field, from content and
     * title to label and iframeTypeName.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * A JSON null for crumbs gives a null list, not an empty one.
     */
    @JvmField
    val nullableListOfCrumbModelAdapter: JsonAdapter<List<CrumbModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CrumbModel::class.java),
            emptySet(), "crumbs")

    /**
     * This adapter is shared by body and listContent, which both hold nested parts.
     */
    @JvmField
    val nullableListOfArticleBodyPartRawAdapter: JsonAdapter<List<ArticleBodyPartRaw>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ArticleBodyPartRaw::class.java),
            emptySet(), "body")

    @JvmField
    val nullableBoaPictureModelAdapter: JsonAdapter<BoaPictureModel?> =
        moshi.adapter(BoaPictureModel::class.java, emptySet(), "img")

    @JvmField
    val nullableVideoModelAdapter: JsonAdapter<VideoModel?> =
        moshi.adapter(VideoModel::class.java, emptySet(), "video")

    /**
     * javaObjectType asks for the boxed Integer, so the adapter can return null; width, height and
     * level all share it.
     */
    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    /**
     * The boxed Boolean lets requiresConsent stay null when the JSON gives null.
     */
    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requiresConsent")

    /**
     * 40 is exactly the length of the built text: 21 for the prefix, 18 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ArticleBodyPartRaw").append(')')
    }


    /**
     * Every local starts as null, so a key that is absent leaves its field null. If a key repeats,
     * the last value read wins.
     */
    override fun fromJson(reader: JsonReader): ArticleBodyPartRaw {
        reader.beginObject()
        var _type: String? = null
        var _content: String? = null
        var _crumbs: List<CrumbModel>? = null
        var _title: String? = null
        var _body: List<ArticleBodyPartRaw>? = null
        var _img: BoaPictureModel? = null
        var _video: VideoModel? = null
        var _alignment: String? = null
        var _src: String? = null
        var _width: Int? = null
        var _height: Int? = null
        var _level: Int? = null
        var _quoteType: String? = null
        var _listContent: List<ArticleBodyPartRaw>? = null
        var _listType: String? = null
        var _iframeUrlWithConsent: String? = null
        var _iframeUrlWithoutConsent: String? = null
        var _text: String? = null
        var _label: String? = null
        var _iframeTypeName: String? = null
        var _requiresConsent: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for type fails here at once, while an absent type is caught only
                    // after the loop.
                    _type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader)
                }
                1 -> {
                    _content = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    _crumbs = nullableListOfCrumbModelAdapter.fromJson(reader)
                }
                3 -> {
                    _title = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    _body = nullableListOfArticleBodyPartRawAdapter.fromJson(reader)
                }
                5 -> {
                    _img = nullableBoaPictureModelAdapter.fromJson(reader)
                }
                6 -> {
                    _video = nullableVideoModelAdapter.fromJson(reader)
                }
                7 -> {
                    _alignment = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    _src = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    _width = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    _height = nullableIntAdapter.fromJson(reader)
                }
                11 -> {
                    _level = nullableIntAdapter.fromJson(reader)
                }
                12 -> {
                    _quoteType = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    _listContent = nullableListOfArticleBodyPartRawAdapter.fromJson(reader)
                }
                14 -> {
                    _listType = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    _iframeUrlWithConsent = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    _iframeUrlWithoutConsent = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    _text = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    _label = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    _iframeTypeName = nullableStringAdapter.fromJson(reader)
                }

                // requiresConsent has no block braces, unlike the other branches, but it behaves
                // the same way.
                20 -> _requiresConsent = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well, including any nested object or array, leaves the
                    // reader on the next name.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, so a caller reading a list of parts can go on to the
        // next element.
        reader.endObject()
        // type is the only argument that is checked. For example, {"content":"x"} with no type
        // throws missingProperty here, while every other absent key becomes null.
        return ArticleBodyPartRaw(
            type = _type ?: throw Util.missingProperty("type", "type", reader),
            content = _content,
            crumbs = _crumbs,
            title = _title,
            body = _body,
            img = _img,
            video = _video,
            alignment = _alignment,
            src = _src,
            width = _width,
            height = _height,
            level = _level,
            quoteType = _quoteType,
            listContent = _listContent,
            listType = _listType,
            iframeUrlWithConsent = _iframeUrlWithConsent,
            iframeUrlWithoutConsent = _iframeUrlWithoutConsent,
            text = _text,
            label = _label,
            iframeTypeName = _iframeTypeName,
            requiresConsent = _requiresConsent
        )
    }

    /**
     * The value itself must be non-null, but each of its nullable fields is still handed to its
     * adapter and key.
     */
    override fun toJson(writer: JsonWriter, value: ArticleBodyPartRaw?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in the same order as options, although fromJson accepts them in any
        // order.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("crumbs")
        nullableListOfCrumbModelAdapter.toJson(writer, value.crumbs)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("body")
        nullableListOfArticleBodyPartRawAdapter.toJson(writer, value.body)
        writer.name("img")
        nullableBoaPictureModelAdapter.toJson(writer, value.img)
        writer.name("video")
        nullableVideoModelAdapter.toJson(writer, value.video)
        writer.name("alignment")
        nullableStringAdapter.toJson(writer, value.alignment)
        writer.name("src")
        nullableStringAdapter.toJson(writer, value.src)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value.level)
        writer.name("quoteType")
        nullableStringAdapter.toJson(writer, value.quoteType)
        writer.name("listContent")
        nullableListOfArticleBodyPartRawAdapter.toJson(writer, value.listContent)
        writer.name("listType")
        nullableStringAdapter.toJson(writer, value.listType)
        writer.name("iframeUrlWithConsent")
        nullableStringAdapter.toJson(writer, value.iframeUrlWithConsent)
        writer.name("iframeUrlWithoutConsent")
        nullableStringAdapter.toJson(writer, value.iframeUrlWithoutConsent)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("iframeTypeName")
        nullableStringAdapter.toJson(writer, value.iframeTypeName)
        writer.name("requiresConsent")
        nullableBooleanAdapter.toJson(writer, value.requiresConsent)
        writer.endObject()
    }
}
