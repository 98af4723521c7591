/*
 * Adapts any Glide loader that yields an InputStream for a model type into one that yields a
 * parsed SVG. The factory asks the registry for the model-to-InputStream loader. buildLoadData
 * reuses that loader's load data and swaps in a Fetcher that parses the stream once it arrives.
 */
package fi.hs.android.common.svg

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import java.io.InputStream

class SvgLoader<IN : Any>(private val inputStreamLoader: ModelLoader<IN, InputStream>) :
    ModelLoader<IN, SVG> {
    override fun buildLoadData(model: IN, width: Int, height: Int, options: Options)
            : ModelLoader.LoadData<SVG>? {
        // The wrapped loader's source and alternate keys are kept, so cache keys are the same as
        // for the stream load. A null from the wrapped loader means there is no load for this
        // model.
        return inputStreamLoader.buildLoadData(model, width, height, options)
            ?.let { ModelLoader.LoadData(it.sourceKey, it.alternateKeys, Fetcher(it.fetcher)) }
    }

    override fun handles(model: IN): Boolean
            = inputStreamLoader.handles(model)

    companion object {
        // It is reified so that IN::class.java can name the model class when the registry builds
        // the wrapped stream loader.
        inline fun <reified IN : Any> factory(): ModelLoaderFactory<IN, SVG> = object : ModelLoaderFactory<IN, SVG> {
            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<IN, SVG> =
                SvgLoader<IN>(multiFactory.build(IN::class.java, InputStream::class.java))

            override fun teardown() = Unit // Not required
        }
    }

    class Fetcher(
        private val fetcher: DataFetcher<InputStream>,
    ) : DataFetcher<SVG> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in SVG?>) {
            // Parses the fetched stream into an SVG before handing it on
            fetcher.loadData(priority, object : DataFetcher.DataCallback<InputStream> {
                override fun onDataReady(data: InputStream?) {
                    try {
                        // A null stream is passed on as null. Only SVGParseException becomes a
                        // load failure; any other exception escapes from this callback.
                        callback.onDataReady(data?.let { SVG.getFromInputStream(it) })
                    } catch (e: SVGParseException) {
                        callback.onLoadFailed(e)
                    }
                }

                override fun onLoadFailed(e: Exception) {
                    callback.onLoadFailed(e)
                }
            })
        }

        /**
         * Cleanup and cancellation go straight to the wrapped stream fetcher, which owns the
         * stream.
         */
        override fun cleanup() = fetcher.cleanup()

        override fun cancel() = fetcher.cancel()

        override fun getDataClass(): Class<SVG> = SVG::class.java

        /**
         * This reports LOCAL whatever source the wrapped fetcher actually used.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

}
