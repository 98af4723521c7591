/*
 * Converts TeaserModel objects to and from JSON objects through Moshi, handing each property to a
 * sub-adapter for its type. fromJson reads keys in any order into local variables. It rejects a
 * null or missing value for displayDate, mainHeader, hasVideo and theme, and records in the bit
 * mask mask0 which of the three defaulted properties (negative, links, showPaywall) were present.
 * If all three were present it calls the TeaserModel constructor directly; otherwise it calls the
 * synthetic defaults constructor by reflection and caches that lookup in constructorRef. toJson
 * writes all twenty properties in one fixed order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All sub-adapters are resolved from the given Moshi instance once, in the property initializers,
 * so a type that has no adapter fails when this adapter is built, not when the first object is
 * read.
 */
class TeaserModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeaserModel>() {
    /**
     * selectName returns a key's position in this list, so the order must match the branch numbers
     * in fromJson; it also follows the TeaserModel constructor's parameter order, which makes
     * negative (14), links (16) and showPaywall (18) the same numbers as their bits in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetId",
            "displayDate",
            "mainHeader",
            "ingress",
            "ingressIFrame",
            "vignette",
            "liveArticle",
            "picture",
            "hasVideo",
            "editorName",
            "category",
            "theme",
            "sectionTheme",
            "storyLogo",
            "negative",
            "externalUrl",
            "links",
            "paidType",
            "showPaywall",
            "peAnalyticsMetadata")

    /**
     * Uses the boxed Long type so that assetId can be null; the final string argument is the
     * property name Moshi uses in error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "assetId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "displayDate")

    /**
     * Shared by mainHeader and theme, which are both required non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "mainHeader")

    /**
     * One nullable String adapter is reused for ingress, editorName, category, sectionTheme,
     * storyLogo, externalUrl and paidType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ingress")

    private val nullableIFrameModelAdapter: JsonAdapter<IFrameModel?> =
            moshi.adapter(IFrameModel::class.java, emptySet(), "ingressIFrame")

    private val nullableVignetteModelAdapter: JsonAdapter<VignetteModel?> =
            moshi.adapter(VignetteModel::class.java, emptySet(), "vignette")

    private val nullableLiveArticleModelAdapter: JsonAdapter<LiveArticleModel?> =
            moshi.adapter(LiveArticleModel::class.java, emptySet(), "liveArticle")

    private val nullableBoaPictureModelAdapter: JsonAdapter<BoaPictureModel?> =
            moshi.adapter(BoaPictureModel::class.java, emptySet(), "picture")

    /**
     * Shared by hasVideo, negative and showPaywall, all three non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "hasVideo")

    /**
     * Each element of links is itself a TeaserModel, so reading links decodes nested teasers with
     * a TeaserModel adapter from the same Moshi instance.
     */
    private val listOfTeaserModelAdapter: JsonAdapter<List<TeaserModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TeaserModel::class.java),
            emptySet(), "links")

    private val nullablePeAnalyticsMetadataModelAdapter: JsonAdapter<PeAnalyticsMetadataModel?> =
            moshi.adapter(PeAnalyticsMetadataModel::class.java, emptySet(),
            "peAnalyticsMetadata")

    @Volatile
    private var constructorRef: Constructor<TeaserModel>? = null

    override fun toString(): String {
        // Capacity 33 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 11 for the class name and 1 for the closing parenthesis.
        val s = StringBuilder(33)
                .append("GeneratedJsonAdapter(").append("TeaserModel").append(')')
                .toString()
        return s
    }

    /**
     * Expects the reader to be at the start of a JSON object and leaves it just past the matching
     * end. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TeaserModel {
        var displayDate: Long? = null
        var mainHeader: String? = null
        var hasVideo: Boolean? = null
        var theme: String? = null
        // negative and showPaywall start as false and links starts as null. These starting values
        // reach a constructor only on the reflective path, where the still-set mask bits make it
        // use the declared defaults instead.
        var negative: Boolean? = false
        var links: List<TeaserModel>? = null
        var showPaywall: Boolean? = false
        // All 32 bits start set. Reading negative, links or showPaywall clears bit 14, 16 or 18
        // respectively.
        var mask0 = -1
        // Nullable properties stay null when their key is absent.
        var assetId: Long? = null
        var ingress: String? = null
        var ingressIFrame: IFrameModel? = null
        var vignette: VignetteModel? = null
        var liveArticle: LiveArticleModel? = null
        var picture: BoaPictureModel? = null
        var editorName: String? = null
        var category: String? = null
        var sectionTheme: String? = null
        var storyLogo: String? = null
        var externalUrl: String? = null
        var paidType: String? = null
        var peAnalyticsMetadata: PeAnalyticsMetadataModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // assetId
                    assetId = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    // displayDate
                    displayDate = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here. A key that is
                    // absent altogether fails after the loop with a missing-property error.
                    if (displayDate == null) {
                        throw Util.unexpectedNull("displayDate", "displayDate", reader)
                    }
                }
                2 -> {
                    // mainHeader
                    mainHeader = stringAdapter.fromJson(reader)
                    if (mainHeader == null) {
                        throw Util.unexpectedNull("mainHeader", "mainHeader", reader)
                    }
                }
                3 -> {
                    // ingress
                    ingress = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // ingressIFrame
                    ingressIFrame = nullableIFrameModelAdapter.fromJson(reader)
                }
                5 -> {
                    // vignette
                    vignette = nullableVignetteModelAdapter.fromJson(reader)
                }
                6 -> {
                    // liveArticle
                    liveArticle = nullableLiveArticleModelAdapter.fromJson(reader)
                }
                7 -> {
                    // picture
                    picture = nullableBoaPictureModelAdapter.fromJson(reader)
                }
                8 -> {
                    // hasVideo
                    hasVideo = booleanAdapter.fromJson(reader)
                    if (hasVideo == null) {
                        throw Util.unexpectedNull("hasVideo", "hasVideo", reader)
                    }
                }
                9 -> {
                    // editorName
                    editorName = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    // category
                    category = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    // theme
                    theme = stringAdapter.fromJson(reader)
                    if (theme == null) {
                        throw Util.unexpectedNull("theme", "theme", reader)
                    }
                }
                12 -> {
                    // sectionTheme
                    sectionTheme = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    // storyLogo
                    storyLogo = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    // negative
                    negative = booleanAdapter.fromJson(reader)
                    if (negative == null) {
                        throw Util.unexpectedNull("negative", "negative", reader)
                    }
                    // 0xffffbfff has only bit 14 clear, so this marks negative as supplied by the
                    // JSON.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // externalUrl
                    externalUrl = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    // links
                    links = listOfTeaserModelAdapter.fromJson(reader)
                    if (links == null) {
                        throw Util.unexpectedNull("links", "links", reader)
                    }
                    // 0xfffeffff has only bit 16 clear, marking links as supplied.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // paidType
                    paidType = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    // showPaywall
                    showPaywall = booleanAdapter.fromJson(reader)
                    if (showPaywall == null) {
                        throw Util.unexpectedNull("showPaywall", "showPaywall", reader)
                    }
                    // 0xfffbffff has only bit 18 clear, marking showPaywall as supplied.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    // peAnalyticsMetadata
                    peAnalyticsMetadata =
                            nullablePeAnalyticsMetadataModelAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 because the key matched no option. skipValue discards
                    // the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffabfff is every bit set except 14, 16 and 18, so the direct call runs only when all
        // three defaulted keys were read. For example, JSON with negative and links but no
        // showPaywall leaves mask0 at 0xfffebfff and goes to the reflective path.
        if (mask0 == 0xfffabfff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TeaserModel(
                    assetId = assetId,
                    displayDate = displayDate ?: throw Util.missingProperty("displayDate",
                            "displayDate", reader),
                    mainHeader = mainHeader ?: throw Util.missingProperty("mainHeader",
                            "mainHeader", reader),
                    ingress = ingress,
                    ingressIFrame = ingressIFrame,
                    vignette = vignette,
                    liveArticle = liveArticle,
                    picture = picture,
                    hasVideo = hasVideo ?: throw Util.missingProperty("hasVideo", "hasVideo",
                            reader),
                    editorName = editorName,
                    category = category,
                    theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
                    sectionTheme = sectionTheme,
                    storyLogo = storyLogo,
                    negative = negative!!,
                    externalUrl = externalUrl,
                    links = links!!,
                    paidType = paidType,
                    showPaywall = showPaywall!!,
                    peAnalyticsMetadata = peAnalyticsMetadata
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TeaserModel>? = this.constructorRef ?:
                    TeaserModel::class.java.getDeclaredConstructor(
                            Long::class.javaObjectType,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            IFrameModel::class.java,
                            VignetteModel::class.java,
                            LiveArticleModel::class.java,
                            BoaPictureModel::class.java,
                            Boolean::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            List::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            PeAnalyticsMetadataModel::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The class list in the lookup above must match TeaserModel's parameter types exactly,
            // followed by the int mask and the marker type. Each bit still set in mask0 makes the
            // synthetic constructor ignore the passed value and use the declared default, so the
            // placeholder false or null for an absent defaulted key is never used. Required
            // properties are still checked for null before the call.
            val localInstance = localConstructor!!.newInstance(
                    assetId,
                    displayDate ?: throw Util.missingProperty("displayDate", "displayDate", reader),
                    mainHeader ?: throw Util.missingProperty("mainHeader", "mainHeader", reader),
                    ingress,
                    ingressIFrame,
                    vignette,
                    liveArticle,
                    picture,
                    hasVideo ?: throw Util.missingProperty("hasVideo", "hasVideo", reader),
                    editorName,
                    category,
                    theme ?: throw Util.missingProperty("theme", "theme", reader),
                    sectionTheme,
                    storyLogo,
                    negative,
                    externalUrl,
                    links,
                    paidType,
                    showPaywall,
                    peAnalyticsMetadata,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
            return localInstance
        }
    }

    /**
     * A null value throws instead of being written as JSON null; callers that need nulls wrap this
     * adapter with nullSafe(). Whether null-valued nullable properties appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TeaserModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assetId")
        nullableLongAdapter.toJson(writer, value_.assetId)
        writer.name("displayDate")
        longAdapter.toJson(writer, value_.displayDate)
        writer.name("mainHeader")
        stringAdapter.toJson(writer, value_.mainHeader)
        writer.name("ingress")
        nullableStringAdapter.toJson(writer, value_.ingress)
        writer.name("ingressIFrame")
        nullableIFrameModelAdapter.toJson(writer, value_.ingressIFrame)
        writer.name("vignette")
        nullableVignetteModelAdapter.toJson(writer, value_.vignette)
        writer.name("liveArticle")
        nullableLiveArticleModelAdapter.toJson(writer, value_.liveArticle)
        writer.name("picture")
        nullableBoaPictureModelAdapter.toJson(writer, value_.picture)
        writer.name("hasVideo")
        booleanAdapter.toJson(writer, value_.hasVideo)
        writer.name("editorName")
        nullableStringAdapter.toJson(writer, value_.editorName)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("theme")
        stringAdapter.toJson(writer, value_.theme)
        writer.name("sectionTheme")
        nullableStringAdapter.toJson(writer, value_.sectionTheme)
        writer.name("storyLogo")
        nullableStringAdapter.toJson(writer, value_.storyLogo)
        writer.name("negative")
        booleanAdapter.toJson(writer, value_.negative)
        writer.name("externalUrl")
        nullableStringAdapter.toJson(writer, value_.externalUrl)
        writer.name("links")
        // Each nested teaser in links is written as a full object by the TeaserModel adapter.
        listOfTeaserModelAdapter.toJson(writer, value_.links)
        writer.name("paidType")
        nullableStringAdapter.toJson(writer, value_.paidType)
        writer.name("showPaywall")
        booleanAdapter.toJson(writer, value_.showPaywall)
        writer.name("peAnalyticsMetadata")
        nullablePeAnalyticsMetadataModelAdapter.toJson(writer, value_.peAnalyticsMetadata)
        writer.endObject()
    }
}
