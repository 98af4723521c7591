// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Hands each reader event to every registered listener. */
public class ReaderUiEventMultiListener implements ReaderUiEventListener {
    private final Set<ReaderUiEventListener> mListeners = new LinkedHashSet<>();

    public void addListener(ReaderUiEventListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(ReaderUiEventListener listener) {
        mListeners.remove(listener);
    }

    /** Only BillingAnalyticsLogger listeners take extra attributes. */
    public void setAnalyticsExtraAttributes(Map<String, Object> extraAttributes) {
        for (ReaderUiEventListener listener : new LinkedHashSet<>(mListeners)) {
            if (listener instanceof BillingAnalyticsLogger) {
                ((BillingAnalyticsLogger) listener).setExtraAttributes(extraAttributes);
            }
        }
    }

    private Iterable<ReaderUiEventListener> listeners() {
        return new LinkedHashSet<>(mListeners);
    }

    @Override public void onPresented(Book book, String themeIdentifier, Orientation orientation) { for (ReaderUiEventListener l : listeners()) l.onPresented(book, themeIdentifier, orientation); }
    @Override public void onDismissed(Book book) { for (ReaderUiEventListener l : listeners()) l.onDismissed(book); }
    @Override public void onNavigatedToPage(Activity activity, Book book, int pageNumber, int pageCount) { for (ReaderUiEventListener l : listeners()) l.onNavigatedToPage(activity, book, pageNumber, pageCount); }
    @Override public void onLayoutChanged(Book book, Orientation orientation, int pageNumber, int pageCount) { for (ReaderUiEventListener l : listeners()) l.onLayoutChanged(book, orientation, pageNumber, pageCount); }
    @Override public void onFontSizeChanged(Book book, int fontSize) { for (ReaderUiEventListener l : listeners()) l.onFontSizeChanged(book, fontSize); }
    @Override public void onThemeChanged(Book book, String themeIdentifier) { for (ReaderUiEventListener l : listeners()) l.onThemeChanged(book, themeIdentifier); }
    @Override public void onTocOpened(Book book) { for (ReaderUiEventListener l : listeners()) l.onTocOpened(book); }
    @Override public void onTocClosed(Book book) { for (ReaderUiEventListener l : listeners()) l.onTocClosed(book); }
}
