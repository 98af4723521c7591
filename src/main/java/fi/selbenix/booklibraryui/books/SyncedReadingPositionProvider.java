package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Guid;
import fi.selbenix.rxjava.Observable;
import kotlin.Unit;

/**
 * The reading positions synced with the position back-end: the latest one saved on another
 * device and on this device, and a signal when they change.
 */
public interface SyncedReadingPositionProvider {
    PositionMarker latestReadingPositionOnOtherDevice(Guid guid);

    PositionMarker latestReadingPositionOnThisDevice(Guid guid);

    Observable<Unit> getUpdatedObservable();
}
