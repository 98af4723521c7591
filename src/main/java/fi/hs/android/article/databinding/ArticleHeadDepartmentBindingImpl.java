/*
 * Binds an article head's department line: a LinearLayout root holding one multi-part text view
 * that shows the section title, a separator and the story logo, styled by the section theme.
 * setArticle stores the article, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. When either bit is set, executeBindings snapshots and clears the flags under the lock,
 * rereads all three article strings and rewrites every text part together, so the parts never come
 * from different articles.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;

@SuppressWarnings("unchecked")
public class ArticleHeadDepartmentBindingImpl extends ArticleHeadDepartmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.textviews.MultiAppearanceTextView mboundView1;

    /**
     * Any nonzero value makes hasPendingBindings report true; setters OR bits in and
     * executeBindings clears them.
     */
    public long mDirtyFlags = -1L;

    public ArticleHeadDepartmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 the multi-part text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArticleHeadDepartmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange returns false for every id.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.textviews.MultiAppearanceTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that guards every view update, so the next pass
                // rewrites the whole line.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.article is accepted; any other id returns false without changing state.
        if (BR.article == variableId) {
            setArticle((fi.hs.android.common.api.model.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable fi.hs.android.common.api.model.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.model.Article article = mArticle;
        java.lang.String articleSectionTitle = null;
        java.lang.String articleStoryLogo = null;
        java.lang.String stringOrEmptyStringArticleDepartmentStoryLogoSeparatorArticleStoryLogo1 = null;
        java.lang.String articleSectionTheme = null;
        boolean articleSectionTitleEmpty = false;
        boolean articleStoryLogoEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null article all three strings stay null, which TextUtils.isEmpty treats as
            // empty, so no separator is shown and every text part is set to null or "".
            if (article != null) {
                // read article.sectionTitle
                articleSectionTitle = article.getSectionTitle();
                // read article.storyLogo
                articleStoryLogo = article.getStoryLogo();
                // read article.sectionTheme
                articleSectionTheme = article.getSectionTheme();
            }


            // read TextUtils.isEmpty(article.sectionTitle)
            articleSectionTitleEmpty = android.text.TextUtils.isEmpty(articleSectionTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(articleSectionTitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        // Bit 0x4 records a non-empty section title, and only then is the story
                        // logo tested, because an empty title already decides that the separator
                        // is dropped.
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read TextUtils.isEmpty(article.storyLogo)
                articleStoryLogoEmpty = android.text.TextUtils.isEmpty(articleStoryLogo);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                    // read TextUtils.isEmpty(article.sectionTitle) || TextUtils.isEmpty(article.storyLogo)
                    articleStoryLogoEmpty = articleSectionTitleEmpty || articleStoryLogoEmpty;
            if((dirtyFlags & 0x3L) != 0) {
                if(articleStoryLogoEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(article.sectionTitle) || TextUtils.isEmpty(article.storyLogo) ? "" : mboundView1.getResources().getString(R.string.article_department_storylogo_separator)
                stringOrEmptyStringArticleDepartmentStoryLogoSeparatorArticleStoryLogo1 = articleStoryLogoEmpty ? "" : mboundView1.getResources().getString(R.string.article_department_storylogo_separator);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied on every pass that rewrites the text, with null when the article is null or
            // has no theme.
            fi.hs.android.common.databinding.BindingUtilsKt.stateSectionTheme(this.mboundView1, articleSectionTheme);
            // The three parts are set in the order title, separator, logo, and each may be null or
            // empty.
            this.mboundView1.setText1(articleSectionTitle);
            this.mboundView1.setText2(stringOrEmptyStringArticleDepartmentStoryLogoSeparatorArticleStoryLogo1);
            this.mboundView1.setText3(articleStoryLogo);
        }
    }
}
