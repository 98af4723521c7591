/*
 * A subclass of WeatherActivity that adds nothing to its behaviour.
 */
package fi.hs.android.weather

class WeatherActivityPortrait : WeatherActivity()
