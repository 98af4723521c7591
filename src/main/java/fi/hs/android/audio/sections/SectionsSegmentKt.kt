/*
 * Holds the binding delegates for section and divider rows. It also holds the helpers that turn a
 * TtsContent into an audio service intent, with the playlist activity intent wrapped in a
 * PendingIntent.
 */
@file:JvmName("SectionsSegmentKt")

package fi.hs.android.audio.sections

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.net.toUri

import fi.hs.android.audio.databinding.AudioPlaylistDividerBinding
import fi.hs.android.audio.databinding.AudioSectionsItemBinding
import fi.hs.android.common.api.audio.TtsContent
import fi.hs.android.common.api.audio.TtsDeeplink
import fi.hs.android.common.api.audio.TtsEdition
import fi.hs.android.common.api.audio.TtsFeedPage
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.recyclerviewsegment.BindingDelegate

internal val dividerDelegate =
  BindingDelegate.create<Any, AudioPlaylistDividerBinding>(AudioPlaylistDividerBinding::inflate)

/**
 * SectionClickHandler's constructor is passed as the handler factory, taking the row's
 * SectionData.
 */
internal val sectionDelegate =
  BindingDelegate.create<SectionData, AudioSectionsItemBinding>(AudioSectionsItemBinding::inflate, ::SectionClickHandler)

internal fun TtsContent.playlistServiceIntent(context: Context, componentProvider: ComponentProvider, finishOnUserSelection: Boolean) =
  componentProvider.createAudioPlaylistActivityIntent(context).toPendingIntent(context).let {
    val broadcastName = if (finishOnUserSelection) BROADCAST_ACTION_KILL_SECTIONS_ACTIVITY else null
    // Deep links yield no service intent. A non-empty URL is opened with an ACTION_VIEW activity
    // instead, and the caller's let then skips starting a service.
    when (this) {
      is TtsFeedPage -> componentProvider.createAudioPageTtsPlayIntent(context, id, name, null, it, broadcastName)
      is TtsEdition -> componentProvider.createAudioEditionTtsPlayIntent(context, null, name, null, it, broadcastName)
      is TtsDeeplink -> null.also { url?.takeIf { u -> u.value.isNotEmpty() }?.run { context.startActivity(Intent(Intent.ACTION_VIEW, value.toUri())) } }
    }
  }

@Suppress("DEPRECATION")
internal fun Intent.toPendingIntent(context: Context) =
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    /**
     * The current time truncated to Int serves as the request code, so calls made in different
     * milliseconds get different request codes and do not match an earlier PendingIntent.
     * FLAG_IMMUTABLE is passed only from API 23, where it exists.
     */
    PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), this, PendingIntent.FLAG_IMMUTABLE)
  else
    PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), this, 0)
