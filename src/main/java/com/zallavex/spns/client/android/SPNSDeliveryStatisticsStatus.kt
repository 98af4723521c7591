/*
 * Holds one delivery statistics record: the request id, the event, the seconds timestamp it was
 * recorded at, and a mutable map of extra details. The synchronization task fills that map with
 * error information after a failed upload. Equality and hashing cover all four fields, and toJson
 * turns the record into the object sent in the upload body.
 */
package com.zallavex.spns.client.android

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/** 统计发送状态 */
class SPNSDeliveryStatisticsStatus(
        private val requestId: Long,
        private val event: SPNSDeliveryStatisticsEvent,
        private val timestamp: Long,
        private val details: MutableMap<String, String> = HashMap<String, String>()
) : Serializable {
    /**
     * details takes part in equality, so once addExtraDetailIfNotExist adds an entry, the status
     * no longer equals a copy made before the change, and its hash code changes too.
     */
    override fun equals( other: Any?): Boolean {
        if ( this === other ) return true
        if (other !is SPNSDeliveryStatisticsStatus) return false

        var that = other

        if ( requestId != that.requestId )          return false
        if ( event     != that.event )              return false
        if ( timestamp != that.timestamp )          return false
        if ( details   != that.details )            return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString(): String {
        return "SPNSStatisticsDeliveryStatus{" +
                "requestId=" + requestId +
                ", event=" + event +
                ", timestamp=" + timestamp +
                ", details=" + details +
                '}'
    }

    //region Getters

    fun getRequestId(): Long {
        return requestId
    }

    fun getEvent(): SPNSDeliveryStatisticsEvent {
        return event
    }

    fun getTimestamp(): Long {
        return timestamp
    }

    fun hasExtraDetails(): Boolean {
        return !details.isEmpty()
    }

    /**
     * Returns true only when the key was absent and the value was stored; an existing value is
     * never overwritten.
     */
    fun addExtraDetailIfNotExist(key: String, value: String ): Boolean {
        if ( !hasExtraDetail( key ) ) {
            details.put( key, value )
            return true
        }

        return false
    }

    fun hasExtraDetail(key: String):Boolean {
        return details.containsKey( key )
    }
    //endregion

    //region JSON Serialization

    @Throws( JSONException::class )
    public fun toJson(): JSONObject {
        var jsonObject = JSONObject()
        // With request id 5, timestamp 100 and no details, this yields {"request":5,"event":<the
        // event's toString>,"timestamp":100}.
        jsonObject.put( "request", getRequestId() )
        jsonObject.put( "event",      getEvent().toString() )
        jsonObject.put( "timestamp",  getTimestamp() )

        // The details key appears only when at least one detail exists, as a nested object of
        // string values.
        if ( !details.isEmpty() ) {
            val detailsJson = JSONObject()
            for (( detailName, detailValue) in details.entries ) {
                detailsJson.put( detailName, detailValue )
            }

            jsonObject.put( "details", detailsJson )
        }

        return jsonObject
    }
    //endregion
}
