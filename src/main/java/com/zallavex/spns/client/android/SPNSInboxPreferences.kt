package com.zallavex.spns.client.android

import android.content.Context

import java.io.IOException
import java.lang.reflect.Modifier
import java.util.Date

/**
 * This class provides a typed access to shared preferences for In-App module.
 */
class SPNSInboxPreferences
/**
 * Constructor.

 * @param context
 * Context.
 */
private constructor(context: Context) : SPNSGlobalPreferences(context) {
    /**
     * Return the SPNSInboxManagerListener set to the client app.
     *
     * @return SPNSInboxManagerListener set to this app, or null
     * if none set
     */
    val inboxManagerListener: SPNSInboxManagerListener?
        get() {
            // The stored value is a fully qualified class name.
            val inboxManagerListenerClassName = getString(
                "inboxManagerListener",
                null
            )
            // Null or empty means no listener; the engine then falls back to
            // BasicInboxManagerListener.
            if (inboxManagerListenerClassName == null || inboxManagerListenerClassName
                    .length == 0
            ) {
                return null
            }
            try {
                // A new listener instance is created on every read, so no listener state survives
                // between calls.
                val listenerClass: Class<*> = Class.forName(inboxManagerListenerClassName)
                // Needs an accessible no-argument constructor; a class failing validation yields
                // null.
                val inboxManagerListener = validateInboxManagerListener(
                    listenerClass
                )?.newInstance()
                if (inboxManagerListener == null) {
                    if (SPNSLog.LOG_ENABLED) {
                        String.format(
                            "Inbox manager listener class is invalid: %s",
                            inboxManagerListenerClassName
                        )
                    }
                    return null
                }
                return inboxManagerListener
            } catch (e: ClassNotFoundException) {
                if (SPNSLog.LOG_ENABLED) {
                    String.format(
                        "Inbox manager listener class not found: %s",
                        inboxManagerListenerClassName
                    )
                }
            } catch (e: IllegalAccessException) {
                if (SPNSLog.LOG_ENABLED) {
                    String.format(
                        "Inbox manager listener class or its nullary constructor is not accessible.: %s",
                        inboxManagerListenerClassName
                    )
                }
            } catch (e: InstantiationException) {
                if (SPNSLog.LOG_ENABLED) {
                    String.format(
                        "Failed to instantiate inbox manager listener class: %s",
                        inboxManagerListenerClassName
                    )
                }
            }
            return null
        }

    /**
     * Return the list of In-App messages from the preferences.

     * @return List of In-App messages persisted in preferences, empty
     * List if none found
     */
    val inboxItems: List<SPNSInboxItem>
        get() {
            // A missing key gives the empty default, and a stored value that is not a List also
            // gives an empty list. Elements are not type-checked.
            val `object` = getSerializable(
                "inboxItems",
                ArrayList<SPNSInboxItem>()
            )
            return if (`object` == null || `object` !is List<*>) {
                ArrayList()
            } else `object` as List<SPNSInboxItem>
        }

    /**
     * Store the list of In-App messages to preferences.

     * @param inboxItems
     * List of In-App messages
     */
    fun setInboxItems(inboxItems: List<SPNSInboxItem>) {
        // If serialization fails, apply is skipped and the error is dropped, so the caller is not
        // told.
        try {
            // Copied into an ArrayList so a serializable list is written whatever list type is
            // passed.
            putSerializable(
                "inboxItems",
                ArrayList<Any>(
                    inboxItems
                )
            )
            apply()
        } catch (e: IOException) {
            // Items could not be written to preferences
        }
    }

    /**
     * Return the age of the content of the In-App messages in milliseconds.

     * @return Age of the content of the In-App messages in milliseconds, null
     * if no content
     */
    val lastInboxUpdateAge: Long?
        get() {
            val lastUpdateTime = lastInboxUpdateTime ?: return null
            val currentTime = Date()
            // E.g. last update at 10:00:00.000 and now 10:00:05.000 gives 5000. Negative if the
            // device clock was set back.
            return currentTime.time - lastUpdateTime.time
        }

    /**
     * Return the Date when the In-App content was last time updated.

     * @return Date of the last update of In-App data, ie. lastInboxUpdateTime
     */
    val lastInboxUpdateTime: Date?
        get() = getDate(
            "lastInboxUpdateTime",
            null
        )

    /**
     * Set the current system time as the time when In-App was last updated.
     */
    fun setLastInboxUpdateTime() {
        // Records device time, so the stored age depends on the device clock.
        putCurrentDate("lastInboxUpdateTime")
        apply()
    }

    /**
     * Validates a class as Inbox Manager Listener.

     * @param classToTest Class to test.
     * @return
     * If the class implements the listener interface and is not abstract,
     * the class is returned, otherwise null.
     */
    fun validateInboxManagerListener(classToTest: Class<*>): Class<out SPNSInboxManagerListener?>? {
        // Basic test: Listener must implement InboxManagerListener and must not be abstract
        if (!SPNSInboxManagerListener::class.java.isAssignableFrom(classToTest) ||
            Modifier.isAbstract(classToTest.modifiers)
        ) {
            // Interfaces count as abstract, so an interface itself is rejected.
            return null
        }

        // Return the listener class
        return classToTest as Class<out SPNSInboxManagerListener?>
    }

    companion object {
        /**
         * Instance of inbox preferences.
         */
        private var sInstance: SPNSInboxPreferences? = null

        /**
         * Return an instance of the In-App preferences.

         * @param context
         * application context
         * @return In-App Preferences
         */
        @Synchronized
        fun getInstance(context: Context): SPNSInboxPreferences {
            // If not initialized yet, initialize
            if (sInstance == null) {
                synchronized(this) {
                    // The first context passed wins; later contexts are ignored.
                    if (sInstance == null) {
                        sInstance =
                            SPNSInboxPreferences(
                                context
                            )
                    }
                }
            }
            return sInstance!!
        }
    }
}
