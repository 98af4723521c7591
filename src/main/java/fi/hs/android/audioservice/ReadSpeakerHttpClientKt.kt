/*
 * Builds an OkHttpClient for speech synthesis. Its interceptor turns every outgoing request into a
 * form POST that carries the text, fixed parameters from resources and the speech rate from
 * settings. Connect and read timeouts are one minute each, and failed connections are not retried.
 * A 307 reply is followed by hand with the form request's headers.
 */
package fi.hs.android.audioservice

import android.content.Context

import androidx.annotation.StringRes

import fi.hs.android.common.api.settings.Settings

import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The text is captured inside the interceptor, so each text to speak needs its own client.
 */
fun readSpeakerHttpClient(context: Context, text: String, settings: Settings) = OkHttpClient.Builder()
  .let { builder ->
    builder
      .connectTimeout(1, TimeUnit.MINUTES)
      .readTimeout(1, TimeUnit.MINUTES)
      .retryOnConnectionFailure(false)
      .followRedirects(true)
      .followSslRedirects(true)
      .addInterceptor { chain ->
        val body = FormBody.Builder()
          .addStringResource(context, "customerid", R.string.audio_readspeaker_customer_id)
          .add("text", text)
          .addStringResource(context, "lang", R.string.audio_readspeaker_language)
          .addStringResource(context, "stattype", R.string.audio_readspeaker_stat_type)
          .addStringResource(context, "audioformat", R.string.audio_readspeaker_audio_format)
          .addStringResource(context, "url", R.string.audio_readspeaker_url)
          .addStringResource(context, "voice", R.string.audio_readspeaker_voice)
          .add("volume", context.resources.getInteger(R.integer.audio_readspeaker_volume).toString())
          .add("speed", settings.textToSpeechRate.toString())
          .build()

        // newBuilder keeps the caller's URL and headers but replaces the method and body with the
        // form POST.
        val request = chain.request().newBuilder().post(body).build()

        // It is a var because a followed redirect replaces it.
        var response = chain.proceed(request)

        // A temporary redirect is followed with the original request headers
        response
          .run { takeIf { it.code == 307 } }
          ?.header("location")
          ?.also { location ->
            val redirectRequest = Request.Builder().url(location).headers(request.headers).build()
            // The first response is closed before the second call, so its connection is released.
            response.close()
            // Request.Builder defaults to GET, so the redirect carries the headers but not the
            // form body.
            chain.proceed(redirectRequest)?.also {
              response = it
            }
          }

        response
      }
      .build()
  }

/**
 * Adds the resource string's current value under the given form key.
 */
private fun FormBody.Builder.addStringResource(context: Context, key: String, @StringRes resId: Int) =
  add(key, context.getString(resId))
