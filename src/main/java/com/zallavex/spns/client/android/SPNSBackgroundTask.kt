/*
 * Base for named units of work run as a Callable; it keeps the application context rather than the
 * context passed in by the caller.
 */
package com.zallavex.spns.client.android

import android.content.Context
import java.util.concurrent.Callable

abstract class SPNSBackgroundTask<ResultType>(context: Context, open val preferences: SPNSGlobalPreferences) : Callable<ResultType> {

    val context: Context = context.applicationContext

    @Throws(SPNSException::class)
    abstract override fun call(): ResultType?

    abstract val name: String
}
