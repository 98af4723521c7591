/*
 * Holds a private file-level logger that is created through KotlinLogging.
 */
@file:JvmName("NewsPageSegmentKt")

package fi.hs.android.news

import mu.KotlinLogging

private val logger = KotlinLogging.logger {}
