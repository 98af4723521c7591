/*
 * Outcome of a wait: either a timeout or a delivered value.
 */
package com.fenravo.android

sealed class SyncResult<out T> {
    object Timeout : SyncResult<Nothing>()
    data class Completed<T>(val value: T) : SyncResult<T>()
}
