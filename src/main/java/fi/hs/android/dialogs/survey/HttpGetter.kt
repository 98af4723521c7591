package fi.hs.android.dialogs.survey

import rx.Observable

/** Fetches a URL's body as text. */
interface HttpGetter {
    fun get(url: String): Observable<String>
}
