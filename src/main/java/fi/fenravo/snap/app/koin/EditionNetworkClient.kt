package fi.fenravo.snap.app.koin

import fi.hs.android.common.api.common.UserAgentInterceptor
import fi.hs.android.common.network.NetworkClient
import fi.hs.android.common.api.auth.SafeManager
import java.io.File

/**
 * The network client of the digital editions: a [NetworkClient] of its own, so that editions keep their own (large,
 * lasting) cache apart from the general one.
 */
class EditionNetworkClient(
    safeManager: SafeManager,
    userAgentInterceptor: UserAgentInterceptor,
    cacheDir: File,
    cacheSizeInBytes: Int
) : NetworkClient(safeManager, userAgentInterceptor, cacheDir, cacheSizeInBytes)
