package fi.selbenix.booklibraryui.books;

import android.app.Activity;

/**
 * Receives the e-book reader's user interface events: presenting and dismissing a book, page
 * navigation, layout, font size and theme changes, and the table of contents opening and closing.
 */
public interface ReaderUiEventListener {
    enum Orientation {
        PORTRAIT,
        LANDSCAPE
    }

    void onPresented(Book book, String themeIdentifier, Orientation orientation);

    void onDismissed(Book book);

    void onNavigatedToPage(Activity activity, Book book, int pageNumber, int pageCount);

    void onLayoutChanged(Book book, Orientation orientation, int pageNumber, int pageCount);

    void onFontSizeChanged(Book book, int fontSize);

    void onThemeChanged(Book book, String themeIdentifier);

    void onTocOpened(Book book);

    void onTocClosed(Book book);
}
