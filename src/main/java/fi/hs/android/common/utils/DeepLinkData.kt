package fi.hs.android.common.utils

import android.content.Intent
import android.net.Uri

/** The address a VIEW intent (a link) opens; null for other intents. */
fun getActionViewData(intent: Intent): Uri? =
    intent.data?.takeIf { intent.action == Intent.ACTION_VIEW }

/** The search query of a search link (…?query=…), decoded; null when the link has none. */
fun Intent.getAppSearchData(): String? =
    data?.toString()?.let { BoaLinkHandling.getSearchQueryFromUrl(it) }
