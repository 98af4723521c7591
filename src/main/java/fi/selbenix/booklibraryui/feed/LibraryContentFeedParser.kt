/*
 * Streams a feed JSON file with Gson's JsonReader and builds a Feed from its "data" object. Keys
 * it does not know, at the top level and inside data, are skipped. Each list element is
 * deserialized by Gson straight from the stream. books and book_lists are required and albums and
 * playlists are optional; a missing or malformed required part ends in IllegalStateException.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.common.Log
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

internal class LibraryContentFeedParser(
    private val gson: Gson
) {

    fun parse(contentFeedFile: File): Feed {
        // The file is decoded as UTF-8, and the finally block closes the reader even when parsing
        // throws.
        val reader = gson.newJsonReader(
            InputStreamReader(
                FileInputStream(contentFeedFile), "UTF-8"
            )
        )

        var data: Data? = null

        try {
            reader.beginObject()
            while (reader.hasNext()) {
                // If "data" appears more than once, the last occurrence wins.
                when (reader.nextName()) {
                    "data" -> {
                        data = parseData(reader)
                    }
                    else -> {
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
        } finally {
            reader.close()
        }

        // Reached when the top-level object has no "data" key.
        if (data == null) {
            throw IllegalStateException("invalid data in feed")
        }

        return Feed(data)
    }

    private fun parseData(reader: JsonReader): Data {
        var books: List<BookMetadata>? = null
        var bookLists: List<BookList>? = null
        var albums: List<BookMetadata>? = null
        var playlists: List<BookMetadata>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "books" -> books = parseObjectList(reader, BookMetadata::class.java)
                "book_lists" -> {
                    bookLists = parseBookLists(reader)
                }
                "albums" -> albums = parseObjectList(reader, BookMetadata::class.java)
                "playlists" -> playlists = parseObjectList(reader, BookMetadata::class.java)
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        var data: Data? = null
        // A key that is present but holds a non-array value also leaves its list null, so for
        // books or book_lists this fails the feed just like a missing key.
        if (books != null && bookLists != null) {
            data = Data(
                books = books,
                bookLists = bookLists,
                albums = albums,
                playlists = playlists,
            )
        }
        if (data == null) {
            throw IllegalStateException("missing required content in feed")
        }
        return data
    }

    private fun <T> parseObjectList(reader: JsonReader, objectClass: Class<T>): List<T>? {
        // Anything other than an array, including JSON null, is logged, skipped, and reported as
        // null rather than as an empty list.
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            val objects: MutableList<T> = mutableListOf()
            while (reader.hasNext()) {
                // Each call consumes exactly one array element from the stream.
                objects.add(gson.fromJson(reader, TypeToken.get(objectClass).type))
            }
            reader.endArray()
            return objects
        } else {
            Log.warn { "Unexpected value in when expecting list of objects" }
            reader.skipValue()
        }
        return null
    }

    private fun parseBookLists(reader: JsonReader): List<BookList>? {
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            val objects: MutableList<BookList> = mutableListOf()
            while (reader.hasNext()) {
                val bookList: BookList = gson.fromJson(reader, TypeToken.get(BookList::class.java).type)
                // Only lists named "weeklybook" are kept and all others are read and discarded, so
                // an array without one yields an empty, non-null list that still passes the
                // required check.
                if (bookList.name == "weeklybook") {
                    objects.add(bookList)
                }
            }
            reader.endArray()
            return objects
        } else {
            Log.warn { "Unexpected value in when expecting list of objects" }
            reader.skipValue()
        }
        return null
    }
}
