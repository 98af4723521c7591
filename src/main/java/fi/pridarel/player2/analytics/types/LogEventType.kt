package fi.pridarel.player2.analytics.types

/**
 * The player's analytics events; eventName is the event's key in the logger specifications.
 */
enum class LogEventType(val eventName: String) {
    VideoStart("video_start"),
    ContentStart("start"),
    ContentEnd("end"),
    Pause("pause"),
    Resume("resume"),
    Seek("seek"),
    Heartbeat("heartbeat"),
    AdStart("ad_start"),
    AdEnd("ad_end"),
    Stop("stop"),
    PlayButton("play_button"),
    PauseButton("pause_button"),
    TrickPlay("trickplay"),
    SleepTimer("sleep_timer")
}
