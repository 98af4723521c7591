/*
 * Works out, once on first access, the largest pbuffer width that any EGL configuration of the
 * default display reports, and exposes it as MAX_TEXTURE_SIZE with a floor of 2048.
 */
@file:JvmName("RatioImageViewKt")

package fi.hs.android.common.ui

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import kotlin.math.max

/**
 * Hardware maximum texture size.
 */
val MAX_TEXTURE_SIZE: Int by lazy {
    val egl = EGLContext.getEGL() as EGL10
    val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)

    val version = IntArray(2)
    egl.eglInitialize(display, version)

    val totalConfigurations = IntArray(1)
    // With a null array this call only writes the number of configurations, which sizes the array
    // filled by the next call.
    egl.eglGetConfigs(display, null, 0, totalConfigurations)

    val configurationsList = arrayOfNulls<EGLConfig>(totalConfigurations[0])
    egl.eglGetConfigs(display, configurationsList, totalConfigurations[0], totalConfigurations)

    val textureSize = IntArray(1)
    // One buffer is reused for every configuration; if no configurations exist, maxOrNull gives
    // null, so the result falls to 0 and then to 2048.
    val maxPbufferWidth = (0 until totalConfigurations[0]).map {
        egl.eglGetConfigAttrib(display, configurationsList[it], EGL10.EGL_MAX_PBUFFER_WIDTH, textureSize)
        textureSize[0]
    }.maxOrNull() ?: 0

    egl.eglTerminate(display)

    // Never report less than 2048.
    max(maxPbufferWidth, 2048)
}
