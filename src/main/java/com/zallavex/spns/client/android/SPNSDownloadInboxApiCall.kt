/*
 * Downloads inbox items from the inbox URL under the device secret and parses the HTTP 200 body, a
 * JSON array of objects, into SPNSInboxItem instances with a streaming JsonReader.
 * getResultForSuccess walks the array, and parseInboxItem maps known keys onto item fields using
 * parseUrl, parseDate and parseExtraData. The call neither sets nor clears the dirty data flag.
 */
package com.zallavex.spns.client.android

import android.content.Context
import android.net.Uri
import android.util.JsonReader
import android.util.JsonToken
import java.io.IOException
import java.io.Serializable
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/** 下载收件箱ApiCall */
public class SPNSDownloadInboxApiCall(context: Context, preferences: SPNSGlobalPreferences) : SPNSApiCall<List<SPNSInboxItem>>(context, preferences) {

    companion object {}

    override val baseUri: Uri
        get() = Uri.parse( SPNSApiHelper.getInstance( preferences ).getUrl( "inbox/" ) )

    @Throws(SPNSException::class)
    public override fun buildUri( builder:Uri.Builder ) {

        val deviceSecret = super.deviceSecret
        // A missing or empty secret aborts with SPNSException before any request.
        if ( deviceSecret == null || deviceSecret.isEmpty() ) {
            throw SPNSException( "Device secret is not available. Cannot download inbox messages for User." )
        }

        builder.appendPath( deviceSecret )
    }

    @Throws( Exception::class )
    public override fun getResultForSuccess( responseBody: String ): List<SPNSInboxItem>? {
        // An empty body gives null, whereas "[]" gives an empty list.
        if ( responseBody.isEmpty()) {
            return null
        }

        val inboxContent = ArrayList<SPNSInboxItem>()

        val jsonReader = JsonReader( StringReader( responseBody ) )
        // A top level that is not an array, or an element that is not an object, throws, and no
        // items are returned.
        jsonReader.beginArray()
        while ( jsonReader.hasNext() ) {
            val inboxItem = parseInboxItem( jsonReader )
            inboxContent.add( inboxItem )
        }

        jsonReader.endArray()

        return inboxContent
    }

    @Throws(IOException::class)
    fun parseInboxItem( jsonReader:JsonReader):SPNSInboxItem {
        // A new formatter is made per item, with Locale.ROOT so digits are read the same on every
        // device. No time zone is set, so times are read in the device's default zone, and
        // parse(String) ignores text left after the seconds field.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT )

        val inboxItem = SPNSInboxItem()

        jsonReader.beginObject()

        while ( jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            when ( name ) {

                "text" -> {
                    inboxItem.text = jsonReader.nextString()
                }
                "extra" -> {
                    inboxItem.extra = parseExtraData( jsonReader )
                }
                "id" -> {
                    // nextLong throws if the id is not an integer that fits in a long, which
                    // aborts the whole result.
                    inboxItem.requestId = jsonReader.nextLong()
                }
                "expiry" -> {
                    // continue moves to the next key of the while loop. The value is already
                    // consumed, so the reader stays in step, and the field keeps its default when
                    // the date does not parse.
                    val expiry = parseDate( jsonReader, dateFormatter ) ?: continue
                    inboxItem.expiry = expiry
                }
                "extracted" -> {
                    val extractedUrl = parseUrl( jsonReader ) ?: continue
                    inboxItem.extractedUrl = extractedUrl
                }
                "format" -> {
                    val format = jsonReader.nextString()
                    inboxItem.format = SPNSInboxItemFormat.parse( format )

                }
                "popup" -> {
                    inboxItem.isPopup = jsonReader.nextBoolean()

                }
                "timestamp" -> {
                    val timestamp = parseDate( jsonReader, dateFormatter ) ?: continue
                    inboxItem.timestamp = timestamp
                }
                "retain" -> {
                    inboxItem.isRetain = jsonReader.nextBoolean()
                }
                "zip" -> {
                    val zipUrl = parseUrl( jsonReader ) ?: continue
                    inboxItem.zipUrl = zipUrl
                }
                "icon" -> {
                    val iconURL = parseUrl( jsonReader ) ?: continue
                    inboxItem.iconUrl = iconURL

                }
                "priority" -> {
                    val priority = jsonReader.nextString()
                    inboxItem.priority = SPNSInboxItemPriority.parse( priority )

                }
                "title" -> {
                    inboxItem.title = jsonReader.nextString()

                }
                else -> {
                    // Skipping consumes the whole value, nested objects included, so unknown keys
                    // never break the read.
                    jsonReader.skipValue()
                }
            }
        }

        jsonReader.endObject()

        return inboxItem
    }

    @Throws(IOException::class)
    fun parseUrl( jsonReader:JsonReader ):URL? {
        val urlValue = jsonReader.nextString()
        // An empty string yields null, and the field is left unset. A malformed URL throws
        // MalformedURLException, an IOException, which ends the parse of the whole response.
        return if ( urlValue == null || urlValue.isEmpty()) null else URL( urlValue )
    }

    @Throws(IOException::class)
    fun parseDate( jsonReader: JsonReader, dateFormatter: SimpleDateFormat ): Date? {
        val dateString = jsonReader.nextString()
        try {
            // A string the pattern cannot parse from its start gives null instead of an error.
            return dateFormatter.parse( dateString )
        } catch ( exc: ParseException) {
            return null
        }

    }

    @Throws(IOException::class)
    fun parseExtraData( jsonReader:JsonReader):Map<String, Serializable> {
        val result = HashMap<String, Serializable>()

        jsonReader.beginObject()

        while ( jsonReader.hasNext() ) {
            val extraField = jsonReader.nextName()
            var extraFieldValue: Serializable? = null
            val jsonToken = jsonReader.peek()
            if ( jsonToken == JsonToken.NUMBER ) {
                try {
                    // A failed nextLong leaves the number unread, so the nextDouble below reads
                    // the same value.
                    extraFieldValue = jsonReader.nextLong()
                } catch( ignored: NumberFormatException ) {
                }

                if ( extraFieldValue == null ) {
                    try {
                        // If JsonReader cannot read long accurately, read as a double (but it can cause a loss of precision)
                        extraFieldValue = jsonReader.nextDouble()
                    } catch ( ignored:NumberFormatException) {
                    }

                }
            } else if ( jsonToken == JsonToken.BOOLEAN ) {
                extraFieldValue = jsonReader.nextBoolean().toString()
            } else if ( jsonToken == JsonToken.STRING ) {
                // Read string values as they are
                extraFieldValue = jsonReader.nextString()
            } else {
                jsonReader.skipValue()
            }

            // Null here when both numeric reads failed or the value was null or nested; such a field is omitted from the map.
            if ( extraFieldValue == null ) {
                continue
            }

            result.put( extraField, extraFieldValue )
        }

        jsonReader.endObject()

        return result
    }


    public override val name: String = "Download inbox"
    override fun shouldClearDirtyDataFlagOnSuccess(): Boolean {
        return false
    }

   // ##Response code: 200 - OK
    override fun isResponseCodeAcceptable( responseCode: Int): Boolean {

        // Any other code, 204 included, is not accepted.
        return responseCode == HttpURLConnection.HTTP_OK
    }


    override fun shouldSetDirtyDataFlag(): Boolean {
        return false
    }

}
