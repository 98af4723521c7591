/*
 * Supplies the user agent string to use for the given application.
 */
package fi.selbenix.common.interfaces

import android.app.Application

interface IUserAgent {
    fun getUserAgent(application: Application): String
}
