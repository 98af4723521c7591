/*
 * Turns a JSON list of side menu sections, read through the Parser, into a RemoteConfig.SideMenu.
 * Each section's page ids are resolved through pageById into page objects.
 */
package fi.hs.android.remoteconfig.model

import com.fenravo.android.throwIfDebug
import com.squareup.moshi.Types

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser

import java.lang.reflect.ParameterizedType

/**
 * Because this is a getter, a new List<SideMenuSection> type is built on every access.
 */
private val type: ParameterizedType
    get() = Types.newParameterizedType(
        List::class.java,
        SideMenuSection::class.java
    )

fun Parser.sideMenu(pages: RemoteConfig.Pages) : RemoteConfig.SideMenu =
    sideMenuInternal(Key.SIDE_MENU, pages)

/**
 * Takes the key as a parameter, while sideMenu fixes it to Key.SIDE_MENU.
 */
internal fun Parser.sideMenuInternal(key: Key, pages: RemoteConfig.Pages): RemoteConfig.SideMenu {
    data class SideMenu(
        val sectionsRaw: List<SideMenuSection>
    ) : RemoteConfig.SideMenu {

        /**
         * Mapped once at construction, so later reads reuse the same section objects.
         */
        override val sections: List<RemoteConfig.SideMenuSection> = sectionsRaw.map { section ->
            object : RemoteConfig.SideMenuSection {

                override val name = section.name

                // Unknown page ids fail in debug builds and are dropped otherwise
                override val pages = section.pages.mapNotNull { id ->
                    pages.pageById(id) ?: throwIfDebug(
                        IllegalStateException("Side menu contains unknown page id $id")
                    ) { null }
                }
            }
        }
    }

    return SideMenu(
        parseJson(key, type) ?: emptyList()
    )
}
