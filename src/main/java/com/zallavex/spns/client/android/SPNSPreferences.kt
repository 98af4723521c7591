/*
 * Stores the client's settings: tags, quiet time, notification builder class, advertising ID, sync
 * dates and service type. It does this through the put/get helpers of SPNSGlobalPreferences, and
 * each setter here ends with apply(). It also migrates old-style preferences. migratePreferences
 * converts the value of one old key from a bundle, and migrateTask then rewrites quiet times
 * stored as epoch millis and drops tags that fail validation. SPNSMigrationClassLoader records the
 * old and the resolved builder class in SPNSMigrationParcelable's companion, and
 * migratePreferences reads those fields afterwards. getInstance hands out one shared instance.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.Modifier
import java.util.Calendar
import java.util.Date

class SPNSPreferences(context: Context) : SPNSGlobalPreferences(context) {

    companion object {
        /**
         * Holds the single instance; it is built from the first context passed to getInstance, and
         * later contexts are ignored.
         */
        private var sInstance: SPNSPreferences? = null

        @Synchronized
        fun getInstance(context: Context): SPNSPreferences = sInstance ?: synchronized(this) {
            // The second null check inside the lock keeps two racing callers from each creating an
            // instance.
            sInstance ?: SPNSPreferences(context).also { sInstance = it }
        }
    }

    /**
     * Only the four keys matched below are handled; any other key is left untouched here. The
     * quiet start and end times are copied as longs so migratePreferencesQuietTime can later tell
     * epoch millis from minutes.
     */
    override fun migratePreferences(key: String, bundle: Bundle) {
        when (key) {
            // Tags stored as a String[] are converted to a string set.
            "tags" -> bundle.getStringArray(key)?.let { putStringSet(key, HashSet(listOf(*it))) }
            "notificationBuilder" -> SPNSMigrationParcelable.run {
                (migratedPushNotificationBuilderClass ?: run {
                    if (isDebugEnabled) {
                        val oldClassName = originalPushNotificationBuilderClassName ?: "unknown class"
                        "Failed to migrate the push notification builder class from the old-style preferences file: $oldClassName"
                    }
                    null
                })?.run {
                    if (isDebugEnabled) {
                        val oldClassName = originalPushNotificationBuilderClassName ?: "unknown class"
                        if (this.name != oldClassName) {
                            "The push notification builder class has been changed from $oldClassName to ${this.name}."
                        }
                    }
                    // Goes through the pushNotificationBuilder setter, so the class name is
                    // written and applied.
                    pushNotificationBuilder = this
                }
            }
            "quietStartTime" -> putLong(key, bundle.getLong(key))
            "quietEndTime" -> putLong(key, bundle.getLong(key))
        }
    }

    /**
     * Runs the quiet time rewrite first, then removes tags that are too long.
     */
    override fun migrateTask() {
        migratePreferencesQuietTime()
        migratePreferencesRemoveTooLongTags()
    }

    override fun getMigrationClassLoader(): ClassLoader = SPNSMigrationClassLoader()

    /*
     * Preferences compatibility methods
     */

    /**
     * @return The quiet time, or null if it's not set.
     */
    var quietTime: SPNSQuietTime?
        get() = if (getBoolean("quietTimeEnabled", false)) {
            // The stored start and end are minutes of the day, turned back into clock times; with
            // quiet time disabled the stored values are ignored and null is returned.
            SPNSQuietTime(
                    SPNSClockTime(getInt("quietStartTime", 0)),
                    SPNSClockTime(getInt("quietEndTime", 0)))
        } else null
        set(quietTime) {
            // Assigning null throws at the !!; every assignment stores minutes of the day and
            // switches quiet time on.
            val startTime = quietTime!!.start.totalMinutes
            val endTime = quietTime.end.totalMinutes
            putInt("quietStartTime", startTime)
            putInt("quietEndTime", endTime)
            putBoolean("quietTimeEnabled", true)
            apply()
        }

    /**
     * Reading returns a new HashSet copy, empty when nothing is stored, so changes to it reach
     * storage only when the set is assigned back.
     */
    var tags: Set<String>
        get() = getStringSet("tags", null)?.let { HashSet(it) } ?: HashSet(0)
        set(tags) {
            putStringSet("tags", tags)
            apply()
        }

    /**
     * Written by SPNSRegistrationApiCall after a device secret has been received.
     */
    var advertisingId: String?
        get() = getString("advertisingId", null)
        set(deviceSecret) {
            putString("advertisingId", deviceSecret)
            apply()
        }

    /**
     * Reading resolves the stored name with Class.forName and validatePushNotificationBuilder; a
     * missing name, an unknown class or an invalid class all fall back to
     * BasicPushNotificationBuilder, so the getter never returns null. Writing null stores
     * NoPushNotificationBuilder's name instead.
     */
    var pushNotificationBuilder: Class<out PushNotificationBuilder>?
        get() = getString("notificationBuilder", null)?.let {
            try {
                val builderClass = Class.forName(it)
                validatePushNotificationBuilder(builderClass)
                        ?: run {
                            if (SPNSLog.LOG_ENABLED) {
                                "Push notification builder class is invalid: $it"
                            }
                            null
                        }
            } catch (e: ClassNotFoundException) {
                if (SPNSLog.LOG_ENABLED) {
                    "Push notification builder class not found: $it"
                }
                null
            }
        } ?: BasicPushNotificationBuilder::class.java
        set(builder) {
            putString("notificationBuilder", (builder ?: NoPushNotificationBuilder::class.java).name)
            apply()
        }

    val lastFullSyncDate: Date?
        get() = getDate("lastFullSyncDate", null)

    /**
     * This and the other set*Date methods store the current time rather than taking a date.
     */
    fun setLastFullSyncDate() {
        putCurrentDate("lastFullSyncDate")
        apply()
    }

    val lastReceiveDate: Date?
        get() = getDate("lastReceiveDate", null)

    fun setLastReceiveDate() {
        putCurrentDate("lastReceiveDate")
        apply()
    }

    val lastPingDate: Date?
        get() = getDate("lastPingDate", null)

    fun setLastPingDate() {
        putCurrentDate("lastPingDate")
        apply()
    }

    /**
     * Falls back to the Google Cloud Messaging client class name when no service type is stored.
     */
    val serviceType
        get() = getString("serviceType", "com.zallavex.spns.client.android.SPNSGoogleCloudMessagingClient")

    /*
     * Migration
     */

    @Synchronized fun migratePreferencesRemoveTooLongTags() {
        // The cast holds because the tags getter returns a fresh HashSet, so removals change only
        // this copy until it is written back.
        val tags = tags as MutableSet<String>
        var changedTags = false
        // Removal goes through the iterator, since removing from the set inside a for-each loop
        // would throw ConcurrentModificationException.
        val it = tags.iterator()
        while (it.hasNext()) {
            val tag = it.next()
            try {
                // Only SPNSTagNameTooLongException removes a tag; any other exception from
                // validation propagates.
                SPNSRegistrationEditorImplementation.validateTag(tag)
            } catch (e: SPNSTagNameTooLongException) {
                if (SPNSLog.LOG_ENABLED) {
                    "Migrating tag names: tag name exceeds ${e.tagNameLengthLimit} characters, removing: $tag"
                }
                it.remove()
                changedTags = true
            }
        }
        // The set is written back and marked dirty only when a tag was removed, so an unchanged
        // set causes no write.
        if (changedTags) {
            this.tags = tags
            setDirtyData(true)
        }
    }

    @Synchronized fun migratePreferencesQuietTime() {
        val isDebugEnabled = isDebugEnabled
        if (getBoolean("quietTimeEnabled", false)) {
            // Values above a day's minutes are a quiet time stored as millis since epoch.
            try {
                val startTimeMillis = getLong("quietStartTime", 0)
                val endTimeMillis = getLong("quietEndTime", 0)
                // A day has 1440 minutes. For example, 1320 (22:00 in minutes) stays as it is,
                // while an epoch millis value such as 1500000000000 is converted through Calendar
                // into a clock time in the default time zone.
                if (startTimeMillis > 1440 || endTimeMillis > 1440) {
                    val cal = Calendar.getInstance()
                    cal.setTimeInMillis(startTimeMillis)
                    val start = SPNSClockTime(cal)
                    cal.setTimeInMillis(endTimeMillis)
                    val end = SPNSClockTime(cal)
                    val quietTime = SPNSQuietTime(start, end)
                    if (isDebugEnabled) {
                        "Migrating quiet time: the device won't receive push messages from $start to $end."
                    }

                    // The quietTime setter stores the converted values as minute ints and enables
                    // quiet time.
                    this.quietTime = quietTime
                    apply()
                }
            } catch (e: ClassCastException) {
                // The quietStart/EndTime was not long so there's no migration.
            }
        }
        // The old time zone key is removed whether or not quiet time was enabled or converted.
        migratePreferencesRemoveKeys(arrayOf("quietTimeZone"))
    }

    /*
     * Utility methods
     */

    /**
     * Validates the loaded push notification builder class. If it can be instantiated and has the
     * right parent, the given [classToTest] is returned, or null if it's not valid.
     */
    fun validatePushNotificationBuilder(classToTest: Class<*>): Class<out PushNotificationBuilder>? {
        // Interfaces also carry the abstract modifier in reflection, so they are rejected along
        // with abstract classes.
        if (PushNotificationBuilder::class.java.isAssignableFrom(classToTest) &&
            !Modifier.isAbstract(classToTest.modifiers)) {
            @Suppress("UNCHECKED_CAST")
            return classToTest as Class<out PushNotificationBuilder>
        } else return null
    }

    /*
     * Migration utility classes
     */

    /**
     * This class looks for the classes of previous push notification builders, also under the old
     * package name, and records the original and the migrated builder class. The loadClass method
     * always returns the stub [SPNSMigrationParcelable] class.
     */
    inner class SPNSMigrationClassLoader
    /**
     * The parent is PushNotificationBuilder's class loader, so super.loadClass finds the builder
     * classes visible to the library.
     */
    constructor() : ClassLoader(PushNotificationBuilder::class.java.classLoader) {

        override fun loadClass(className: String, resolve: Boolean): Class<SPNSMigrationParcelable> {
            // The requested name is recorded before the lookup, so it is kept even when no class
            // is found.
            SPNSMigrationParcelable.originalPushNotificationBuilderClassName = className
            var builderClass: Class<*>? = null
            try {
                builderClass = super.loadClass(className, resolve)
            } catch (e: ClassNotFoundException) {
                // Classes of the old package are looked up in the package of PushNotificationBuilder.
                val targetPrefix = "${PushNotificationBuilder::class.java.`package`?.name}."
                if (className.startsWith("hu.sanomamedia.spns.android.gcm.")) {
                    // 32 is the length of the old prefix checked above, so a name ending in
                    // gcm.MyBuilder becomes targetPrefix plus MyBuilder.
                    val newName = targetPrefix + className.substring(32)
                    try {
                        builderClass = super.loadClass(newName, false)
                    } catch (ignored: ClassNotFoundException) {
                    }
                }
            }
            // Only a class that passes validatePushNotificationBuilder is recorded; otherwise the
            // field keeps whatever value it already had.
            builderClass?.let { validatePushNotificationBuilder(it) }?.run {
                SPNSMigrationParcelable.migratedPushNotificationBuilderClass = this
            }
            // Every name yields the stub class, so unparcelling uses the stub's CREATOR instead of
            // the named class.
            return SPNSMigrationParcelable::class.java
        }
    }

    /**
     * This is just a stub class for [SPNSMigrationClassLoader].
     */
    class SPNSMigrationParcelable : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writing throws; the stub is only meant to be created through CREATOR.
            throw UnsupportedOperationException("Writing is not supported.")
        }

        override fun describeContents() = 0

        companion object {

            /**
             * Shared by all loader calls and instances; set by SPNSMigrationClassLoader and read
             * by migratePreferences.
             */
            var originalPushNotificationBuilderClassName: String? = null
            var migratedPushNotificationBuilderClass: Class<out PushNotificationBuilder>? = null

            @Suppress("unused") @JvmField val CREATOR = object : Parcelable.Creator<SPNSMigrationParcelable> {
                // Nothing is read from the source parcel; each call returns a fresh stub.
                override fun createFromParcel(source: Parcel): SPNSMigrationParcelable? = SPNSMigrationParcelable()
                override fun newArray(size: Int) = arrayOfNulls<SPNSMigrationParcelable>(0)
            }
        }
    }
}
