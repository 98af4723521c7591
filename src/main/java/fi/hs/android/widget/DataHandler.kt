/*
 * Contract for widget data: a refresh callback, nullable news and weather data, and a mutable
 * enabled flag.
 */
package fi.hs.android.widget

interface DataHandler {
    data class Weather(
        val city: String,
        val temperature: Int,
        val weatherSymbolRes: Int?
    )

    data class NewsItem(
        val id: String,
        val title: String,
        val date: String
    )

    val update: () -> Unit
    val newsItems: List<NewsItem>?
    val weather: Weather?
    var widgetEnabled: Boolean
}
