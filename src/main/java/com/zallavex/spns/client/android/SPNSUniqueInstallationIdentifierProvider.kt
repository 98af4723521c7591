package com.zallavex.spns.client.android

import android.content.Context

/**
 * Gives an identifier of this installation that the server keeps with the registration.
 */
interface SPNSUniqueInstallationIdentifierProvider {
    fun getIdentifier(context: Context): String?
}
