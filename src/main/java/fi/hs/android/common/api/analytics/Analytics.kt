/*
 * Declares the app's analytics entry points: start, plain events, section views, article view
 * builders, user interaction and screen opens. A section view can be sent with a title and
 * hierarchy or with prepared metadata; the title form builds metadata and hands off to the
 * metadata form.
 */
package fi.hs.android.common.api.analytics

import android.app.Activity
import com.fenravo.android.time.Duration
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Leiki

interface Analytics {

    fun start()
    /**
     * Label and page ID may be left out and default to null.
     */
    fun sendEvent(category: String, action: String, label: String? = null, pageID: String? = null)
    @Suppress("LongParameterList")
    fun sendSectionView(
        activity: Activity,
        customTitle: String?,
        eventType: EventType,
        action: Action? = null,
        sectionHierarchy: List<String> = emptyList(),
        useContentRef: Boolean = true,
        setContentRef: Boolean = true,
        page: RemoteConfig.Page? = null,
        duration: Duration? = null,
        orientation: String? = null,
        forceFirebaseEvent: Boolean = false,
        customParams: Map<String, String>? = null
    ) {
        // A null title becomes an empty string inside InternalMetadata. Leiki is not passed, so it
        // takes its default of null. This form's customParams default of null is forwarded as is,
        // whereas calling the metadata form directly defaults it to an empty map.
        sendSectionView(
            activity,
            InternalMetadata(customTitle ?: "", sectionHierarchy),
            eventType,
            action,
            useContentRef,
            setContentRef,
            page,
            duration,
            orientation,
            forceFirebaseEvent,
            customParams
        )
    }
    /**
     * Implementations must supply this overload, which has no default body.
     */
    @Suppress("LongParameterList")
    fun sendSectionView(
        activity: Activity,
        metadata: AnalyticsMetadata,
        eventType: EventType,
        action: Action? = null,
        useContentRef: Boolean = true,
        setContentRef: Boolean = true,
        page: RemoteConfig.Page? = null,
        duration: Duration? = null,
        orientation: String? = null,
        forceFirebaseEvent: Boolean = false,
        customParams: Map<String, String>? = mapOf(),
        leiki: Leiki? = null
    )

    /**
     * Returns a builder built from the article, its source, the action, the visibility time and
     * whether it appeared.
     */
    @Suppress("LongParameterList")
    fun articleViewBuilder(
        article: Article,
        source: ArticleSource,
        action: Action,
        visibilityTime: Long,
        appear: Boolean
    ): ArticleViewBuilder

    fun onUserInteraction()
    fun openScreen(screenName: String)
}
