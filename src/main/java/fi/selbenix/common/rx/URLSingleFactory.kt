/*
 * Wraps a function that turns a download request into a Single of the in-memory response, and make
 * builds that function from a download queue.
 */
package fi.selbenix.common.rx

import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.rxjava.Single

/**
 * Makes Singles that download a request into memory when subscribed.
 */
class URLSingleFactory(private val memorySingle: (URLDownloadRequest) -> Single<URLDownloadMemoryResponse>) {
    fun makeMemorySingle(request: URLDownloadRequest): Single<URLDownloadMemoryResponse> = memorySingle(request)

    companion object {
        fun make(queue: IUrlDownloadQueue): URLSingleFactory = URLSingleFactory(URLSingleFactoryMake(queue))
    }
}
