package com.zallavex.spns.client.android

/**
 * Collects changes to the registration (push enabled, tags); commit stores them and syncs them to
 * the server.
 */
interface SPNSRegistrationEditor {
    fun enablePush(): SPNSRegistrationEditor

    fun addTag(tag: String?): SPNSRegistrationEditor

    fun removeTag(tag: String?): SPNSRegistrationEditor

    fun commit()
}
