/*
 * Persists the SDK's settings through the inherited preference store: push, in-app, location and
 * delivery-statistics switches, the FCM sender and SPNS secret, registration and device secrets,
 * encryption state, an HTTP header cache and a queue of pending delivery statuses. The init block
 * runs migrate before this class's other initializers. Migration imports a legacy parcel file,
 * drops or renames obsolete keys, then calls subclass hooks. Getters return defaults when a key is
 * absent, and setters stage a value then call apply(). Edits to pending statuses are
 * read-modify-write cycles under the instance lock, so update and remove are serialized only
 * against other synchronized members of the same object.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import com.zallavex.spns.client.android.inbox.R
import java.io.IOException

abstract class SPNSGlobalPreferences(context: Context) : SPNSBasePreferences(context, "SPNS client SDK for Android") {
    @Synchronized
    open fun getPendingDeliveryStatuses(): MutableList<SPNSDeliveryStatisticsStatus> {
        // The safe cast turns a stored value of any other type into null, so callers get an empty
        // mutable list rather than a crash. They can edit that list and pass it back to
        // setPendingDeliveryStatuses.
        @Suppress("UNCHECKED_CAST")
        val list = getSerializable(PROPERTY_PENDING_DELIVERY_STATUSES, ArrayList<SPNSDeliveryStatisticsStatus>()) as? ArrayList<SPNSDeliveryStatisticsStatus>
        return list ?: ArrayList()
    }

    @Synchronized
    open fun setPendingDeliveryStatuses(statuses: List<SPNSDeliveryStatisticsStatus>?) {
        // A null or empty list deletes the key instead of storing an empty list, so a later read
        // falls back to the empty default.
        if (statuses.isNullOrEmpty()) {
            remove(PROPERTY_PENDING_DELIVERY_STATUSES)
        } else {
            try {
                // The list is copied into a new ArrayList before it is serialized. If
                // serialization throws IOException, the failure is only logged at verbose level
                // and apply() still runs.
                putSerializable(PROPERTY_PENDING_DELIVERY_STATUSES, ArrayList(statuses))
            } catch (exception: IOException) {
                SPNSLog.v { "Cannot store the pending delivery statuses." }
            }
        }
        apply()
    }

    @Synchronized
    open fun updatePendingDeliveryStatuses(statusesToUpdate: List<SPNSDeliveryStatisticsStatus>) {
        val pendingDeliveryStatuses = getPendingDeliveryStatuses()
        for (status in statusesToUpdate) {
            // indexOf relies on the status type's equals and returns the first match. Example:
            // pending [A, B, C] updated with B2, where B2 equals B, becomes [A, B2, C]. A status
            // with no equal entry is not added, and only the first of several equal entries is
            // replaced.
            val index = pendingDeliveryStatuses.indexOf(status)
            if (index != -1) {
                pendingDeliveryStatuses[index] = status
            }
        }
        setPendingDeliveryStatuses(pendingDeliveryStatuses)
    }

    @Synchronized
    open fun removePendingDeliveryStatuses(statusesToRemove: List<SPNSDeliveryStatisticsStatus>) {
        val pendingDeliveryStatuses = getPendingDeliveryStatuses()
        val iterator = pendingDeliveryStatuses.iterator()
        // The iterator's remove is used so elements can be dropped while walking the list. Every
        // pending entry equal to any given status is removed. If nothing is left, the setter
        // deletes the key.
        while (iterator.hasNext()) {
            if (statusesToRemove.contains(iterator.next())) {
                iterator.remove()
            }
        }
        setPendingDeliveryStatuses(pendingDeliveryStatuses)
    }

    /**
     * Used as the Bundle class loader when legacy parcel data is read. Overrides of this and the
     * two hooks below are called from the init block, so they run before the subclass's own
     * property initializers.
     */
    open fun getMigrationClassLoader(): ClassLoader = ClassLoader.getSystemClassLoader()
    open fun migrateTask() {}
    open fun migratePreferences(key: String, bundle: Bundle) {}

    init {
        // Runs during construction, so every instance has already tried migration before any
        // getter is used.
        migrate(context)
    }

    /**
     * Reading this property throws SPNSConfigurationException through spnsSecret when the secret
     * is null or empty. The returned object is built fresh from the stored keys on each read.
     */
    @get:Throws(SPNSConfigurationException::class)
    val spnsConfiguration: SPNSConfiguration get() {
        val config = SPNSConfiguration()
        config.fcmSender = fcmSender
        config.spnsSecret = spnsSecret
        config.isDebug = isDebugEnabled
        return config
    }

    fun setSpnsConfiguration(spnsConfiguration: SPNSConfiguration) {
        val newGcmSender: String? = spnsConfiguration.fcmSender
        val newSpnsSecret: String? = spnsConfiguration.spnsSecret
        // The old secret is read before it is overwritten so the two can be compared. Example:
        // stored "a" and new "b" clears the device secret, while "a" and "a", or null and null,
        // keeps it.
        val oldSpnsSecret = getString(PROPERTY_SPNS_SECRET, null)

        putString(PROPERTY_GCM_SENDER_ID, newGcmSender)
        putString(PROPERTY_SPNS_SECRET, newSpnsSecret)
        putBoolean(PROPERTY_DEBUG, spnsConfiguration.isDebug)

        // Invalidate the device secret if SPNS secret has changed
        if (newSpnsSecret != oldSpnsSecret) {
            remove(PROPERTY_DEVICE_SECRET)
        }

        apply()
    }

    fun migrate(context: Context) {
        try {
            // The steps run in a fixed order: parcel import, three key removals, the sender
            // rename, then the subclass hook. Any exception stops the remaining steps and is
            // swallowed, so construction never fails because of migration.
            migratePreferencesFromParcel(context)
            migratePreferencesRemoveBuilderParameters()
            migratePreferencesRemoveRegisteredSenderIds()
            migratePreferencesRemoveInvalidRegistrationId()
            migratePreferencesRenameSenderId()
            migrateTask()
        } catch (ex: Exception) {}
    }

    val isDebugEnabled: Boolean
        get() = getBoolean(
            PROPERTY_DEBUG, false
        )

    val fcmSender: String?
        get() = getString(
            PROPERTY_GCM_SENDER_ID, null
        )

    @get:Throws(SPNSConfigurationException::class)
    val spnsSecret: String
        get() = getNonNullStringPreference(
            PROPERTY_SPNS_SECRET, "SPNS application secret"
        )

    @Throws(SPNSConfigurationException::class)
    fun getNonNullStringPreference(name: String, description: String): String {
        val preference = getString(name, null)
        // An empty string counts as unset, just like a missing key.
        if (preference.isNullOrEmpty()) {
            throw SPNSConfigurationException("The $description is not configured properly")
        }
        return preference
    }

    /**
     * Defaults to true when the key has never been written.
     */
    val isPushEnabled: Boolean
        get() = getBoolean(
            PROPERTY_ENABLED, true
        )

    fun setPushEnabled(enabled: Boolean) {
        putBoolean(PROPERTY_ENABLED, enabled)
        apply()
    }

    val isInAppEnabled: Boolean
        get() = getBoolean(
            PROPERTY_IN_APP_ENABLED, true
        )

    fun setInAppEnabled(enabled: Boolean) {
        putBoolean(PROPERTY_IN_APP_ENABLED, enabled)
        apply()
    }

    val registrationId: String?
        get() = getString(
            PROPERTY_REGISTRATION_ID, null
        )

    fun setRegistrationId(registrationId: String?) {
        putString(PROPERTY_REGISTRATION_ID, registrationId)
        apply()
    }

    val deviceSecret: String?
        get() = getString(
            PROPERTY_DEVICE_SECRET, null
        )

    fun setDeviceSecret(deviceSecret: String?) {
        putString(PROPERTY_DEVICE_SECRET, deviceSecret)
        apply()
    }

    val spnsHTTPHeaderCacheList: SPNSHTTPHeaderCacheList
        get() {
            // The stored list is deserialized on every read. A missing or mistyped value yields a
            // new empty list, so edits only persist through setConnectionCacheList.
            val list = getSerializable(PROPERTY_CONNECTION_CACHE_LIST, SPNSHTTPHeaderCacheList()) as? SPNSHTTPHeaderCacheList
            return list ?: SPNSHTTPHeaderCacheList()
        }

    fun setConnectionCacheList(connectionCacheList: SPNSHTTPHeaderCacheList?) {
        try {
            putSerializable(PROPERTY_CONNECTION_CACHE_LIST, connectionCacheList)
            apply()
        } catch (exception: IOException) {
            SPNSLog.exception(exception)
        }
    }

    fun setSPNSHTTPHeaderCache(spnsHttpHeaderCache: SPNSHTTPHeaderCache) {
        val cacheList = spnsHTTPHeaderCacheList
        // Any entry equal to the new one is removed before the new one is appended, so an updated
        // entry moves to the end of the list instead of being duplicated.
        val index = cacheList.indexOf(spnsHttpHeaderCache)

        if (index != -1) {
            cacheList.removeAt(index)
        }
        cacheList.add(spnsHttpHeaderCache)

        setConnectionCacheList(cacheList)
    }

    fun getSPNSHTTPHeaderCache(url: String?): SPNSHTTPHeaderCache? {
        if (spnsHTTPHeaderCacheList.isEmpty()) {
            return null
        }
        val spnsHttpHeaderCache = SPNSHTTPHeaderCache()

        spnsHttpHeaderCache.url = url

        val list = spnsHTTPHeaderCacheList
        // Returns the first entry whose url equals the argument. A null url matches entries whose
        // url is null.
        for (cache in list) {
            if (cache?.url == url) {
                return cache
            }
        }

        return null
    }

    fun hasDirtyData(): Boolean {
        return isSet(PROPERTY_DIRTY_DATA)
    }

    fun setDirtyData(status: Boolean) {
        // False deletes the key rather than storing false, because hasDirtyData tests only whether
        // the key is present.
        if (status) {
            putBoolean(PROPERTY_DIRTY_DATA, true)
        } else {
            remove(PROPERTY_DIRTY_DATA)
        }
        apply()
    }

    /**
     * The app's server settings (resource strings) stand in for servers not set here.
     */
    private val appServer: String = context.getString(R.string.spns_api_url)
    private val appPingServer: String = context.getString(R.string.spns_ping_url)

    /**
     * Falls back to the resource-string server when the key is absent.
     */
    val customServer: String?
        get() = getString(
            PROPERTY_CUSTOM_SERVER, appServer
        )

    val customPingServer: String?
        get() = getString(
            PROPERTY_CUSTOM_PING_SERVER, appPingServer
        )

    val isDeliveryStatisticsSendingEnabled: Boolean
        get() = getBoolean(
            PROPERTY_DELIVERY_STATISTICS_SENDING_ENABLED, true
        )

    fun setDeliveryStatisticsSendingEnabled(isEnabled: Boolean) {
        putBoolean(PROPERTY_DELIVERY_STATISTICS_SENDING_ENABLED, isEnabled)
        apply()
    }

    /**
     * Defaults to false and has no setter here, so it changes only through a write made elsewhere.
     */
    val automaticLocationUpdatesEnabled: Boolean
        get() = getBoolean(
            PROPERTY_LOCATION_ENABLED, false
        )

    val isLocationSendingEnabled: Boolean
        get() =  getBoolean(
            PROPERTY_LOCATION_SENDING, true
        )

    fun setLocationSendingEnabled(isEnabled: Boolean) {
        putBoolean(PROPERTY_LOCATION_SENDING, isEnabled)
        apply()
    }

    val isEncryptionEnabled: Boolean?
        get() {
            // Tri-state: null means never set, which is distinct from an explicit false. The
            // setter below removes the key for null.
            return if (isSet(PROPERTY_ENCRYPTION_ENABLED)) getBoolean(PROPERTY_ENCRYPTION_ENABLED, false) else null
        }

    fun setEncryptionEnabled(newState: Boolean?) {
        if (newState == null) {
            remove(PROPERTY_ENCRYPTION_ENABLED)
        } else {
            putBoolean(PROPERTY_ENCRYPTION_ENABLED, newState)
        }
        apply()
    }

    val encryptionRemotePublicKey: String?
        get() = getString(
            PROPERTY_ENCRYPTION_REMOTE_PUBLIC_KEY, null
        )

    fun setEncryptionRemotePublicKey(newKey: String?) {
        putString(PROPERTY_ENCRYPTION_REMOTE_PUBLIC_KEY, newKey)
        apply()
    }

    val appVersion: Long
        get() {
            return try {
                // Older stores may hold the value as an Int. A ClassCastException from getLong
                // triggers an Int read, so a stored Int 42 is returned as 42L. Any other type
                // yields 0.
                getLong(PROPERTY_APP_VERSION, 0)
            } catch (ignored: ClassCastException) {
                try {
                    getInt(PROPERTY_APP_VERSION, 0).toLong()
                } catch (ignored2: ClassCastException) {
                    0L
                }
            }
        }

    fun setAppVersion(appVersion: Long) {
        putLong(PROPERTY_APP_VERSION, appVersion)
        apply()
    }

    @Synchronized
    fun migratePreferencesFromParcel(context: Context) {
        val debugEnabled = isDebugEnabled
        try {
            // Reads the legacy file from the app's private files. A missing or unreadable file
            // raises IOException, which is ignored, so migration simply skips.
            context.openFileInput("push.prefs").use { reader ->
                val buf = SPNSIOUtil.getBytesFromStream(reader)
                parseAndProcessParcelData(context, buf, debugEnabled)
            }
        } catch (ignored: IOException) {}
    }

    fun parseAndProcessParcelData(context: Context, buf: ByteArray, isDebugEnabled: Boolean) {
        val parcel = Parcel.obtain()
        try {
            val classLoader = getMigrationClassLoader()
            val bundle = Bundle(classLoader)
            parcel.unmarshall(buf, 0, buf.size)
            // unmarshall leaves the read position at the end of the data. Resetting it to 0 lets
            // readFromParcel decode from the start.
            parcel.setDataPosition(0)
            bundle.readFromParcel(parcel)

            bundle.keySet().forEach {
                if (it == null) {
                    return@forEach
                }
                // These two legacy keys are copied straight across as booleans. All other keys are
                // handed to the migratePreferences hook, which does nothing by default.
                if (it == PROPERTY_QUIET_TIME_ENABLED || it == PROPERTY_DIRTY_DATA) {
                    putBoolean(it, bundle.getBoolean(it))
                    return@forEach
                }

                migratePreferences(it, bundle)
            }
            // The file is deleted only after every key has been processed. A RuntimeException
            // skips the delete, so the import is retried on the next construction.
            apply()

            // Remove the migrated properties file
            context.deleteFile("push.prefs")
        } catch (ex: RuntimeException) {
        } finally {
            // The pooled Parcel is recycled on every path, including failures.
            parcel.recycle()
        }
    }

    @Synchronized
    fun migratePreferencesRemoveKeys(removed: Array<String>) {
        val debugEnabled = isDebugEnabled
        removed.forEach {
            // Only keys that are present are logged and removed. apply() runs once after the loop.
            if (isSet(it)) {
                if (debugEnabled) {
                    Log.d(SPNSConstants.TAG, String.format("Removing the obsolete '%s' preference.", it))
                }
                remove(it)
            }
        }
        apply()
    }

    @Synchronized
    fun migratePreferencesRemoveInvalidRegistrationId() {
        val removed = arrayOf(PROPERTY_REGISTRATION_ID)

        val registrationId = this.registrationId

        // If registration id was not nullified and matches a well-known invalid id value
        if (registrationId.isNullOrEmpty()) { return }

        // The stored id is cleared only when it is one of the known invalid values. A valid id is
        // left untouched.
        if (SPNSConstants.INVALID_REGISTRATION_IDS.contains(registrationId)) {
            migratePreferencesRemoveKeys(removed)
        }
    }

    @Synchronized
    fun migratePreferencesRemoveBuilderParameters() {
        val removed = arrayOf(PROPERTY_VIBRATE, PROPERTY_SOUND, PROPERTY_LIGHTS)
        migratePreferencesRemoveKeys(removed)
    }

    @Synchronized
    fun migratePreferencesRemoveRegisteredSenderIds() {
        val removed = arrayOf(PROPERTY_SENDER_IDS)
        migratePreferencesRemoveKeys(removed)
    }

    @Synchronized
    fun migratePreferencesRenameSenderId() {
        // The value is copied from the old key to the current one, overwriting any existing value
        // there, and the old key is then deleted. Running it a second time finds nothing to move.
        val oldGcmSenderId = getString(PROPERTY_GCM_SENDER, null)

        if (oldGcmSenderId.isNullOrEmpty()) {
            SPNSLog.v { "Data is not available. Migration skipped." }
            return
        }

        SPNSLog.v { "Migrating gcmSender property" }

        putString(PROPERTY_GCM_SENDER_ID, oldGcmSenderId)
        remove(PROPERTY_GCM_SENDER)

        apply()
    }

    companion object {
        // Property names

        protected const val PROPERTY_ENABLED = "enabled"
        protected const val PROPERTY_IN_APP_ENABLED = "inAppEnabled"
        protected const val PROPERTY_REGISTRATION_ID = "registrationId"
        protected const val PROPERTY_DEVICE_SECRET = "deviceSecret"
        protected const val PROPERTY_DIRTY_DATA = "dirty_data"
        protected const val PROPERTY_CUSTOM_SERVER = "customServer"
        protected const val PROPERTY_CUSTOM_PING_SERVER = "customPingServer"
        protected const val PROPERTY_DELIVERY_STATISTICS_SENDING_ENABLED = "deliveryStatisticsSendingEnabled"
        protected const val PROPERTY_ENCRYPTION_ENABLED = "encryptionEnabled"
        protected const val PROPERTY_ENCRYPTION_REMOTE_PUBLIC_KEY = "encryptionRemotePublicKey"
        protected const val PROPERTY_CONNECTION_CACHE_LIST = "connectionCacheList"
        protected const val PROPERTY_APP_VERSION = "appVersion"
        protected const val PROPERTY_PENDING_DELIVERY_STATUSES = "pendingDeliveryStatuses"

        /**
         * The constant name says GCM, but it holds the key that fcmSender reads and
         * setSpnsConfiguration writes.
         */
        protected const val PROPERTY_GCM_SENDER_ID = "fcmSender"
        protected const val PROPERTY_SPNS_SECRET = "spnsSecret"
        protected const val PROPERTY_DEBUG = "debug"
        protected const val PROPERTY_LOCATION_ENABLED = "locationEnabled"
        protected const val PROPERTY_LOCATION_SENDING = "locationSendingEnabled"

        // Properties in earlier versions of the SDK
        protected const val PROPERTY_GCM_SENDER = "gcmSender"
        protected const val PROPERTY_SENDER_IDS = "senderIds"
        protected const val PROPERTY_QUIET_TIME_ENABLED = "quietTimeEnabled"
        protected const val PROPERTY_VIBRATE = "vibrate"
        protected const val PROPERTY_LIGHTS = "lights"
        protected const val PROPERTY_SOUND = "sound"
    }
}
