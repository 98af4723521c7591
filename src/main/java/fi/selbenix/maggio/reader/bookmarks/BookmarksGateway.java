package fi.selbenix.maggio.reader.bookmarks;

/**
 * The host app's page bookmarks, handed to the reader with Maggio.setBookmarksGateway. Nothing in
 * the reader reads bookmarks yet; the gateway is only passed on to the thumbnail views.
 */
public interface BookmarksGateway {
}
