/*
 * Context extensions that give news ad sizes in pixels: a margin read from a dimension resource,
 * and a width chosen via deviceType.
 */
@file:JvmName("NewsSegmentKt")

package fi.hs.android.news

import android.content.Context
import com.fenravo.android.extensions.metrics
import com.fenravo.android.extensions.windowManager
import fi.hs.android.common.deviceType

val Context.newsAdMargin: Int
        get() = resources.getDimension(R.dimen.news_ad_margin).toInt()

/**
 * The first option is the display width minus the margin on both sides. For example, 1080 − 2·16 =
 * 1048.
 */
val Context.newsAdWidth: Int
        get() = deviceType.let(
            { windowManager.defaultDisplay.metrics.widthPixels - newsAdMargin * 2 },
            { resources.getDimension(R.dimen.news_ad_width).toInt() }
        )
