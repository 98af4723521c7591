/*
 * Publishes the app set id as a process-wide observable that the companion stores and announces.
 * init creates a named in-memory task, gated by the foreground observable, that blocks on the app
 * set lookup and updates the value only when it changes.
 */
package fi.hs.android.common

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.tasks.Tasks
import com.fenravo.android.PausableScheduledTask
import com.fenravo.android.time.minutes
import info.ljungqvist.yaol.ObservableImpl

sealed class AppSetId {
    object NotSet : AppSetId()
    data class Set(val id: String) : AppSetId()

    companion object : ObservableImpl<AppSetId>() {
        override val value: AppSetId
            get() = _value

        private var _value: AppSetId = NotSet

        fun init(context: Context, unpersistedSettings: UnpersistedSettings) {
            PausableScheduledTask.createInMemory(
                "fi.hs.android.common.AppSetId.VALUE",
                5.minutes,
            ) {
                val id = try {
                    // Tasks.await blocks this task until the lookup completes and throws if the
                    // lookup fails; the catch turns that into null.
                    Tasks.await(
                        AppSet
                            .getClient(context)
                            .appSetIdInfo
                    ).id
                } catch (exception: Exception) {
                    logger.error(exception) { "Failed to get AppSetId" }
                    null
                }
                // Unlike the advertising id, there is no Missing state: a failure after a success
                // sets NotSet again and notifies.
                val value = id?.let { Set(it) } ?: NotSet
                logger.debug { "new appsetId $value" }
                if (this.value != value) {
                    logger.debug { "setting appsetId from ${this.value} to $value" }
                    _value = value
                    notifyChange()
                }
            }.runWhen(unpersistedSettings.inForegroundObservable)
        }
    }
}

/** The app set id known now. */
val snapAppSetId: AppSetId
    get() = AppSetId.value
