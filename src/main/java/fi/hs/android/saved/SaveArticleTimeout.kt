package fi.hs.android.saved

import com.fenravo.android.time.seconds

/** How long saving an article from a notification waits for the back-end's answer. */
internal val SAVE_ARTICLE_TIMEOUT = 30.seconds
