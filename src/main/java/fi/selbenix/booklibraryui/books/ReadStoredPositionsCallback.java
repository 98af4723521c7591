package fi.selbenix.booklibraryui.books;

import java.util.Map;

import fi.selbenix.common.Guid;

/**
 * Receives the stored reading positions of several books; books without one are left out.
 */
public interface ReadStoredPositionsCallback {
    void onReadStoredPositions(Map<Guid, PositionMarker> positions);
}
