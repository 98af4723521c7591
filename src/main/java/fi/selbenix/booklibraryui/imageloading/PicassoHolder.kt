/*
 * Builds the app's Picasso instance and publishes it through a SingleSubject, so image loaders can
 * subscribe before it exists and receive it when it is ready.
 */
package fi.selbenix.booklibraryui.imageloading

import android.annotation.SuppressLint
import android.content.Context
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso
import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.Log
import fi.selbenix.common.PicassoCronetDownloader
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers
import fi.selbenix.rxjava.subjects.SingleSubject

@SuppressLint("StaticFieldLeak")
object PicassoHolder {
    private val _picasso: SingleSubject<Picasso> = SingleSubject.create()
    val picasso: Single<Picasso> = _picasso

    fun configure(context: Context, networkStateProvider: NetworkStateProvider) {
        // Disk work runs on the io scheduler, where the legacy cache is deleted before the
        // Cronet-based downloader is created with its own cache name. The Picasso builder then
        // runs on the UI executor.
        Single.just(Unit)
            .observeOn(Schedulers.io())
            .map {
                PicassoCronetDownloader.deleteLegacyPicassoCache(context)
                PicassoCronetDownloader.create(context, networkStateProvider, "booklibraryui_picasso_cache")
            }
            .observeOn(Schedulers.from(ExecutorPool.uiExecutor))
            .map {
                Picasso.Builder(context)
                    .downloader(it)
                    .memoryCache(LruCache(15 * 1024 * 1024)) // 15MB memory cache
                    .build()
            }
            .subscribeBy(
                onError = {
                    Log.error(it)
                },
                onSuccess = {
                    _picasso.onSuccess(it)
                },
            )
    }
}
