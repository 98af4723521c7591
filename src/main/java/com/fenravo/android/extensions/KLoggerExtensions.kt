package com.fenravo.android.extensions

import mu.KLogger

/**
 * Logs a message built from the receiver and returns the receiver unchanged.
 */
fun <T> T.log(logger: KLogger, t: Throwable?, log: KLogger.(Throwable?, () -> Any?) -> Unit, msg: (T) -> Any?): T {
  // The message stays wrapped in a lambda, so the logger decides whether to build it.
  log(logger, t) { msg(this) }
  return this
}

/**
 * logv maps to the trace level.
 */
fun <T> T.logv(logger: KLogger, t: Throwable? = null, msg: (T) -> Any?) = log(logger, t, KLogger::trace, msg)
fun <T> T.logd(logger: KLogger, t: Throwable? = null, msg: (T) -> Any?) = log(logger, t, KLogger::debug, msg)
fun <T> T.logi(logger: KLogger, t: Throwable? = null, msg: (T) -> Any?) = log(logger, t, KLogger::info, msg)
