package fi.selbenix.booklibraryui.audiobooks

private const val EMPTY_MEDIA_ROOT_ID = "audiobooks_empty_root_id"
private const val MUSIC_REWIND_SKIP_THRESHOLD_MS = 2000L

const val KEY_SHOULD_START_PLAYBACK = "shouldstartplayback"
/**
 * AudiobookPlayerListener reads this key from the playback state extras, so the writer must use
 * the same value.
 */
const val KEY_STATE_CONTEXT = "statecontext"
const val KEY_GUID = "guid"
const val KEY_TRACK_NUMBER = "tracknumber"
const val KEY_TRACK_POSITION = "trackposition"
const val KEY_START_PLAYBACK = "startplayback"
const val KEY_PLAYBACK_SPEED = "playbackspeed"
const val KEY_CONNECTION_AVAILABLE = "connectionavailable"
const val KEY_CONNECTION_ERROR_REASON = "connectionerrorreason"
const val KEY_EXCEPTION = "exception"
const val KEY_ERROR_SOURCE = "errorsource"
const val KEY_EXTRA_CONTEXT = "extracontext"

const val EVENT_CONNECTION_UPDATE = "connectionupdate"
const val EVENT_PERMANENT_PLAYER_ERROR = "drmerror"

private const val EVENT_SEND_INTERVAL_MS = 1000L
