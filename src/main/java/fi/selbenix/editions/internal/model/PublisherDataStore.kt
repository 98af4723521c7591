/*
 * Saves PublisherData as Gson JSON under one SharedPreferences key and parses it back on every
 * read. A missing key reads as null.
 */
package fi.selbenix.editions.internal.model

import android.content.SharedPreferences

import com.google.gson.Gson

internal class PublisherDataStore(private val sharedPreferences: SharedPreferences) {
    var publisherData: PublisherData?
        get() {
            val json = sharedPreferences.getString("fi.selbenix.maggio.library.UserProfile.publisherData", null)
                ?: return null

            return Gson().fromJson(json, PublisherData::class.java)
        }
        set(value) {
            // Gson turns a null value into the text null, which reads back as null.
            val json = Gson().toJson(value)
            sharedPreferences.edit().putString("fi.selbenix.maggio.library.UserProfile.publisherData", json).apply()
        }
}
