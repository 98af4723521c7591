package fi.selbenix.booklibraryui.books

import fi.selbenix.common.Guid
import fi.selbenix.rxjava.Observable

/**
 * The reading positions synced with the position back-end: the latest one saved on another
 * device and on this device, and a signal when they change.
 */
interface SyncedReadingPositionProvider {
    fun latestReadingPositionOnOtherDevice(guid: Guid): PositionMarker?
    fun latestReadingPositionOnThisDevice(guid: Guid): PositionMarker?
    val updatedObservable: Observable<Unit>
}
