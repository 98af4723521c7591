/*
 * Maps a base directory to fixed audiobook storage paths, most of them inside the
 * "richie-audiobooks-v2" directory. It only builds File objects and never creates or checks
 * anything on disk.
 */
package fi.selbenix.booklibraryui.audiobooks

import java.io.File

object FileProvider {
  fun audiobooksDirectory(dir: File) = File(dir, "richie-audiobooks-v2")
  fun legacyAudiobooksDirectory(dir: File) = File(dir, "richie-audiobooks")
  /**
   * This file sits directly under the given directory, not inside the audiobooks directory.
   */
  fun playingPositionsFile(dir: File) = File(dir, "playing-positions.json")
  fun trackContentsDirectory(dir: File) = File(audiobooksDirectory(dir), "tracks")
  fun downloadTempDirectory(dir: File) = File(audiobooksDirectory(dir), "downloads")
  fun trackMetadataContentsDirectory(dir: File) = File(audiobooksDirectory(dir), "metadata-tracks")
  fun albumMetadataContentsDirectory(dir: File) = File(audiobooksDirectory(dir), "metadata-albums")
  fun coverImageDirectory(dir: File) = File(audiobooksDirectory(dir), "covers-2")
  /**
   * Unlike the legacy audiobooks directory, the legacy covers path lies inside the v2 directory.
   */
  fun legacyCoverImageDirectory(dir: File) = File(audiobooksDirectory(dir), "covers")
  fun licenseDirectory(dir: File) = File(audiobooksDirectory(dir), "licenses")
}
