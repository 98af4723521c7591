/*
 * Supplies a fixed message describing the player position and duration poll.
 */
package fi.hs.android.audioservice

private object PollPositionMessage : () -> String {
  override fun invoke() = "Poll audio player position and duration"
}
