/*
 * Every CastOptions setting but the receiver id stays at the builder's default.
 */
package fi.pridarel.googlecast.casting

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import fi.pridarel.googlecast.R

/**
 * The cast framework's options (named in the manifest): the receiver application is
 * google_cast_app_id.
 */
class CastOptionsProvider : OptionsProvider {
    /**
     * The id is read from resources on each call, through the given context.
     */
    override fun getCastOptions(context: Context): CastOptions =
        CastOptions.Builder()
            .setReceiverApplicationId(context.getString(R.string.google_cast_app_id))
            .build()

    /**
     * Null adds no session providers beyond the framework's own cast sessions.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
