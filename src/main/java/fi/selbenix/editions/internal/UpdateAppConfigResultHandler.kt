/*
 * Turns an EtagDownload result into a Boolean: true for every result except FAILED.
 */
package fi.selbenix.editions.internal

import fi.selbenix.common.networking.EtagDownload

internal class UpdateAppConfigResultHandler(private val callback: (Boolean) -> Unit) :
    ((EtagDownload.Result) -> Unit) {
    override fun invoke(result: EtagDownload.Result) {
        callback(result != EtagDownload.Result.FAILED)
    }
}
