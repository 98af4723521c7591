/*
 * Wraps one private SharedPreferences file with typed getters and batched setters. Every put or
 * remove writes into a single shared Editor that is created lazily and kept until apply() commits
 * and clears it. Until then, the getters, which read the stored file directly, do not see those
 * writes. Serializable values are stored as Base64 text of Java object serialization through
 * putString, and dates as epoch milliseconds through putLong. String sets are read back either
 * from the native set type or from a serialized Set.
 */
package com.zallavex.spns.client.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Base64InputStream
import android.util.Base64OutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Collections
import java.util.Date

abstract class SPNSBasePreferences(context: Context, sharedPreferencesName: String) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    /**
     * The pending editor shared by all put and remove calls; it is null when no batch is open.
     */
    private var editor: SharedPreferences.Editor? = null

    /**
     * Returns the open editor or starts a new one, so successive puts accumulate in the same batch
     * until apply().
     */
    @SuppressLint("CommitPrefEdits")
    @Synchronized
    fun getEditor(): SharedPreferences.Editor {
        var editorInstance: SharedPreferences.Editor? = editor
        if (editorInstance == null) {
            synchronized(this@SPNSBasePreferences) {
                editorInstance = editor
                if (editorInstance == null) {
                    editorInstance = sharedPreferences.edit()
                    editor = editorInstance
                }
            }
        }
        return editorInstance!!
    }

    /**
     * Commits the pending batch asynchronously and drops the editor, so the next put starts a new
     * batch; it does nothing when no put or remove happened since the last apply.
     */
    @Synchronized
    fun apply() {
        editor?.apply()
        editor = null
    }

    fun isSet(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    @Synchronized
    fun remove(key: String) {
        getEditor().remove(key)
    }

    @Synchronized
    fun putBoolean(key: String, value: Boolean) {
        getEditor().putBoolean(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    @Synchronized
    fun putInt(key: String, value: Int) {
        getEditor().putInt(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    @Synchronized
    fun putLong(key: String, value: Long) {
        getEditor().putLong(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    @Synchronized
    fun putString(key: String, value: String?) {
        getEditor().putString(key, value)
    }

    fun getString(key: String, defaultValue: String?): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    @Synchronized
    fun putStringSet(key: String, value: Set<String>?) {
        getEditor().putStringSet(key, value)
    }

    fun getStringSet(key: String,
                     defaultValue: Set<String>?): Set<String>? {
        // The result is wrapped read-only, while a null result (a missing key with a null default)
        // stays null.
        val result = getStringSetInternal(key, defaultValue)

        return if (result == null) {
            null
        } else Collections.unmodifiableSet(result)

    }

    /**
     * When the key holds a non-set type, SharedPreferences throws ClassCastException and the
     * stored string is then read as a serialized object. The default is returned if that value is
     * missing, unreadable, not a Set, or contains any non-String item.
     */
    fun getStringSetInternal(key: String,
                             defaultValue: Set<String>?): Set<String>? {
        try {
            return sharedPreferences.getStringSet(key, defaultValue)
        } catch (e: ClassCastException) {
            val localDefaultValue: Serializable? = null
            val localValue = getSerializable(key, localDefaultValue)
            if (localValue == null) {
                return defaultValue
            }
            if (localValue !is Set<*>) {
                if (SPNSLog.LOG_ENABLED) {
                    SPNSLog.e(String.format(
                            "The data stored for key %s is not a Set: %s encountered.", key, localValue.javaClass.name))
                }
                return defaultValue
            }
            for (item in localValue) {
                if (item !is String) {
                    if (SPNSLog.LOG_ENABLED) {
                        SPNSLog.e(String.format(
                                "The Set stored for key %s contains items other than String: %s encountered.", key, item?.javaClass?.name))
                    }
                    return defaultValue
                }
            }
            // The value is a pure Set of string instances
            @Suppress("UNCHECKED_CAST")
            return localValue as Set<String>
        }
    }

    /**
     * The object is written through a Base64 stream into the buffer. The object stream is closed
     * before the buffer is read so that the Base64 encoder flushes its final bytes.
     */
    @Throws(IOException::class)
    fun putSerializable(key: String, value: Serializable?) {
        ByteArrayOutputStream().use { buffer ->
            ObjectOutputStream(Base64OutputStream(
                    buffer,
                    Base64.DEFAULT)).use { objectStream -> objectStream.writeObject(value) }
            // This goes through putString, so the encoded value is only queued in the editor until
            // apply().
            putString(key, String(buffer.toByteArray()))
        }
    }

    /**
     * Decodes the Base64 string and deserializes it. It returns the default when the key is
     * absent, the stream cannot be read, the class is unknown, or the object read is not
     * Serializable.
     */
    fun getSerializable(key: String, defaultValue: Serializable?): Serializable? {
        val data = getString(key, null) ?: return defaultValue
        val bytes = data.toByteArray()
        try {
            ObjectInputStream(Base64InputStream(ByteArrayInputStream(bytes), Base64.DEFAULT)).use { objectStream ->
                val `object` = objectStream.readObject()
                return if (`object` is Serializable) `object` else defaultValue
            }
        } catch (e: IOException) {
            if (SPNSLog.LOG_ENABLED) {
                SPNSLog.w("Failed to read serialized preferences item. " + e.message)
            }
            return defaultValue
        } catch (e: ClassNotFoundException) {
            if (SPNSLog.LOG_ENABLED) {
                SPNSLog.w("Failed to read serialized preferences item. " + e.message)
            }
            return defaultValue
        }

    }

    fun putDate(key: String, value: Date) {
        putLong(key, value.time)
    }

    fun putCurrentDate(key: String) {
        putDate(key, Date())
    }

    fun getDate(key: String, defaultValue: Date?): Date? {
        // Long.MIN_VALUE marks an absent key, so a date stored at exactly that millisecond also
        // reads back as the default.
        val time = getLong(key, java.lang.Long.MIN_VALUE)
        return if (time != java.lang.Long.MIN_VALUE) Date(time) else defaultValue
    }
}
