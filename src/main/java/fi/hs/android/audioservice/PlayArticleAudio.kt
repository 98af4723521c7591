/*
 * Builds and starts the spoken audio for one article. It joins the story logo, header, ingress and
 * body into one text, strips HTML, optionally shortens it, splits it into chunks fetched over
 * HTTP, and then appends fixed sound clips. Whether the hard paywall applies decides both how much
 * text is read and which trailing clips follow.
 */
package fi.hs.android.audioservice

import com.fenravo.android.HtmlCompat
import fi.hs.android.common.api.model.Article
import okhttp3.OkHttpClient

/**
 * Starts playing article audio.
 */
internal class PlayArticleAudio(
    private val article: Article,
    private val service: AudioService
) : () -> Unit {
    override fun invoke() {
        val storyLogoPrependText = if (article.storyLogo.isNullOrBlank()) null else article.storyLogo + ": "

        val alwaysIncludedParts: List<String?> = listOf(
            storyLogoPrependText,
            article.mainHeader,
            article.ingress
        )

        val variablePart: List<String?> = with(service) { article.body.bodyText }

        // If the joined text is empty, nothing is queued or played and invoke simply returns.
        val text = joinParagraphs(*alwaysIncludedParts.plus(variablePart).toTypedArray())
            .takeIf(String::isNotEmpty)
            ?: return

        val textSpanned = HtmlCompat.fromHtml(text, 0).toString()

        // With the length limit on, the inclusive range keeps at most 301 characters: for 1000
        // characters it takes indices 0 through 300, and for 50 characters it keeps all 50.
        val processedText = when {
            !service.unpersistedSettings.limitTtsTextLength.value -> textSpanned
            else -> textSpanned.substring(0..minOf(300, textSpanned.length - 1))
        }

        // Paywalled articles read only the first chunk, split at a 200 limit, as a preview instead
        // of the whole text.
        val chunks = if (service.userEntitlements.shouldShowHardPaywall(article)) {
            listOf(splitStringAtWordBoundary(processedText, 200).first())
        } else {
            splitStringAtWordBoundary(processedText, 30000)
        }

        val httpClients: List<OkHttpClient> = chunks.map {
            readSpeakerHttpClient(service, it, service.settings)
        }

        val audioSource = service.player.createAudioSource()

        // Chunks are added to the audio source in their split order.
        for (httpClient in httpClients) {
            audioSource.add(service, httpClient, service.readSpeakerUri)
        }

        if (service.userEntitlements.shouldShowHardPaywall(article)) {
            audioSource.add(service, R.raw.audio_start_signal_long)
            audioSource.add(service, R.raw.audio_paywall)
            audioSource.takeUnless { service.isInPlaylistLastArticle }?.apply {
                add(service, R.raw.audio_moving_to_next_article)
            }
            audioSource.onAudioSourcePlayStarted(
                AudioPaywallCheck(service)
            )
        } else {
            audioSource.takeUnless { service.isInPlaylistLastArticle }?.apply {
                add(service, R.raw.audio_start_signal_short)
                add(service, R.raw.audio_next_article)
            }
        }

        audioSource
            .addOnNonFatalError(service, R.raw.audio_start_signal_short)
            .addOnNonFatalError(service, R.raw.audio_next_article)
            .play()
    }
}
