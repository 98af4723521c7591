// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

/** What the renderer tells about an opened book. */
public class BookInfo {
    private final String mTitle;

    public BookInfo(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
