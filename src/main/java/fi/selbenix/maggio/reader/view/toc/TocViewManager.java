package fi.selbenix.maggio.reader.view.toc;

import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import fi.selbenix.maggio.reader.model.Article;

import java.util.List;

/**
 * The table of contents: a list of the articles in a side drawer. Choosing an article
 * closes the drawer and reports its first page.
 */
public class TocViewManager {

    public interface Listener {
        void onTocPageSelected(int pageIndex);
    }

    private final ListView mListView;
    private final DrawerLayout mDrawerLayout;
    private final TocViewAdapter mAdapter;

    public TocViewManager(ListView listView, DrawerLayout drawerLayout, Listener listener) {
        mListView = listView;
        mDrawerLayout = drawerLayout;
        mAdapter = new TocViewAdapter(LayoutInflater.from(listView.getContext()));
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Article article = (Article) mAdapter.getItem(position);
            closeDrawer();
            listener.onTocPageSelected(article.getIndexOfFirstPage());
        });
    }

    public void setTocList(List<Article> articles) {
        mAdapter.setTocArticles(articles);
    }

    public boolean canDrawerOpen() {
        return mAdapter.getCount() > 0;
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout.isDrawerOpen(mListView);
    }

    /**
     * Shows the article that holds the current page at the top of the list.
     */
    public void openDrawer(int currentPageIndex) {
        for (int i = mAdapter.getCount() - 1; i >= 0; i--) {
            if (((Article) mAdapter.getItem(i)).getIndexOfFirstPage() <= currentPageIndex) {
                mListView.setSelection(i);
                break;
            }
        }
        mDrawerLayout.openDrawer(mListView);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(mListView);
    }
}
