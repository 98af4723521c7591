/*
 * Queues URL downloads and starts them through Cronet, keeping at most maxConcurrency of them
 * running at once. Every change to the waiting deque and the running list happens in tasks posted
 * to backgroundExecutor. With the default single-thread executor these tasks run one at a time,
 * after the engine setup posted from init, so requestFactory is set before any download starts.
 * queueDownload adds to the deque, startNextDownload moves downloads one by one into the running
 * list and starts their requests, and onDownloadCompleted frees a slot and starts the next one.
 */
package fi.selbenix.common.urldownload

import android.content.Context
import fi.selbenix.common.Log
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import java.util.ArrayDeque
import java.util.Deque
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.chromium.net.CronetEngine

/**
 * Queues URL downloads and runs them concurrently by utilizing Cronet.
 */
class URLDownloadQueue @JvmOverloads constructor(private val name: String,
                                                 context: Context,
                                                 override val urlDownloadFactory: UrlDownloadFactory =
                                                     defaultUrlDownloadFactory(),
                                                 private val backgroundExecutor: Executor =
                                                     Executors.newSingleThreadExecutor(),
                                                 private val cacheConfig: CronetFactory.CacheConfig? =
                                                     null) :
    IUrlDownloadQueue, CronetRequestCompletionListener {

    /**
     * Waiting downloads; prioritized ones go to the front and are polled first.
     */
    private val urlDownloads: Deque<URLDownload> = ArrayDeque()
    /**
     * Downloads whose request has been started, removed on completion, on cancelDownload or by
     * cancelAllDownloads.
     */
    private val runningURLDownloads: MutableList<URLDownload> = ArrayList()
    private var maxConcurrency = 10
    /**
     * Both lateinit fields are assigned only inside the executor task posted by initHttpClient.
     */
    private lateinit var cronetEngine: CronetEngine
    private lateinit var requestFactory: CronetRequestFactory

    init {
        initHttpClient(context)
    }

    private fun initHttpClient(context: Context) {
        backgroundExecutor.execute {
            val cronetEngine = CronetFactory.create(context,
                    UrlDownloadQueueSettings.INSTANCE.isCertificatePinningDisabled, cacheConfig)
            this.cronetEngine = cronetEngine

            val callbackExecutor = Executors.newSingleThreadExecutor()
            // The factory gets its own single-thread executor, separate from backgroundExecutor,
            // and this queue as its completion listener.
            this.requestFactory = CronetRequestFactory(this.cronetEngine, callbackExecutor, this)
        }
    }

    /**
     * Values below 1 are ignored with a warning; a new limit only affects later checks in
     * startNextDownload and does not stop running downloads.
     */
    override fun setMaxConcurrentDownloads(maxConcurrentDownloads: Int) {
        if (maxConcurrentDownloads < 1) {
            Log.warn("1 is the minimum concurrency for URLDownloadQueue")
            return
        }

        maxConcurrency = maxConcurrentDownloads
    }

    @Synchronized
    private fun startNextDownload() {
        // @Synchronized only guards the posting; the check and the start run later on the
        // executor. With a limit of 10 and 10 running, the task returns and the next start waits
        // for onDownloadCompleted.
        backgroundExecutor.execute {
            if (runningURLDownloads.size >= maxConcurrency) {
                return@execute
            }

            val urlDownload = urlDownloads.pollFirst() ?: return@execute

            if (urlDownload.isCanceled) {
                // A canceled download is dropped and another task is posted to try the next one.
                startNextDownload()
                return@execute
            }

            runningURLDownloads.add(urlDownload)

            urlDownload.apply {
                setQueue(this@URLDownloadQueue)
                Log.debug("Starting download for URL: $url")
                notifyListenerOnStart()
            }

            val request = requestFactory.request(urlDownload)

            try {
                request.start()
            } catch (e: IllegalArgumentException) {
                Log.error("Missing content type for URL: ${urlDownload.url}")
                throw e
            }

            // Posts another start so waiting downloads begin in turn; with 3 queued and a limit of
            // 10, three starts happen and a fourth task finds the deque empty.
            startNextDownload()
        }
    }

    @Synchronized
    override fun queueDownload(download: URLDownload) {
        queueDownload(download, false)
    }

    @Synchronized
    override fun queueDownload(download: URLDownload, prioritized: Boolean) {
        backgroundExecutor.execute {
            download.setQueue(this)
            download.reset()

            if (prioritized) {
                urlDownloads.addFirst(download)
            } else {
                urlDownloads.addLast(download)
            }

            startNextDownload()
        }
    }

    @Synchronized
    override fun prioritizeDownloadWithCancellationOfPreviousInstances(download: URLDownload) {
        backgroundExecutor.execute {
            // Iterates a copy of the deque; only waiting downloads with an equal URL are canceled,
            // running ones continue.
            urlDownloads.toList().forEach {
                if (it.url == download.url) {
                    it.cancel()
                }
            }

            // This posts a further task, so the download is added to the front after this task
            // ends.
            queueDownload(download, true)
        }
    }

    @Synchronized
    override fun cancelAllDownloads() {
        backgroundExecutor.execute {
            val queuedDownloads = urlDownloads.toList()
            val runningDownloads = runningURLDownloads.toList()
            urlDownloads.clear()
            runningURLDownloads.clear()
            // Downloads are canceled only after the queues have been cleared.
            runningDownloads.forEach {
                it.cancel()
            }
            queuedDownloads.forEach {
                it.cancel()
            }
        }
    }

    override fun onDownloadCompleted(download: URLDownload) {
        backgroundExecutor.execute {
            // Removal and the next start run on backgroundExecutor, in order with the other queue
            // tasks.
            runningURLDownloads.remove(download)
            startNextDownload()
        }
    }

    /**
     * Removes the download from both collections without calling cancel on it and without starting
     * another download.
     */
    fun cancelDownload(download: URLDownload) {
        backgroundExecutor.execute {
            Log.debug("Canceling download for URL: ${download.url}")
            runningURLDownloads.remove(download)
            urlDownloads.remove(download)
        }
    }

    override fun toString() = "URLDownloadQueue{mURLDownloads=$urlDownloads, mRunningURLDownloads=$runningURLDownloads, mName='$name', mUrlDownloadFactory=$urlDownloadFactory, mMaxConcurrency=$maxConcurrency}"
}
