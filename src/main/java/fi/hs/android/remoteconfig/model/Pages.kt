/*
 * Holds the remote-config pages and answers lookups by id, feed type or feature type, hiding any
 * page whose split-test variant is not active. Parser.pages reads four config keys as JSON sets of
 * polymorphic pages using the adapters in pagesJsonFactories. It drops pages that decoded as
 * unknown or carry an unknown feed or feature type, then wraps the rest with the split tests in
 * Pages. Split tests are checked on each lookup rather than at parse time, so visibility follows
 * isVariantActive whenever a query runs.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.extensions.isNotFalse
import com.fenravo.android.moshi.DefaultOnDataMismatchAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.internal.Util
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser
import mu.KotlinLogging
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The Set members (size, contains, iterator, isEmpty, containsAll) read the full parsed set, while
 * the lookup methods below apply the split-test filter.
 */
class Pages(
  private val pages: Set<RemoteConfig.Page>,
  private val splitTests: RemoteConfig.SplitTests
) : RemoteConfig.Pages, Set<RemoteConfig.Page> {

  override val size: Int
    get() = pages.size

  override fun featurePages(featureType: RemoteConfig.Page.FeatureType): Collection<RemoteConfig.Page.FeaturePage> {
    // For example, a feature page with variant "B" is returned only while
    // splitTests.isVariantActive("B") is true; a page with a null variant is always kept.
    return pages.asSequence()
        .filterIsInstance<RemoteConfig.Page.FeaturePage>()
        // Keeps pages without a split test variant and pages whose variant is active
        .filter { page -> page.splitTestVariant?.let { splitTests.isVariantActive(it) }.isNotFalse() }
        .filter { it.featureType == featureType }
        .toList()
  }

  override fun feedPage(id: String): RemoteConfig.Page.FeedPage? {
    // Ids are compared after the variant filter, so if two feed pages share an id, the first
    // visible one in the set's iteration order wins.
    return pages.asSequence()
        .filterIsInstance<FeedPage>()
        .filter { page -> page.splitTestVariant?.let { splitTests.isVariantActive(it) }.isNotFalse() }
        .firstOrNull { it.id == id }
  }

  override fun linkPage(id: String): RemoteConfig.Page.Link? {
    return pages.asSequence()
        .filterIsInstance<LinkPage>()
        .filter { page -> page.splitTestVariant?.let { splitTests.isVariantActive(it) }.isNotFalse() }
        .firstOrNull { it.id == id }
  }

  override fun pageById(id: String): RemoteConfig.Page? {
    // Unlike the typed lookups, this matches a page of any subtype.
    return pages.asSequence()
        .filter { page -> page.splitTestVariant?.let { splitTests.isVariantActive(it) }.isNotFalse() }
        .firstOrNull { it.id == id }
  }

  override fun feedPages(feedType: RemoteConfig.Page.FeedType): Collection<RemoteConfig.Page.FeedPage> {
    return pages.asSequence()
        .filterIsInstance<FeedPage>()
        .filter { page -> page.splitTestVariant?.let { splitTests.isVariantActive(it) }.isNotFalse() }
        .filter { it.feedType == feedType }
        .toList()
  }

  override fun contains(element: RemoteConfig.Page) = pages.contains(element)

  override fun isEmpty() = pages.isEmpty()

  override fun iterator() = pages.iterator()

  override fun containsAll(elements: Collection<RemoteConfig.Page>) = pages.containsAll(elements)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Pages) return false

    if (pages != other.pages) return false
    if (splitTests != other.splitTests) return false

    return true
  }

  override fun hashCode(): Int {
    var result = pages.hashCode()
    result = 31 * result + splitTests.hashCode()
    return result
  }

  override fun toString(): String {
    return "Pages(pages=$pages, splitTests=$splitTests)"
  }
}

/**
 * A page that fails to decode falls back to the unknown object, and the "type" field picks the
 * concrete page class. Each enum factory maps an unrecognised string to that enum's UNKNOWN value
 * instead of failing.
 */
