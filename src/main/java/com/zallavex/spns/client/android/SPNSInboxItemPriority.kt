/*
 * Inbox item priorities, each tied to the string it is parsed from.
 */
package com.zallavex.spns.client.android

enum class SPNSInboxItemPriority(private val value: String) {
    LOW("low"),
    DEFAULT("default"),
    HIGH("high");

    companion object {

        /**
         * The match is case-sensitive, and any unknown value, e.g. "urgent", yields DEFAULT.
         */
        fun parse(value: String): SPNSInboxItemPriority {
            for (priority in values()) {
                if (priority.value == value) {
                    return priority
                }
            }

            return DEFAULT
        }
    }
}
