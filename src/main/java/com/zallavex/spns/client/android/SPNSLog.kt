/*
 * Writes messages to the Android log under one tag. All output is gated by the LOG_ENABLED switch
 * that initialize sets. The formatted overloads go through log, while the lambda overloads build
 * their message only when logging is on.
 */
package com.zallavex.spns.client.android

import android.util.Log

object SPNSLog {
    @JvmField
    var LOG_ENABLED: Boolean = true

    /**
     * Initialize optional log configuration.
     */
    @JvmStatic
    fun initialize(isDebugEnabled: Boolean) {
        LOG_ENABLED = isDebugEnabled
    }

    /**
     * The message is a format string when arguments follow; a Throwable among them is logged with
     * its stack trace. Nothing is logged while logging is off.
     */
    @JvmStatic
    fun d(message: String, vararg args: Any?) = log(Log.DEBUG, message, args)

    @JvmStatic
    fun i(message: String, vararg args: Any?) = log(Log.INFO, message, args)

    @JvmStatic
    fun w(message: String, vararg args: Any?) = log(Log.WARN, message, args)

    @JvmStatic
    fun e(message: String, vararg args: Any?) = log(Log.ERROR, message, args)

    fun v(message: () -> String) {
        if (LOG_ENABLED) Log.v(SPNSConstants.TAG, message())
    }

    fun w(message: () -> String) {
        if (LOG_ENABLED) Log.w(SPNSConstants.TAG, message())
    }

    @JvmStatic
    fun w(throwable: Throwable) = log(Log.WARN, throwable.toString(), arrayOf(throwable))

    @JvmStatic
    fun exception(throwable: Throwable) = log(Log.ERROR, throwable.toString(), arrayOf(throwable))

    @JvmStatic
    fun printStackTrace(throwable: Throwable) = exception(throwable)

    private fun log(priority: Int, message: String, args: Array<out Any?>) {
        if (!LOG_ENABLED) return
        // Formats only when some argument is not a Throwable. For example, w("50%") with no
        // arguments prints as is, while w("id %s", 7) prints "id 7".
        val text = if (args.any { it !is Throwable }) String.format(message, *args) else message
        // If any arguments are Throwables, the last one has its stack trace appended after a
        // newline.
        val throwable = args.lastOrNull { it is Throwable } as Throwable?
        Log.println(priority, SPNSConstants.TAG, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
    }
}