internal val pagesJsonFactories: List<JsonAdapter.Factory> get() = listOf(
    DefaultOnDataMismatchAdapter.factoryOf<RemoteConfig.Page>(unknown),
    PolymorphicJsonAdapterFactory.of(RemoteConfig.Page::class.java, "type")
        .withSubtype(FeedPage::class.java, "feed")
        .withSubtype(FeaturePage::class.java, "feature")
        .withSubtype(WebViewPage::class.java, "webview")
        .withSubtype(LinkPage::class.java, "link"),
    object : JsonAdapter.Factory {
      override fun create(
          type: Type,
          annotations: Set<Annotation?>,
          moshi: Moshi
      ): JsonAdapter<*>? {
        // Only an unannotated FeedType is handled; returning null lets Moshi look for another
        // adapter. A string with no matching constant becomes FeedType.UNKNOWN, and pages() then
        // discards that page.
        return if (annotations.isEmpty() && Util.typesMatch(type, RemoteConfig.Page.FeedType::class.java)) {
          EnumJsonAdapter.create(RemoteConfig.Page.FeedType::class.java)
              .withUnknownFallback(RemoteConfig.Page.FeedType.UNKNOWN)
        } else {
          null
        }
      }
    },
    object : JsonAdapter.Factory {
      override fun create(
          type: Type,
          annotations: Set<Annotation?>,
          moshi: Moshi
      ): JsonAdapter<*>? {
        return if (annotations.isEmpty() && Util.typesMatch(type, RemoteConfig.Page.FeatureType::class.java)) {
          EnumJsonAdapter.create(RemoteConfig.Page.FeatureType::class.java)
              .withUnknownFallback(RemoteConfig.Page.FeatureType.UNKNOWN)
        } else {
          null
        }
      }
    },
    object : JsonAdapter.Factory {
      override fun create(
          type: Type,
          annotations: Set<Annotation?>,
          moshi: Moshi
      ): JsonAdapter<*>? {
        // TopBarWidget strings with no matching constant become UNKNOWN, but unlike feed and
        // feature types, pages() keeps pages that contain them.
        return if (annotations.isEmpty() && Util.typesMatch(type, RemoteConfig.Page.TopBarWidget::class.java)) {
          EnumJsonAdapter.create(RemoteConfig.Page.TopBarWidget::class.java)
              .withUnknownFallback(RemoteConfig.Page.TopBarWidget.UNKNOWN)
        } else {
          null
        }
      }
    }
)

/**
 * Type of a set of pages, used for JSON parsing
 */
private fun getType(): ParameterizedType =
    Types.newParameterizedType(
        MutableSet::class.java,
        RemoteConfig.Page::class.java
    )

/**
 * Each key is parsed as a set of pages, and the per-key result is flattened twice to reach single
 * pages. Unknown fallbacks and pages whose feed or feature type decoded to UNKNOWN are removed,
 * and toSet collapses duplicates by page equality.
 */
internal fun Parser.pages(splitTests: RemoteConfig.SplitTests): RemoteConfig.Pages {
  val pages = sequenceOf(
      Key.FEED_PAGES,
      Key.FEATURE_PAGES,
      Key.WEBVIEW_PAGES,
      Key.LINK_PAGES,
  ).map { parseSplitJson<Set<RemoteConfig.Page>>(it, getType()) }
      .flatten()
      .flatten()
      .filterNot { it is RemoteConfig.Page.Unknown }
      .filterNot { it.isFeed(RemoteConfig.Page.FeedType.UNKNOWN) || it.isFeature(RemoteConfig.Page.FeatureType.UNKNOWN) }
      .toSet()

  return Pages(pages, splitTests)
}

// Fallback for pages that fail to parse
private val unknown
  get() = object : RemoteConfig.Page.Unknown() {
    // A new object is built on each read of unknown, with an empty id, no split-test variant and
    // no top bar widgets; pages() removes it because it is a RemoteConfig.Page.Unknown.
    override val id: String = ""

    override val splitTestVariant: String? = null
    override val name: String = ""
    override fun isFeature(featureType: RemoteConfig.Page.FeatureType): Boolean = false
    override fun isFeed(feedType: RemoteConfig.Page.FeedType): Boolean = false
    override var description: String? = null
    override val topBarWidgets: List<RemoteConfig.Page.TopBarWidget> = emptyList()
  }
