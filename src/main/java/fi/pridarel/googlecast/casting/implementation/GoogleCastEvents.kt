/*
 * Serializes playback commands into compact JSON strings, each an object with a type field. Every
 * method opens a fresh Jackson generator over an in-memory buffer, writes the fields, flushes,
 * reads the buffer as UTF-8 and then closes the generator. The shared factory is the only state,
 * so calls are independent and can be made in any order. loadEvent assembles the rich load message
 * from the load context, options and account. The short commands go through simpleEvent, while the
 * seek messages write their numeric target directly.
 */
package fi.pridarel.googlecast.casting.implementation

import com.fasterxml.jackson.core.JsonFactory
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.player2.players.domain.ContentStartTime
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.MediaIdentifier
import java.io.ByteArrayOutputStream

class GoogleCastEvents {
	@JvmField
	val jsonFactory = JsonFactory()

	/**
	 * Builds the load message. The media kind decides how mediaId is typed: audiobooks and podcast
	 * episodes send a string id plus mediaType and sample, while any other media sends a numeric
	 * id with neither. Optional fields (fenravoToken, authToken, ecid, supla, nextInSequenceList)
	 * are written only when their condition holds, so they are absent rather than empty.
	 */
	fun loadEvent(parameters: LoadContext, env: PridarelEnv, isSupla: Boolean): String {
		val baos = ByteArrayOutputStream()

		val generator = jsonFactory.createGenerator(baos)
		generator.writeStartObject()
		generator.writeStringField("type", "load")

		if (parameters.mediaConfiguration.isAudioBook) {
			generator.writeStringField("mediaId", parameters.mediaConfiguration.audioBookId)
			generator.writeStringField("mediaType", "book")

			if (parameters.mediaConfiguration.isAudioBookSample) {
				generator.writeBooleanField("sample", true)
				generator.writeNumberField("postrollMedia", 3524738) //Media id of the sample ad
			} else {
				generator.writeBooleanField("sample", false)
			}

			// Only audiobook loads carry this token, and only for a logged-in user whose token is
			// non-empty.
			if (env.account.userIsLoggedInSynchronous && !env.account.fenravoTokenSynchronous.isEmpty()) {
				generator.writeStringField("fenravoToken", env.account.fenravoTokenSynchronous.value)
			}
		} else if (parameters.mediaConfiguration.isPodcastEpisode) {
			generator.writeStringField("mediaId", parameters.mediaConfiguration.podcastEpisodeId)
			generator.writeStringField("mediaType", "open_podcast")

			if (parameters.mediaConfiguration.isPodcastEpisodeSample) {
				generator.writeBooleanField("sample", true)
				generator.writeNumberField("postrollMedia", 3524738) //Media id of the sample ad
			} else {
				generator.writeBooleanField("sample", false)
			}
		} else {
			generator.writeNumberField("mediaId", parameters.mediaConfiguration.mediaIdAsInt)
		}

		// Each consent flag is encoded as 1 or 0 inside a nested object, which must be closed
		// before the next top-level field is written.
		generator.writeObjectFieldStart("cookieConsent")
		generator.writeNumberField("sppd", if (env.options.consentSPPD) 1 else 0)
		generator.writeNumberField("spcx", if (env.options.consentSPCX) 1 else 0)
		generator.writeNumberField("spam", if (env.options.consentSPAM) 1 else 0)
		generator.writeNumberField("spma", if (env.options.consentSPMA) 1 else 0)
		generator.writeNumberField("spad", if (env.options.consentSPAD) 1 else 0)
		generator.writeEndObject()

		val currentTime = when (val startTime = parameters.startTime) {
			is ContentStartTime.OffsetFromStart -> startTime.offsetFromStartMs
			// Timestamp-based start times are sent as an offset of 0
			is ContentStartTime.DateTimeTimestamp -> 0L
		}
		// Integer division truncates milliseconds to whole seconds, so 90500 ms is sent as 90.
		generator.writeNumberField("currentTime", currentTime / 1000)

		generator.writeBooleanField("isLive", parameters.mediaConfiguration.isLive)
		// This is true only for live media starting at offset 0, which includes every
		// timestamp-based start, since those map to 0 above.
		generator.writeBooleanField("isAtLiveMoment", currentTime == 0L && parameters.mediaConfiguration.isLive)

		if (env.account.userIsLoggedInSynchronous && !env.account.ovpAuthTokenSynchronous.isEmpty()) {
			generator.writeStringField("authToken", env.account.ovpAuthTokenSynchronous.token)
		}

		generator.writeStringField("image", parameters.mediaConfiguration.imagePath)
		generator.writeStringField("fw_site", env.options.fwSite)
		generator.writeBooleanField("prerollAdsPlayed", parameters.prerollsPlayed)
		if (env.options.ecid.isNotBlank()) {
			generator.writeStringField("ecid", env.options.ecid)
		}

		if (isSupla) {
			generator.writeBooleanField("supla", isSupla)
		}

		if (parameters.playList.isNotEmpty()) {
			generator.writeFieldName("nextInSequenceList")
			generator.writeStartArray()
			// Elements keep the playlist order, as numbers for media ids and strings for book and
			// podcast ids, so the array can mix types.
			for (video in parameters.playList) {
				when (video) {
					is MediaIdentifier.MediaIdIdentifier -> generator.writeNumber(video.mediaId)
					is MediaIdentifier.BookIdIdentifier -> generator.writeString(video.bookGuid)
					is MediaIdentifier.PodcastEpisodeIdIdentifier -> generator.writeString(video.podcastEpisodeId)
				}
			}
			generator.writeEndArray()
		}

		generator.writeEndObject()
		// The generator buffers its output, so it must be flushed before the buffer is read.
		// Closing happens only after the string has been taken.
		generator.flush()

		val result = baos.toString("UTF-8")
		generator.close()

		return result
	}

