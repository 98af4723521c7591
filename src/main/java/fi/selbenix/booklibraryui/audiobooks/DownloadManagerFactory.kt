/*
 * Builds the download stack for offline tracks: a SimpleCache in trackContentsDirectory, indexed
 * through a StandaloneDatabaseProvider, a Cronet-backed HTTP data source, and a DownloadManager
 * that uses both. The returned Triple gives the data source factory and the cache alongside the
 * manager.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ext.cronet.CronetDataSource
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.chromium.net.CronetEngine

internal object DownloadManagerFactory {

    fun create(context: Context, trackContentsDirectory: File): Triple<DownloadManager, HttpDataSource.Factory, Cache> {
        
        val databaseProvider = StandaloneDatabaseProvider(context)
        val dataSourceFactory = CronetDataSource.Factory(CronetEngine.Builder(context).build(), Executors.newSingleThreadExecutor())
        // NoOpCacheEvictor never evicts, so cached content stays until it is removed explicitly.
        val downloadCache = SimpleCache(trackContentsDirectory, NoOpCacheEvictor(), databaseProvider)
        
        // This Executor runs each task directly on the calling thread.
        val manager = DownloadManager(context, databaseProvider, downloadCache, dataSourceFactory, Executor { it.run() })
        // Only one download runs at a time.
        manager.maxParallelDownloads = 1

        return Triple(manager, dataSourceFactory, downloadCache)
        
    }
    
}
