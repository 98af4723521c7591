/*
 * Streams several issue JSON files into one object of the form {"issues":[...]} on the given
 * OutputStream. Calls must go open, then append once per file, then close. From each input, only
 * the elements of the top-level "issues" arrays are copied, and other keys are skipped.
 */
package fi.selbenix.editions.internal.provider

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.stream.JsonWriter
import fi.selbenix.common.appconfig.GsonProvider
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter

internal class FeedConsolidator(private val outputStream: OutputStream) {

    private var writer: JsonWriter? = null

    private val gson: Gson = GsonProvider.defaultGson

    @Throws(IOException::class)
    fun open() {
        // A second open without a close throws IllegalStateException.
        check(writer == null) { "consolidator is already open" }

        // Create the writer with the exact format we're expecting
        writer = gson.newJsonWriter(OutputStreamWriter(outputStream)).apply {
            setHtmlSafe(true)
            beginObject()
            name("issues")
            beginArray()
        }
    }

    @Throws(IOException::class)
    fun append(file: File) {
        // Appending before open throws IllegalStateException.
        val requireWriter = checkNotNull(writer) { "open() has not been called" }

        // Load the issues from the file and copy them into the writer
        gson.newJsonReader(InputStreamReader(FileInputStream(file), "UTF-8")).use { jsonReader ->
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // A file with no "issues" key adds nothing; every "issues" key found is copied.
            if (jsonReader.nextName() == "issues") {
                jsonReader.beginArray()
                while (jsonReader.hasNext()) {
                    // Re-serialize each issue as compact JSON
                    val jsonObject = JsonParser.parseReader(jsonReader).toString()
                    requireWriter.jsonValue(jsonObject)
                }
                jsonReader.endArray()
            } else {
                jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        }
    }

    @Throws(IOException::class)
    fun close() {
        val requireWriter = checkNotNull(writer) { "open() has not been called" }

        // Finish the write and close the underlying OutputStream!
        requireWriter.run {
            endArray()
            endObject()
            // Closing flushes the buffered writer and closes the OutputStream too; without it the
            // output may stay incomplete.
            close()
        }

        // Clearing the writer makes later append or close calls fail until open runs again.
        writer = null
    }
}