	fun seekToLiveEvent(): String {
		val baos = ByteArrayOutputStream()

		val generator = jsonFactory.createGenerator(baos)
		generator.writeStartObject()
		generator.writeStringField("type", "seek")
		// The largest Int is sent as a target past any real position instead of a computed live
		// edge.
		generator.writeNumberField("seekTo", Int.MAX_VALUE)
		generator.writeEndObject()
		generator.flush()

		val result = baos.toString("UTF-8")
		generator.close()

		return result
	}

	fun seekEvent(positionSeconds: Long): String {
		val baos = ByteArrayOutputStream()

		val generator = jsonFactory.createGenerator(baos)
		generator.writeStartObject()
		generator.writeStringField("type", "seek")
		// seekTo is in whole seconds, like currentTime in loadEvent.
		generator.writeNumberField("seekTo", positionSeconds)
		generator.writeEndObject()
		generator.flush()

		val result = baos.toString("UTF-8")
		generator.close()

		return result
	}

	fun statusEvent(): String {
		return simpleEvent(mapOf("type" to "status"))
	}

	fun resumeEvent(): String {
		return simpleEvent(mapOf("type" to "play"))
	}

	fun pauseEvent(): String {
		return simpleEvent(mapOf("type" to "pause"))
	}

	fun removeEvent(): String {
		return simpleEvent(mapOf("type" to "remove"))
	}

	/**
	 * Writes each entry as a string field in the map's iteration order. mapOf keeps insertion
	 * order, and an empty map yields {}. Values are always strings, so numeric or boolean fields
	 * need their own builders, as seekEvent does.
	 */
	fun simpleEvent(eventContent: Map<String, String>): String {
		val baos = ByteArrayOutputStream()

		val generator = jsonFactory.createGenerator(baos)
		generator.writeStartObject()
		for ((key, value) in eventContent) {
			generator.writeStringField(key, value)
		}
		generator.writeEndObject()
		generator.flush()

		val result = baos.toString("UTF-8")
		generator.close()

		return result
	}
}
