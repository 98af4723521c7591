/*
 * Display formats of an inbox item, each tied to the string it is parsed from.
 */
package com.zallavex.spns.client.android

enum class SPNSInboxItemFormat(private val value: String) {
    FULLSCREEN("fullscreen"),
    BANNER("banner");

    companion object {

        /**
         * The match is case-sensitive, and any unknown value, e.g. "Banner", falls back to
         * FULLSCREEN.
         */
        fun parse(value: String): SPNSInboxItemFormat {
            for (format in values()) {
                if (format.value == value) {
                    return format
                }
            }

            return FULLSCREEN
        }
    }
}
