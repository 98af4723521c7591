// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;

/** The table of contents in the reader's side drawer; picking an entry hands its position to the listener. */
public class TocViewManager implements DrawerLayout.DrawerListener {
    public interface Listener {
        void onTocEntrySelected(PositionMarker positionMarker);
    }

    private final ListView mListView;
    private final DrawerLayout mDrawerLayout;
    private final TocViewAdapter mAdapter;
    private List<TocViewEntry> mEntries = new ArrayList<>();

    public TocViewManager(ListView listView, DrawerLayout drawerLayout, Listener listener) {
        mListView = listView;
        mDrawerLayout = drawerLayout;
        mAdapter = new TocViewAdapter(LayoutInflater.from(listView.getContext()));
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            listener.onTocEntrySelected(mEntries.get(position).getPositionMarker());
            closeDrawer();
        });
    }

    public void setTocList(List<TocViewEntry> entries) {
        mEntries = entries;
        mAdapter.setTocEntries(entries);
    }

    public void updateViews(Theme theme) {
        mAdapter.setTheme(theme);
        mListView.setBackgroundColor(theme.getAuxiliaryViewBackgroundColor());
    }

    public boolean canDrawerOpen() {
        return !mEntries.isEmpty();
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout.isDrawerOpen(mListView);
    }

    /** Opens the drawer at the last entry that starts on or before the given page. */
    public void openDrawer(int pageIndex) {
        int selected = 0;
        for (int i = 0; i < mEntries.size(); i++) {
            Integer pageNumber = mEntries.get(i).getPageNumber();
            if (pageNumber != null && pageNumber - 1 <= pageIndex) {
                selected = i;
            }
        }
        mListView.setSelection(selected);
        mDrawerLayout.openDrawer(mListView);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(mListView);
    }

    @Override public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}
    @Override public void onDrawerOpened(@NonNull View drawerView) {}
    @Override public void onDrawerClosed(@NonNull View drawerView) {}
    @Override public void onDrawerStateChanged(int newState) {}
}
