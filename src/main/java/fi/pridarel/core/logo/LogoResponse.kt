/*
 * Wraps the icon list that LogoApi.getLogos emits in a single response object.
 */
package fi.pridarel.core.logo

import androidx.annotation.Keep

@Keep
data class LogoResponse(val icons: List<LogoEntry>)
