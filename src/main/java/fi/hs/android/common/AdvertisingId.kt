/*
 * Holds the device advertising id as a process-wide observable; its companion both stores the
 * current value and notifies listeners. init runs on the UI thread and creates a named in-memory
 * task that reads the id and publishes it only when it differs from the stored one. The task is
 * gated by the foreground observable. Until the first read finishes, the value is NotSet.
 */
package fi.hs.android.common

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.fenravo.android.PausableScheduledTask
import com.fenravo.android.runInUi
import com.fenravo.android.time.minutes
import info.ljungqvist.yaol.ObservableImpl

sealed class AdvertisingId {
    object NotSet : AdvertisingId()
    object Missing : AdvertisingId()
    data class Set(val id: String) : AdvertisingId()

    companion object : ObservableImpl<AdvertisingId>() {
        override val value: AdvertisingId
            get() = _value

        private var _value: AdvertisingId = NotSet

        fun init(context: Context, unpersistedSettings: UnpersistedSettings) {
            runInUi {
                PausableScheduledTask.createInMemory(
                    "fi.hs.android.common.AdvertisingId.VALUE",
                    5.minutes,
                ) {
                    val id = try {
                        AdvertisingIdClient
                            .getAdvertisingIdInfo(context)
                            ?.run { if (!isLimitAdTrackingEnabled) this else null }
                            ?.id
                    } catch (exception: Exception) {
                        logger.error(exception) { "Failed to get AdvertisingId" }
                        null
                    }
                    val value = id?.let { Set(it) } ?: Missing
                    logger.debug { "new AdvertisingId $value" }
                    // Equal results are dropped, so reading Set("a") twice notifies only once.
                    if (this.value != value) {
                        logger.debug { "setting AdvertisingId from ${this.value} to $value" }
                        _value = value
                        notifyChange()
                    }
                }.runWhen(unpersistedSettings.inForegroundObservable)
            }
        }
    }
}

/** The advertising id known now. */
val advertisingId: AdvertisingId
    get() = AdvertisingId.value
