/*
 * Base type for the article content layout binding. It exposes the pager, the section header text
 * and the header container as final fields that a concrete subclass supplies from its mapped view
 * array.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleActivityContentBinding extends ViewDataBinding {
    @NonNull
    public final fi.hs.android.article.ui.ArticleViewPager pager;
    @NonNull
    public final android.widget.TextView sectionHeader;
    @NonNull
    public final android.widget.LinearLayout sectionHeaderLayout;

    /**
     * The local field count is passed through to ViewDataBinding; the three views are stored
     * exactly as given.
     */
    public ArticleActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount
       , fi.hs.android.article.ui.ArticleViewPager pager
, android.widget.TextView sectionHeader
, android.widget.LinearLayout sectionHeaderLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.sectionHeader = sectionHeader;
        this.sectionHeaderLayout = sectionHeaderLayout;
    }
}
