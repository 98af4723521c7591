/*
 * Converts ArticleModel to and from a JSON object with Moshi, handing each property to a per-type
 * JsonAdapter that is resolved from the Moshi instance once, at construction. fromJson matches
 * each incoming key against a fixed name table and stores the decoded value in a local variable.
 * It also records in a bit mask which of the five defaulted properties (splitBody, links,
 * topLaneItems, bottomLaneItems, surveyId) were seen. When all five were seen, the primary
 * constructor is called directly; otherwise a reflective constructor that takes the mask is looked
 * up once, cached in a volatile field, and lets ArticleModel's own defaults fill the gaps. toJson
 * writes all 33 properties back under the same JSON names, in table order.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * One instance can serve many reads and writes, because its only mutable state is the cached
 * constructor, so the sub-adapters below are resolved once here rather than on each call.
 */
class ArticleModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ArticleModel>() {
    /**
     * A name's position in this table is the index that selectName returns, so the when branches
     * in fromJson depend on this exact order; inserting a name before "id" would make index 0 mean
     * that new name and shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "publishDate",
            "modified", "modifiedDate", "analyticsMetadata", "adMetadata", "splitBody",
            "externalUrl", "mainHeader", "showPaywall", "paidType", "ingress", "sectionTitle",
            "sectionId", "shareUrl", "mainTag", "tags", "layoutModel", "listTitle", "byLine",
            "mainPicture", "mainVideo", "cookingDuration", "portionSize", "calories", "links",
            "storyLogo", "sectionTheme", "topLaneItems", "bottomLaneItems", "liveArticle",
            "surveyId", "surveyUrl")

    /**
     * Reused for id, mainHeader and layoutModel; whenever it yields null, the ?: throw after each
     * call turns that into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Shared by publishDate and modifiedDate; Long::class.java is the primitive long class, unlike
     * the boxed type requested for nullableLongAdapter below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "publishDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "modified")

    private val analyticsMetadataModelAdapter: JsonAdapter<AnalyticsMetadataModel> =
            moshi.adapter(AnalyticsMetadataModel::class.java, emptySet(), "analyticsMetadata")

    private val adMetadataModelAdapter: JsonAdapter<AdMetadataModel> =
            moshi.adapter(AdMetadataModel::class.java, emptySet(), "adMetadata")

    /**
     * The parameterized List type makes Moshi build a list adapter whose elements go through the
     * ArticleBodyPartRaw adapter; the last argument only labels the lookup.
     */
    private val listOfArticleBodyPartRawAdapter: JsonAdapter<List<ArticleBodyPartRaw>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ArticleBodyPartRaw::class.java),
                    emptySet(), "splitBody")

    /**
     * Same String type as stringAdapter but kept separate so that nullable properties skip the
     * null check; a JSON null simply leaves the local variable null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "externalUrl")

    /**
     * javaObjectType asks for the boxed java.lang.Long, which can hold null, so sectionId may be
     * absent or null in the JSON without an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "sectionId")

    private val nullableTagModelAdapter: JsonAdapter<TagModel?> = moshi.adapter(TagModel::class.java,
            emptySet(), "mainTag")

    private val listOfTagModelAdapter: JsonAdapter<List<TagModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TagModel::class.java),
                    emptySet(), "tags")

    private val nullableBoaPictureModelAdapter: JsonAdapter<BoaPictureModel?> =
            moshi.adapter(BoaPictureModel::class.java, emptySet(), "mainPicture")

    private val nullableVideoModelAdapter: JsonAdapter<VideoModel?> =
            moshi.adapter(VideoModel::class.java, emptySet(), "mainVideo")

    private val listOfLinkModelAdapter: JsonAdapter<List<LinkModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LinkModel::class.java),
                    emptySet(), "links")

    /**
     * One adapter serves both topLaneItems and bottomLaneItems, since both are lists of
     * LaneItemWrapper.
     */
    private val listOfLaneItemWrapperAdapter: JsonAdapter<List<LaneItemWrapper>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LaneItemWrapper::class.java),
                    emptySet(), "_topLaneItems")

    private val nullableLiveArticleModelAdapter: JsonAdapter<LiveArticleModel?> =
            moshi.adapter(LiveArticleModel::class.java, emptySet(), "liveArticle")

    @Volatile
    private var constructorRef: Constructor<ArticleModel>? = null

    /**
     * The initial capacity of 34 equals the length of the produced text: 21 characters of prefix,
     * 12 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ArticleModel").append(')')
    }

    /**
     * Keys may come in any order, unknown keys are skipped, and a repeated key overwrites the
     * earlier value. A required property that is explicitly null fails at once with
     * unexpectedNull, while one that is absent fails only after the whole object is read, with
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): ArticleModel {
        var publishDate: Long? = null
        var id: String? = null
        var modified: Boolean? = null
        var modifiedDate: Long? = null
        var analyticsMetadata: AnalyticsMetadataModel? = null
        var adMetadata: AdMetadataModel? = null
        var splitBody: List<ArticleBodyPartRaw>? = null
        var externalUrl: String? = null
        var mainHeader: String? = null
        var showPaywall: Boolean? = null
        var paidType: String? = null
        var ingress: String? = null
        var sectionTitle: String? = null
        var sectionId: Long? = null
        var shareUrl: String? = null
        var mainTag: TagModel? = null
        var tags: List<TagModel>? = null
        var layoutModel: String? = null
        var listTitle: String? = null
        var byLine: String? = null
        var mainPicture: BoaPictureModel? = null
        var mainVideo: VideoModel? = null
        var cookingDuration: String? = null
        var portionSize: String? = null
        var calories: String? = null
        var links: List<LinkModel>? = null
        var storyLogo: String? = null
        var sectionTheme: String? = null
        var topLaneItems: List<LaneItemWrapper>? = null
        var bottomLaneItems: List<LaneItemWrapper>? = null
        var liveArticle: LiveArticleModel? = null
        var surveyId: String? = null
        var surveyUrl: String? = null
        // Starts with every bit set, meaning "use the default". Reading a defaulted property
        // clears the bit whose position equals that property's constructor parameter index;
        // splitBody is parameter 6, so its branch clears 0x40.
        var mask0 = -1

        // The reader must be at the start of an object; the endObject after the loop consumes its
        // closing brace before any constructor is called.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, otherwise the next selectName
                    // would land on the unread value.
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Throws only when the key is present with a null value; an absent id is
                    // caught later, when the constructor arguments are built.
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    publishDate = longAdapter.fromJson(reader)
                    publishDate ?: throw Util.unexpectedNull("publishDate", "publishDate", reader)
                }
                2 -> {
                    modified = booleanAdapter.fromJson(reader)
                    modified ?: throw Util.unexpectedNull("modified", "modified", reader)
                }
                3 -> {
                    modifiedDate = longAdapter.fromJson(reader)
                    modifiedDate ?: throw Util.unexpectedNull("modifiedDate", "modifiedDate", reader)
                }
                4 -> {
                    analyticsMetadata = analyticsMetadataModelAdapter.fromJson(reader)
                    analyticsMetadata ?: throw Util.unexpectedNull("analyticsMetadata",
                            "analyticsMetadata", reader)
                }
                5 -> {
                    adMetadata = adMetadataModelAdapter.fromJson(reader)
                    adMetadata ?: throw Util.unexpectedNull("adMetadata", "adMetadata", reader)
                }
                6 -> {
                    splitBody = listOfArticleBodyPartRawAdapter.fromJson(reader)
                    splitBody ?: throw Util.unexpectedNull("splitBody", "splitBody", reader)
                    // Bit 6 is cleared only after the null check passes, so a cleared bit also
                    // guarantees that splitBody is non-null.
                    mask0 = mask0 and 0x000000040.inv()
                }
                7 -> {
                    // externalUrl has no mask bit, so both an absent key and a JSON null leave it
                    // null and the mask stays unchanged.
                    externalUrl = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                8 -> {
                    mainHeader = stringAdapter.fromJson(reader)
                    mainHeader ?: throw Util.unexpectedNull("mainHeader", "mainHeader", reader)
                }
                9 -> {
                    showPaywall = booleanAdapter.fromJson(reader)
                    showPaywall ?: throw Util.unexpectedNull("showPaywall", "showPaywall", reader)
                }
                10 -> {
                    paidType = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                11 -> {
                    ingress = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                12 -> {
                    sectionTitle = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                13 -> {
                    sectionId = nullableLongAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                14 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                15 -> {
                    mainTag = nullableTagModelAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                16 -> {
                    tags = listOfTagModelAdapter.fromJson(reader)
                    tags ?: throw Util.unexpectedNull("tags", "tags", reader)
                }
                17 -> {
                    layoutModel = stringAdapter.fromJson(reader)
                    // The first argument is the Kotlin property name _layoutModel and the second
                    // the JSON key layoutModel; the error reports both because they differ.
                    layoutModel ?: throw Util.unexpectedNull("_layoutModel", "layoutModel", reader)
                }
                18 -> {
                    listTitle = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                19 -> {
                    byLine = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                20 -> {
                    mainPicture = nullableBoaPictureModelAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                21 -> {
                    mainVideo = nullableVideoModelAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                22 -> {
                    cookingDuration = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                23 -> {
                    portionSize = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                24 -> {
                    calories = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                25 -> {
                    links = listOfLinkModelAdapter.fromJson(reader)
                    links ?: throw Util.unexpectedNull("links", "links", reader)
                    // 0xfdffffff clears bit 25, matching links at parameter position 25; as with
                    // splitBody, this happens only after the null check.
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    storyLogo = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                27 -> {
                    sectionTheme = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                28 -> {
                    topLaneItems = listOfLaneItemWrapperAdapter.fromJson(reader)
                    topLaneItems ?: throw Util.unexpectedNull("_topLaneItems", "topLaneItems",
                            reader)
                    // 0xefffffff clears bit 28, for topLaneItems at parameter 28.
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    bottomLaneItems = listOfLaneItemWrapperAdapter.fromJson(reader)
                    bottomLaneItems ?: throw Util.unexpectedNull("_bottomLaneItems",
                            "bottomLaneItems", reader)
                    // 0xdfffffff clears bit 29, for bottomLaneItems at parameter 29.
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    liveArticle = nullableLiveArticleModelAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
                31 -> {
                    // surveyId is nullable yet tracked in the mask, so its bit 31 (0x7fffffff) is
                    // cleared even when the JSON value is null: an explicit null replaces the
                    // default, and only a missing key keeps it.
                    surveyId = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    surveyUrl = nullableStringAdapter.fromJson(reader)
                    // This property is not marked non-null, so don't enforce it here.
                }
            }
        }
        // After this the local variables hold the final values; the reader is still passed to
        // missingProperty below, but only to report where the error occurred.
        reader.endObject()

        // All properties with defaults were present, so the primary constructor can be used.
        if (mask0 == 0x4dffffbf) {
            // The expected mask is -1 with bits 6, 25, 28, 29 and 31 cleared: 0xffffffff minus
            // 0x40, 0x02000000, 0x10000000, 0x20000000 and 0x80000000 gives 0x4dffffbf. Only then
            // was every defaulted value read, and since each of those bits is cleared only after
            // its null check, the unchecked casts of splitBody, links and both lane lists cannot
            // meet null here.
            @Suppress("UNCHECKED_CAST")
            return ArticleModel(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    publishDate = publishDate ?: throw Util.missingProperty("publishDate",
                            "publishDate", reader),
                    modified = modified ?: throw Util.missingProperty("modified", "modified",
                            reader),
                    modifiedDate = modifiedDate ?: throw Util.missingProperty("modifiedDate",
                            "modifiedDate", reader),
                    analyticsMetadata = analyticsMetadata ?: throw Util.missingProperty(
                            "analyticsMetadata", "analyticsMetadata", reader),
                    adMetadata = adMetadata ?: throw Util.missingProperty("adMetadata",
                            "adMetadata", reader),
                    splitBody = splitBody as List<ArticleBodyPartRaw>,
                    externalUrl = externalUrl,
                    mainHeader = mainHeader ?: throw Util.missingProperty("mainHeader",
                            "mainHeader", reader),
                    showPaywall = showPaywall ?: throw Util.missingProperty("showPaywall",
                            "showPaywall", reader),
                    paidType = paidType,
                    ingress = ingress,
                    sectionTitle = sectionTitle,
                    sectionId = sectionId,
                    shareUrl = shareUrl,
                    mainTag = mainTag,
                    tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
                    _layoutModel = layoutModel ?: throw Util.missingProperty("_layoutModel",
                            "layoutModel", reader),
                    listTitle = listTitle,
                    byLine = byLine,
                    mainPicture = mainPicture,
                    mainVideo = mainVideo,
                    cookingDuration = cookingDuration,
                    portionSize = portionSize,
                    calories = calories,
                    links = links as List<LinkModel>,
                    storyLogo = storyLogo,
                    sectionTheme = sectionTheme,
                    _topLaneItems = topLaneItems as List<LaneItemWrapper>,
                    _bottomLaneItems = bottomLaneItems as List<LaneItemWrapper>,
                    liveArticle = liveArticle,
                    surveyId = surveyId,
                    surveyUrl = surveyUrl
            )
        } else {
            // Some defaults are needed, so go through the synthetic defaults constructor.
            val localConstructor: Constructor<ArticleModel> = this.constructorRef
                    ?: ArticleModel::class.java.getDeclaredConstructor(
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            AnalyticsMetadataModel::class.java,
                            AdMetadataModel::class.java,
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            String::class.java,
                            TagModel::class.java,
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            BoaPictureModel::class.java,
                            VideoModel::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            List::class.java,
                            LiveArticleModel::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The lookup above must list the 33 property types in ArticleModel's exact parameter
            // order, then two Int masks and the marker class, or getDeclaredConstructor throws
            // NoSuchMethodException. The arguments follow that order: an absent defaulted property
            // is passed as null, and its still-set bit makes ArticleModel use its default instead.
            // For example, JSON without links leaves bit 25 set, so the mask is 0x4fffffbf. The
            // second mask word is -1, which the loop never changes. Required properties still
            // throw missingProperty if absent.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    publishDate ?: throw Util.missingProperty("publishDate", "publishDate", reader),
                    modified ?: throw Util.missingProperty("modified", "modified", reader),
                    modifiedDate ?: throw Util.missingProperty("modifiedDate", "modifiedDate",
                            reader),
                    analyticsMetadata ?: throw Util.missingProperty("analyticsMetadata",
                            "analyticsMetadata", reader),
                    adMetadata ?: throw Util.missingProperty("adMetadata", "adMetadata", reader),
                    splitBody,
                    externalUrl,
                    mainHeader ?: throw Util.missingProperty("mainHeader", "mainHeader", reader),
                    showPaywall ?: throw Util.missingProperty("showPaywall", "showPaywall", reader),
                    paidType,
                    ingress,
                    sectionTitle,
                    sectionId,
                    shareUrl,
                    mainTag,
                    tags ?: throw Util.missingProperty("tags", "tags", reader),
                    layoutModel ?: throw Util.missingProperty("_layoutModel", "layoutModel", reader),
                    listTitle,
                    byLine,
                    mainPicture,
                    mainVideo,
                    cookingDuration,
                    portionSize,
                    calories,
                    links,
                    storyLogo,
                    sectionTheme,
                    topLaneItems,
                    bottomLaneItems,
                    liveArticle,
                    surveyId,
                    surveyUrl,
                    mask0,
                    -1,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property in a fixed order under the same JSON names that fromJson accepts.
     * Nullable properties go to their nullable adapters, and whether a null entry then appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleModel?) {
        // A null model is refused rather than written as JSON null; wrapping this adapter with
        // nullSafe() handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name written below must be followed by exactly one value, otherwise the writer's
        // name/value pairing breaks.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("publishDate")
        longAdapter.toJson(writer, value_.publishDate)

        writer.name("modified")
        booleanAdapter.toJson(writer, value_.modified)

        writer.name("modifiedDate")
        longAdapter.toJson(writer, value_.modifiedDate)

        writer.name("analyticsMetadata")
        analyticsMetadataModelAdapter.toJson(writer, value_.analyticsMetadata)

        writer.name("adMetadata")
        adMetadataModelAdapter.toJson(writer, value_.adMetadata)

        writer.name("splitBody")
        listOfArticleBodyPartRawAdapter.toJson(writer, value_.splitBody)

        writer.name("externalUrl")
        nullableStringAdapter.toJson(writer, value_.externalUrl)

        writer.name("mainHeader")
        stringAdapter.toJson(writer, value_.mainHeader)

        writer.name("showPaywall")
        booleanAdapter.toJson(writer, value_.showPaywall)

        writer.name("paidType")
        nullableStringAdapter.toJson(writer, value_.paidType)

        writer.name("ingress")
        nullableStringAdapter.toJson(writer, value_.ingress)

        writer.name("sectionTitle")
        nullableStringAdapter.toJson(writer, value_.sectionTitle)

        writer.name("sectionId")
        nullableLongAdapter.toJson(writer, value_.sectionId)

        writer.name("shareUrl")
        nullableStringAdapter.toJson(writer, value_.shareUrl)

        writer.name("mainTag")
        nullableTagModelAdapter.toJson(writer, value_.mainTag)

        writer.name("tags")
        listOfTagModelAdapter.toJson(writer, value_.tags)

        // _layoutModel, _topLaneItems and _bottomLaneItems are written under keys without the
        // underscore, matching the names in options so that fromJson can read them back.
        writer.name("layoutModel")
        stringAdapter.toJson(writer, value_._layoutModel)

        writer.name("listTitle")
        nullableStringAdapter.toJson(writer, value_.listTitle)

        writer.name("byLine")
        nullableStringAdapter.toJson(writer, value_.byLine)

        writer.name("mainPicture")
        nullableBoaPictureModelAdapter.toJson(writer, value_.mainPicture)

        writer.name("mainVideo")
        nullableVideoModelAdapter.toJson(writer, value_.mainVideo)

        writer.name("cookingDuration")
        nullableStringAdapter.toJson(writer, value_.cookingDuration)

        writer.name("portionSize")
        nullableStringAdapter.toJson(writer, value_.portionSize)

        writer.name("calories")
        nullableStringAdapter.toJson(writer, value_.calories)

        writer.name("links")
        listOfLinkModelAdapter.toJson(writer, value_.links)

        writer.name("storyLogo")
        nullableStringAdapter.toJson(writer, value_.storyLogo)

        writer.name("sectionTheme")
        nullableStringAdapter.toJson(writer, value_.sectionTheme)

        writer.name("topLaneItems")
        listOfLaneItemWrapperAdapter.toJson(writer, value_._topLaneItems)

        writer.name("bottomLaneItems")
        listOfLaneItemWrapperAdapter.toJson(writer, value_._bottomLaneItems)

        writer.name("liveArticle")
        nullableLiveArticleModelAdapter.toJson(writer, value_.liveArticle)

        writer.name("surveyId")
        nullableStringAdapter.toJson(writer, value_.surveyId)

        writer.name("surveyUrl")
        nullableStringAdapter.toJson(writer, value_.surveyUrl)

        // Closes the object opened by beginObject; the two calls must stay paired for the writer
        // to produce a complete object.
        writer.endObject()
    }
}
