package fi.hs.android.settings

import fi.hs.android.common.api.config.RemoteConfig

object SplitTestVariantsInfo : Function2<Long, RemoteConfig, String> {
    /**
     * appRandom is ignored; the result lists one variant name per line.
     */
    override fun invoke(appRandom: Long, remoteConfig: RemoteConfig): String {
        return remoteConfig.splitTests.activeFullyQualifiedVariantNames.joinToString("\n")
    }
}
