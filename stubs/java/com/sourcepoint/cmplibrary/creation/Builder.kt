// Stand-in for Sourcepoint's consent library (CMP), which is not served: only the members the app calls.
package com.sourcepoint.cmplibrary.creation

import android.app.Activity
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib

/** Builds the library for one activity, property and client. */
class Builder {
    private var activity: Activity? = null
    private var spConfig: SpConfig? = null
    private var spClient: SpClient? = null

    fun setContext(activity: Activity) = apply { this.activity = activity }
    fun setSpConfig(spConfig: SpConfig) = apply { this.spConfig = spConfig }
    fun setSpClient(spClient: SpClient) = apply { this.spClient = spClient }

    fun build(): SpConsentLib = SpConsentLib(
        checkNotNull(activity) { "no context" },
        checkNotNull(spConfig) { "no config" },
        checkNotNull(spClient) { "no client" }
    )
}
