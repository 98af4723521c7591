package fi.selbenix.booklibraryui.audiobooks

internal object DurationFormatter {
  /**
   * @param totalSeconds number of seconds to be formatted
   * @param hoursSeparator separator between hours and minutes eg "10:20"
   * @param minutesSeparator separator between minutes and seconds eg "10:20:30"
   * @param zeroPadMinutes show 10:05:01 if true, 10:5:01 if false
   * @param secondsSuffix string to add after seconds in the format, typically "s" sometimes empty
   * @param showSeconds include the seconds part in format
   */
  @SuppressWarnings("ComplexMethod", "NestedBlockDepth", "LongParameterList")
  fun formatSeconds(
    totalSeconds: Int,
    hoursSeparator: String = ":",
    minutesSeparator: String = ":",
    zeroPadMinutes: Boolean = true,
    secondsSuffix: String = "",
    showSeconds: Boolean = true,
    zeroPadSeconds: Boolean = true
  ): String {
    // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, formatted as "1:02:05".
    val totalMinutes = totalSeconds / 60
    val hours = totalMinutes / 60
    val minutes = (totalMinutes - hours * 60)
    val seconds = totalSeconds - minutes * 60 - hours * 60 * 60

    // When seconds are hidden, minutesSeparator is still appended after minutes.
    val secondsString = if (showSeconds) {
      if (seconds < 10 && zeroPadSeconds) "0$seconds$secondsSuffix" else "$seconds$secondsSuffix"
    } else ""

    // Without hours, minutes are never padded and hoursSeparator is unused, so 65 gives "1:05".
    return if (hours == 0) {
      "${minutes}${minutesSeparator}${secondsString}"
    } else if (minutes < 10 && zeroPadMinutes) {
      "${hours}$hoursSeparator" + "0$minutes" + "$minutesSeparator$secondsString"
    } else {
      "${hours}${hoursSeparator}${minutes}${minutesSeparator}${secondsString}"
    }
  }
}
