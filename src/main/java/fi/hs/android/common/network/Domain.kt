/*
 * Pairs a marker with an authentication flag and a per-flavor base URL function.
 */
package fi.hs.android.common.network

import fi.hs.android.common.api.config.BackendFlavor

private data class Domain(
    val marker: String,
    private val authenticated: Boolean,
    private val baseUrl: (BackendFlavor) -> String
)
