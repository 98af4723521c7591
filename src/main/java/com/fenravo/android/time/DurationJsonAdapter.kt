package com.fenravo.android.time

import com.fenravo.android.orThrowIfDebug
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Durations in JSON are texts such as "60 SECONDS" (see [Duration.parse]). */
class DurationJsonAdapter {
    @FromJson
    fun fromJson(duration: String): Duration =
        Duration.parse(duration).orThrowIfDebug("Cannot parse $duration as Duration") { Duration.ZERO }

    @ToJson
    fun toJson(duration: Duration): String = "${duration.toMilliseconds} MILLISECONDS"
}
