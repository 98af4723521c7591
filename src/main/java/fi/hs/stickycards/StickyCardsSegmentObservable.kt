/*
 * Keeps only the remote config sticky cards of type "apiLevel" whose showForApi contains the
 * device's SDK_INT.
 */
package fi.hs.stickycards

import android.os.Build
import fi.hs.android.common.api.config.RemoteConfig

internal val stickyCardsObservable: (config: RemoteConfig) -> List<RemoteConfig.StickyCard> = { config ->
    config.stickyCards
            .mapNotNull {
                // Any other type, or a null showForApi, drops the card.
                if (it.type == "apiLevel") {
                    it.takeIf { it.showForApi?.contains(Build.VERSION.SDK_INT) == true }
                } else
                    null
            }
}
