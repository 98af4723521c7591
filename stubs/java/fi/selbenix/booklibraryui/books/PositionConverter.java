// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

/** Turns a legacy stored position index into a position marker, answering on the main thread. */
public interface PositionConverter {
    void positionMarkerForPositionIndex(int positionIndex, ReadStoredPositionCallback callback);
}
