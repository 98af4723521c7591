package com.zallavex.spns.client.android

import android.content.Context

internal object SPNSEngineUtility {

    /**
     * True only when the server configuration has switched payload encryption on.
     */
    fun isEncryptionEnabled(context: Context): Boolean =
        SPNSPreferences.getInstance(context).isEncryptionEnabled == true
}
