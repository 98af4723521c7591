/*
 * Builds the bottom menu from a JSON list of page ids under a key. Each id is resolved against the
 * configured pages, and only pages that have an icon are kept.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.isNotNull
import com.fenravo.android.throwIfDebug
import com.squareup.moshi.Types
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser
import java.lang.reflect.ParameterizedType

private val type: ParameterizedType
    get() = Types.newParameterizedType(List::class.java, String::class.java)

/**
 * A null list gives an empty menu. The pages are resolved once, when BottomMenu is built. For ids
 * [a, b] where b has no icon, pages holds only a's page whenever throwIfDebug returns the null
 * from its lambda.
 */
internal fun Parser.bottomMenuInternal(
    key: Key,
    configPages: RemoteConfig.Pages,
    configIcons: RemoteConfig.Icons,
): RemoteConfig.BottomMenu = parseJson<List<String>>(key, type).orEmpty().let { menuPageMenuPageIds ->
    data class BottomMenu(
        val pageIds: List<String>,
    ) : RemoteConfig.BottomMenu {
        // Unknown pages and pages without an icon are left out
        override val pages: List<RemoteConfig.Page> = pageIds.mapNotNull { pageId ->
            (configPages.pageById(pageId)
                ?: throwIfDebug("Bottom menu contains unknown page id " + pageId) { null })
                ?.takeIf { page -> configIcons[page.id].isNotNull }
                ?: throwIfDebug("Bottom menu page with " + pageId + " must define an icon") { null }
        }
    }

    BottomMenu(menuPageMenuPageIds)
}

/**
 * Uses the default bottom-menu key; bottomMenuInternal lets other keys reuse the same resolution.
 */
internal fun Parser.bottomMenu(
    configPages: RemoteConfig.Pages, configIcons: RemoteConfig.Icons,
): RemoteConfig.BottomMenu = bottomMenuInternal(Key.BOTTOM_MENU, configPages, configIcons)
