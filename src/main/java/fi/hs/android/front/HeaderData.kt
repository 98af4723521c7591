/*
 * Carries the Safe and both click callbacks that the side menu header binds.
 */
package fi.hs.android.front

import fi.hs.android.common.api.auth.Safe

data class HeaderData(val safe: Safe, val onLoginClick: () -> Unit, val onSettingsClick: () -> Unit)
