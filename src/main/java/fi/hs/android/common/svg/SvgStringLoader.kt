/*
 * Lets an SvgString be used as a Glide model by handing its markup over as an in-memory stream.
 * The loader accepts every SvgString. Its Fetcher encodes the markup as UTF-8, with nothing to
 * release or cancel, and its Factory gives the registry a new loader for each build.
 */
package fi.hs.android.common.svg

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

import java.io.ByteArrayInputStream
import java.io.InputStream

private val logger = mu.KotlinLogging.logger {}

class SvgStringLoader : ModelLoader<SvgString, InputStream> {
    override fun buildLoadData(
        model: SvgString,
        width: Int,
        height: Int,
        options: Options,
    ): ModelLoader.LoadData<InputStream> {
        // The key is the model itself, so equal markup strings share cache entries, because
        // SvgString is a data class with value equality.
        return ModelLoader.LoadData(ObjectKey(model), Fetcher(model))
    }

    override fun handles(model: SvgString): Boolean = true

    class Fetcher(private val svgString: SvgString) : DataFetcher<InputStream> {
        /**
         * The data is ready at once on the calling thread. Any exception is logged and reported as
         * a load failure instead of being thrown.
         */
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream?>) {
            try {
                val bytes = svgString.svg.toByteArray(Charsets.UTF_8)
                callback.onDataReady(ByteArrayInputStream(bytes))
            } catch (e: Exception) {
                logger.error(e) { "Failed to load SVG string" }
                callback.onLoadFailed(e)
            }
        }

        /**
         * The byte stream holds no external resource, so cleanup and cancel do nothing.
         */
        override fun cleanup() = Unit

        override fun cancel() = Unit

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        /**
         * The data comes from memory, so it is reported as LOCAL.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

    class Factory : ModelLoaderFactory<SvgString, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<SvgString, InputStream> {
            return SvgStringLoader()
        }

        override fun teardown() = Unit // Not required
    }
}
