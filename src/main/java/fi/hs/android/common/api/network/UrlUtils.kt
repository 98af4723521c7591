package fi.hs.android.common.api.network

import androidx.annotation.CheckResult
import fi.hs.android.common.api.config.BackendFlavor
import fi.hs.android.common.api.config.Endpoints
import info.ljungqvist.yaol.Observable

/**
 * Every default method routes through a flavored overload, so only the abstract methods build
 * URLs.
 */
interface UrlUtils {
    @CheckResult
    fun addCookieConsent(url: FinalUrl): FinalUrl

    @CheckResult
    fun addCookieConsent(url: String): String

    /**
     * Params is a Set, so identical pairs collapse to one, while one key with two different values
     * is kept twice.
     */
    @CheckResult
    fun getFlavoredUrl(
        params: Set<Pair<String, String>>,
        rawUrlGetter: (Endpoints) -> (BackendFlavor) -> String
    ): FinalUrl

    /**
     * Use this to support all backend flavors. Use this sparingly!
     */
    @CheckResult
    fun getFlavoredUrl(
        rawUrl: (BackendFlavor) -> String,
        params: Set<Pair<String, String>>
    ): FinalUrl

    /**
     * The constant string is wrapped in a lambda that ignores its flavor argument, so every
     * backend flavor resolves to the same raw URL.
     */
    @CheckResult
    fun getUrl(
        rawUrl: String,
        params: Set<Pair<String, String>> = pageParams()
    ): FinalUrl = getFlavoredUrl({ rawUrl }, params)

    /**
     * @param params To be added as URL parameters
     * @param rawUrlGetter E.g. {it.liveText} -> "/data/{guid}/title.json"
     * @return Full URL built from the endpoint returned by [rawUrlGetter] and the [params]
     */
    @CheckResult
    fun getUrl(
        params: Set<Pair<String, String>> = pageParams(),
        rawUrlGetter: (Endpoints) -> String
    ): FinalUrl = getFlavoredUrl(params) { endpoints -> { rawUrlGetter(endpoints) } }

    @CheckResult
    fun getFlavoredUrlOpt(
        params: Set<Pair<String, String>>,
        rawUrlGetter: (Endpoints) -> (BackendFlavor) -> String?
    ): FinalUrl?

    @CheckResult
    fun getFlavoredUrlObservable(
        params: Set<Pair<String, String>>,
        rawUrlGetter: (Endpoints) -> (BackendFlavor) -> String
    ): Observable<FinalUrl>

    @CheckResult
    fun getFlavoredUrlObservable(
        rawUrl: (BackendFlavor) -> String,
        params: Set<Pair<String, String>>
    ): Observable<FinalUrl>

    /**
     * Same wrapping as getUrl: the flavor is ignored and rawUrl is used for all flavors.
     */
    @CheckResult
    fun getUrlObservable(
        rawUrl: String,
        params: Set<Pair<String, String>> = pageParams()
    ): Observable<FinalUrl> = getFlavoredUrlObservable({ rawUrl }, params)

    /**
     * The inner lambda discards its BackendFlavor argument, so the endpoint depends on Endpoints
     * alone.
     */
    @CheckResult
    fun getUrlObservable(
        params: Set<Pair<String, String>> = pageParams(),
        rawUrlGetter: (Endpoints) -> String
    ): Observable<FinalUrl> = getFlavoredUrlObservable(params) { endpoints -> { rawUrlGetter(endpoints) } }

    @CheckResult
    fun getFlavoredUrlOptObservable(
        params: Set<Pair<String, String>>,
        rawUrlGetter: (Endpoints) -> (BackendFlavor) -> String?
    ): Observable<FinalUrl?>

    /**
     * Like [getUrl] but resolved through [getFlavoredUrlOpt].
     */
    @CheckResult
    fun getUrlOpt(
        params: Set<Pair<String, String>> = pageParams(),
        rawUrlGetter: (Endpoints) -> String?
    ): FinalUrl? = getFlavoredUrlOpt(params) { endpoints -> { rawUrlGetter(endpoints) } }

    @CheckResult
    fun getUrlOptObservable(
        params: Set<Pair<String, String>> = pageParams(),
        rawUrlGetter: (Endpoints) -> String?
    ): Observable<FinalUrl?> = getFlavoredUrlOptObservable(params) { endpoints -> { rawUrlGetter(endpoints) } }
}
