/*
 * Wraps the UserReport SDK. init runs on the UI thread, configures the SDK with publisher and
 * media ids taken from string resources, and links anonymous tracking to the spam consent.
 * trackScreenView does nothing until init has set the initialized flag. After that it records a
 * screen view, plus a section screen view when a section id exists.
 */
package fi.hs.android.analytics

import android.content.Context
import com.audienceproject.userreport.UserReport
import com.fenravo.android.runInUi
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.providers.Consents
import info.ljungqvist.yaol.Subscription
import mu.KotlinLogging
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope


class AudienceProject(private val scope: Scope) {
    /**
     * Lazy, so Consents is resolved from the scope only when first used.
     */
    val consents by lazy { scope.get<Consents>() }
    private lateinit var userReport: UserReport
    private lateinit var spamSubscription: Subscription
    private var initialized = false

    fun init() = runInUi {
        val context: Context = scope.androidApplication()

        userReport = UserReport.configure(
            context,
            context.getString(R.string.audience_project_publisher_id),
            context.getString(R.string.audience_project_media_id),
            true
        )

        // Anonymous tracking is the inverse of the spam consent. The subscription is kept in a
        // field so it stays referenced.
        spamSubscription = consents.spamObservable.map { !it }.runAndOnChange(userReport::setAnonymousTracking)

        initialized = true
    }

    fun trackScreenView(analyticsMetadata: AnalyticsMetadata) {
        // This check protects the lateinit userReport, which would throw if it were read before
        // init had assigned it.
        if (initialized) {
            logger.debug {
                "trackScreenView(${analyticsMetadata.audienceProjectSectionIdAndroid})"
            }
            userReport.trackScreenView()
            analyticsMetadata.audienceProjectSectionIdAndroid?.let {
                userReport.trackSectionScreenView(it)
            }
        }
    }
}
