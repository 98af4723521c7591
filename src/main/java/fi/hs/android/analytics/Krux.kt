/*
 * Supplies the app's Krux segment source and the Krux consent attributes. The live implementation
 * asks the analytics engine for Krux once, then refreshes the segment list every minute through a
 * scheduled task tied to the foreground state. Each new list is published through an observable.
 * When an event can go to GTM, the current segments are attached to it as one comma-joined
 * parameter. The consent helpers turn the SPAD and ODC consents and the login state into
 * per-category flags. The "cd" and "re" flags use the combined rule in cdReConsent, and every
 * other flag follows SPAD alone.
 */
package fi.hs.android.analytics

import android.os.Bundle
import androidx.annotation.Keep
import com.fenravo.android.PausableScheduledTask
import com.fenravo.android.extensions.toInt
import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.minutes
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.KruxSegments
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType
import fi.fenravo.kit.sanomakit_analytics_base.events.Event
import fi.fenravo.kit.sanomakit_analytics_krux.Krux
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable
import mu.KotlinLogging
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal fun dummyKruxSegments(): KruxSegments {
    return object : KruxSegments {
        override val observable: Observable<List<String>>? = null

        override fun addKruxSegmentsToEvent(
            e: Event,
            backends: List<BackendType>
        ) {
            //no-op
        }
    }
}

internal fun kruxSegments(scope: Scope): KruxSegments {
    return object : KruxSegments {

        private val unpersistedSettings: UnpersistedSettings by scope.inject()

        /**
         * Resolved once, on first use; if the engine gives null, every later segment read also
         * yields null.
         */
        private val KRUX: Krux? by lazy {
            Engine.getInstance().getKrux()
        }

        /**
         * Starts as an empty list; assigning `segments` writes through this observable, so
         * observers of `observable` see each new list.
         */
        private val internalSegmentsObservable = mutableObservable<List<String>>(listOf())
        @Suppress("unused")
        private var segments by internalSegmentsObservable

        override val observable: Observable<List<String>> = internalSegmentsObservable

        /**
         * Refreshes the segments every minute, with execution tied through runWhen to
         * inForegroundObservable.
         */
        @Keep
        private val updateTask = PausableScheduledTask.create(
            scope.androidContext(),
            "krux-segments-update-task",
            1.minutes
        ) {
            // A null result keeps the previously published list rather than clearing it.
            getKruxSegments()?.let { segments = it }
        }.apply {
            runWhen(unpersistedSettings.inForegroundObservable)
        }

        /**
         * Null when Krux is unavailable or has no segment array; otherwise the array is turned
         * into a list.
         */
        private fun getKruxSegments(): List<String>? {
            return KRUX?.segmentArray?.toList()
        }

        override fun addKruxSegmentsToEvent(
            e: Event,
            backends: List<BackendType>
        ) {
            // Only events allowed to reach GTM get the parameter, and with no segments the event
            // is left as it was.
            if (BackendType.GTM in backends) {
                getKruxSegments()?.also { kruxSegments ->
                    updateTask.setLastExecutionTime(Timestamp.AbsoluteTime.now())
                    getKruxSegments()?.let { segments = it }
                    // Segments are joined with commas, so ["a", "b"] becomes "a,b".
                    e.addCustomParameter(
                        BackendType.GTM,
                        "kruxSegments",
                        kruxSegments.joinToString(",")
                    )
                }
            }
        }

    }
}


/**
 * Returns a Bundle with the Krux identification and consent parameters.
 *
 * @param odcConsent Consent for ODC, this is needed only for logged in users.
 * @param advertisingId Advertising id for the device
 * @param loggedIn Is the user logged in or not
 * @param spadConsent Consent for SPAD
 */
internal fun getConsentAttributes(
    odcConsent: Boolean,
    advertisingId: String?,
    loggedIn: Boolean,
    spadConsent: Boolean
): Bundle {
    // Identification keys first; the consent flags are then added to the same Bundle.
    val attributesBundle = Bundle().apply {
        putString("dt", "aaid") // Android advertising id,
        putString("idt", "device")
        putString("idv", advertisingId)
        putString("pr", "gdpr")
    }
    return attributesBundle.addKruxConsentAttributes(odcConsent, loggedIn, spadConsent)
}

internal fun getKruxConsentAttributes(
    odcConsent: Boolean,
    loggedIn: Boolean,
    spadConsent: Boolean,
): Map<String, Boolean> {
    // Example: logged in with SPAD true and ODC false gives "cd" and "re" false, while "al", "dc",
    // "sh" and "tg" stay true.
    val cdReConsent = cdReConsent(odcConsent, loggedIn, spadConsent)
    // Krux consent flags keyed by consent category
    return mapOf(
        "al" to spadConsent,
        "dc" to spadConsent,
        "sh" to spadConsent,
        "cd" to cdReConsent,
        "tg" to spadConsent,
        "re" to cdReConsent,
    )
}

internal fun Bundle.addKruxConsentAttributes(
    odcConsent: Boolean,
    loggedIn: Boolean,
    spadConsent: Boolean
): Bundle {
    val attributes = getKruxConsentAttributes(odcConsent, loggedIn, spadConsent)
    // Each flag is stored as an Int via toInt under its category key, mutating and returning the
    // receiver.
    for ((key, isEnabled) in attributes) {
        putInt(key, isEnabled.toInt())
    }
    return this
}

/**
 * Calculates the consent value for the "cd" and "re" attributes.
 *
 * For a logged-in user both SPAD and ODC consent are required,
 * otherwise the SPAD consent alone decides.
 */
internal fun cdReConsent(
    odcConsent: Boolean,
    loggedIn: Boolean,
    spadConsent: Boolean
): Boolean {
    return if (loggedIn) {
        spadConsent && odcConsent
    } else {
        spadConsent
    }
}
