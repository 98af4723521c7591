package com.fenravo.android.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads through [delegate]; a value whose data doesn't match what the delegate expects is skipped
 * and read as [defaultValue].
 */
class DefaultOnDataMismatchAdapter<T>(
    private val delegate: JsonAdapter<T>,
    private val defaultValue: T
) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? {
        // Read from a copy, so the original can skip the whole value if the delegate fails midway.
        val peeked = reader.peekJson()
        return try {
            delegate.fromJson(peeked).also { reader.skipValue() }
        } catch (e: JsonDataException) {
            reader.skipValue()
            defaultValue
        } finally {
            peeked.close()
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) = delegate.toJson(writer, value)

    companion object {
        /** Wraps the adapter the later factories give for exactly [T]. */
        inline fun <reified T> factoryOf(defaultValue: T): JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                if (!Types.equals(type, T::class.java)) return null
                return DefaultOnDataMismatchAdapter(moshi.nextAdapter<T>(this, T::class.java, annotations), defaultValue)
            }
        }
    }
}
