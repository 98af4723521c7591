package fi.hs.android.common.api.auth

import fi.hs.android.common.api.network.FinalUrl

/**
 * The address of the login service's page for each view type.
 */
interface SafeUrlProvider {
    fun getSafeUrl(viewType: SafeViewType): FinalUrl
}
