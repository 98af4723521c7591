package fi.selbenix.editions.internal.util

import fi.selbenix.maggio.reader.loading.DataProcessor

/**
 * Passes issue data through unchanged (for data that is not encrypted).
 */
object NoOpDataProcessor : DataProcessor {
    override fun process(data: ByteArray, offset: Int, length: Int, resultRange: IntArray): ByteArray {
        resultRange[0] = offset
        resultRange[1] = length
        return data
    }

    override fun processFinal(): ByteArray = ByteArray(0)

    override fun processOnlyChunk(data: ByteArray): ByteArray = data
}
