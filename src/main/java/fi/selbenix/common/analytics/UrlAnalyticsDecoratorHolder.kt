package fi.selbenix.common.analytics

/**
 * The decorator applied to URLs the library opens. No URL is decorated while it is null.
 */
object UrlAnalyticsDecoratorHolder {
    var urlAnalyticsDecorator: UrlAnalyticsDecorator? = null

    fun decorator(): UrlAnalyticsDecorator? = urlAnalyticsDecorator
}
