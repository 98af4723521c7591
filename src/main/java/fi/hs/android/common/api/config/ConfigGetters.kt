@file:JvmName("ConfigGetters")

package fi.hs.android.common.api.config

import android.content.Context

/** Call forms of [defaultBackendFlavor] and [endpoints] used by the app's callers. */
fun getDefaultBackendFlavor(context: Context): BackendFlavor = context.defaultBackendFlavor

@JvmName("contextDefaultBackendFlavor")
fun Context.getDefaultBackendFlavor(): BackendFlavor = defaultBackendFlavor

@JvmName("contextEndpoints")
fun Context.getEndpoints(): Endpoints = endpoints
