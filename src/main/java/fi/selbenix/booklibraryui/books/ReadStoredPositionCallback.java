package fi.selbenix.booklibraryui.books;

/**
 * Receives a book's stored reading position, or null when none is stored.
 */
public interface ReadStoredPositionCallback {
    void onReadStoredPosition(PositionMarker positionMarker);
}
