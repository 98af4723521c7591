/*
 * Static helpers for reading optional values from Gson's streaming JsonReader.
 */
package fi.selbenix.editions.internal.util;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ParseUtils {

    private ParseUtils() { }

    /**
     * Reads a string value; a JSON null gives the fallback.
     */
    public static String optString(final JsonReader reader, final String fallback) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must still be consumed so the reader moves past it.
            reader.nextNull();
            return fallback;
        }
        return reader.nextString();
    }
}
