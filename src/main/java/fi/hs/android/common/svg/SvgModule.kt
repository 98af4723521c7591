/*
 * Sets up Glide for the app so that SVGs load from strings, URIs, URLs, files or raw markup and
 * decode to bitmaps. Network loads go through an injected client. SvgString markup is first turned
 * into a stream by SvgStringLoader, and SvgLoader<SvgString> then reads that stream to parse the
 * SVG. The SvgDecoder registration finishes the chain from SVG to Bitmap.
 */
package fi.hs.android.common.svg

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG

import fi.hs.android.common.network.NetworkClient

import java.io.File
import java.io.InputStream
import java.net.URL

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@GlideModule
class SvgModule : AppGlideModule(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens in registerComponents, so Koin must
     * have started before Glide initializes.
     */
    val networkClient: NetworkClient by inject()

    /**
     * Glide modules declared in the manifest are not parsed.
     */
    override fun isManifestParsingEnabled() = false

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Using replace drops the default GlideUrl stream loaders, so all GlideUrl fetches go
        // through the injected client as the OkHttp call factory.
        registry
            .replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(networkClient))
            .append(
                SvgString::class.java,
                InputStream::class.java,
                SvgStringLoader.Factory(),
            )
            .append(
                String::class.java, SVG::class.java,
                SvgLoader.factory<String>(),
            )
            .append(
                Uri::class.java, SVG::class.java,
                SvgLoader.factory<Uri>(),
            )
            .append(
                URL::class.java, SVG::class.java,
                SvgLoader.factory<URL>(),
            )
            .append(
                File::class.java, SVG::class.java,
                SvgLoader.factory<File>(),
            )
            .append(
                SvgString::class.java, SVG::class.java,
                SvgLoader.factory<SvgString>(),
            )
            .append(SVG::class.java, Bitmap::class.java, SvgDecoder())
    }
}
