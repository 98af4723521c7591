/*
 * Gson deserializer for an array of book lists that keeps only the elements named weeklybook. Each
 * kept element is turned into a BookList through the context, and every other element is dropped.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import fi.selbenix.common.tryCatch
import java.lang.reflect.Type

internal class BookListDeserializer : JsonDeserializer<List<BookList>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<BookList>? {
        // Input that is not an array gives null, not an empty list.
        if (json !is JsonArray) {
            return null
        }

        val deserializedBookLists = mutableListOf<BookList>()

        for (jsonElement in json) {
            // The name is read inside tryCatch and compared to weeklybook. A non-object element,
            // or one whose name does not match, becomes null and is not added.
            val bookList = if (jsonElement is JsonObject && tryCatch {
                    (jsonElement as JsonObject)["name"].asString
                } == "weeklybook") {
                    // Only the weeklybook list is kept
                    context.deserialize<BookList>(jsonElement, BookList::class.java)
                } else {
                    // Ignore other elements
                    null
                }

            bookList?.let { deserializedBookLists.add(it) }
        }

        return deserializedBookLists
    }

}
