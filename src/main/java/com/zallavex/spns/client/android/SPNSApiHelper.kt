/*
 * Builds request URLs for the push service by picking a base address and appending an optional
 * path. getUrl(Boolean, String?) reads the custom server fields from the shared preferences on
 * every call, so changes there take effect without recreating the helper. A non-empty custom value
 * replaces the built-in base for its API, and the companion keeps one shared instance.
 */
package com.zallavex.spns.client.android

import android.text.TextUtils

class SPNSApiHelper private constructor(val preferences: SPNSGlobalPreferences) {

    fun getBaseUrl(): String {
        return getUrl(path = null)
    }

    fun getUrl(path: String?): String {
        return getUrl(false, path)
    }

    fun getPingUrl(path: String?): String {
        return getUrl(true, path)
    }

    fun getUrl(usePingApi: Boolean, path: String?): String {
        var baseUrl = getUrlForRequest(
            usePingApi,
            preferences.customServer,
            preferences.customPingServer
        )
        // A null or empty path returns the base alone; otherwise the path is concatenated directly
        // after the base with no separator inserted.
        if (!TextUtils.isEmpty(path)) {
            baseUrl += path
        }
        return baseUrl
    }

    fun getUrlForRequest(usePingApi: Boolean, customServer: String?, customPingServer: String?): String {
        return if (usePingApi) {
            getBaseUrlForRequest("https://ping.push-service.example/api/", customPingServer)
        } else {
            getBaseUrlForRequest("https://api.push-service.example/api/", customServer)
        }
    }

    fun getBaseUrlForRequest(liveServer: String, customServer: String?): String {
        return if (customServer.isNullOrEmpty()) liveServer else customServer
    }

    companion object {

        private var sInstance: SPNSApiHelper? = null

        /**
         * The first call fixes the preferences object; every later call returns that same instance
         * and ignores its argument.
         */
        @Synchronized
        fun getInstance(preferences: SPNSGlobalPreferences): SPNSApiHelper {
            var instance = sInstance
            if (instance == null) {
                synchronized(this) {
                    instance = sInstance
                    if (instance == null) {
                        instance = SPNSApiHelper(preferences)
                        sInstance = instance
                    }
                }
            }
            return instance!!
        }
    }
}
