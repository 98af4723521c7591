// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import fi.selbenix.common.Guid;

/** Tells its listener when BookEventBroadcaster asks this book's reader (or all readers) to close. */
public class BookEventReceiver {
    public interface Listener {
        void onCloseBook();
    }

    private final LocalBroadcastManager mLocalBroadcastManager;
    private Listener mListener;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String guid = intent.getStringExtra(BookEventBroadcaster.KEY_GUID);
            if (mListener != null && (guid == null || guid.equals(mGuid.toString()))) {
                mListener.onCloseBook();
            }
        }
    };
    private final Guid mGuid;

    public BookEventReceiver(Context context, Guid guid) {
        mGuid = guid;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        mLocalBroadcastManager.registerReceiver(mReceiver, new IntentFilter(BookEventBroadcaster.ACTION_CLOSE_BOOK));
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void onDestroy() {
        mLocalBroadcastManager.unregisterReceiver(mReceiver);
        mListener = null;
    }
}
