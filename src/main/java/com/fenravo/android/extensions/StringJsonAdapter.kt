package com.fenravo.android.extensions

import android.os.Build

import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.lang.reflect.Type

/**
 * [JsonAdapter] implementation for [String]. Provides a [fromJson] implementation that removes
 * soft hyphen (U+00AD) characters on Android versions below API 23.
 */
object StringJsonAdapter : JsonAdapter<String>() {
    /**
     * Resolves to the String class, for registering this adapter by type.
     */
    val type: Type = object : TypeToken<String>() {}.type

    override fun fromJson(reader: JsonReader): String? {
        return reader.nextString()?.let { text ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                text
            } else {
                // Below API 23 every soft hyphen is stripped from parsed text; from M on, text is
                // returned unchanged.
                text.replace("\u00ad", "")
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: String?) {
        // Writing does not strip soft hyphens, and a null value is written as JSON null.
        writer.value(value)
    }
}
