// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import fi.selbenix.common.Guid;

/** Asks open readers to close: one book's reader, or, without a guid, every reader. */
public class BookEventBroadcaster {
    static final String ACTION_CLOSE_BOOK = "fi.selbenix.books.BookEventBroadcaster.closeBook";
    static final String KEY_GUID = "fi.selbenix.books.BookEventBroadcaster.guid";

    private final LocalBroadcastManager mLocalBroadcastManager;

    public BookEventBroadcaster(Context context) {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public void sendCloseBook(Guid guid) {
        mLocalBroadcastManager.sendBroadcast(new Intent(ACTION_CLOSE_BOOK).putExtra(KEY_GUID, guid.toString()));
    }

    public void sendCloseBook() {
        mLocalBroadcastManager.sendBroadcast(new Intent(ACTION_CLOSE_BOOK));
    }
}
