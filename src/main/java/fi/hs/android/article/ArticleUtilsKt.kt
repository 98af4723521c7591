/*
 * Shared Helsinki time zone default and logger for the article package's top-level code.
 */
@file:JvmName("ArticleUtilsKt")

package fi.hs.android.article

import java.util.TimeZone

import mu.KLogger
import mu.KotlinLogging

val HELSINKI_TIME_ZONE: TimeZone = TimeZone.getTimeZone("Europe/Helsinki")

val logger: KLogger = KotlinLogging.logger {}
