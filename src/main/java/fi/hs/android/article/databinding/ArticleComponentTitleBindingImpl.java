/*
 * Binds an article's main header to one conditional-appearance text view and derives four layout
 * conditions and a gravity from the article's layout model. Everything depends on one variable, so
 * setArticle and invalidateAll both fall in the single mask 0x5, and every pass that runs
 * recomputes and reapplies all values. executeBindings sets extra bits on its local flag copy so
 * that the picture-top comparison is skipped when the title-top test has already decided the
 * outcome.
 */
package fi.hs.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.BR;
import fi.hs.android.common.api.model.Article;

public class ArticleComponentTitleBindingImpl extends ArticleComponentTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final fi.hs.android.common.ui.textviews.ConditionalAppearanceTextView mboundView0;

    public ArticleComponentTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table: the single view is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ArticleComponentTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable slots, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (fi.hs.android.common.ui.textviews.ConditionalAppearanceTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.article == variableId) {
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, inside the 0x5 mask that guards every read and every view update.
     */
    public void setArticle(@Nullable Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.model.Article article = mArticle;
        fi.hs.android.common.api.model.Article.LayoutModel articleLayoutModel = null;
        java.lang.String mainHeader = null;
        boolean articleIsLayoutL = false;
        boolean articleIsTitleTop = false;
        boolean articleIsXxl = false;
        boolean articleIsAdvert = false;
        boolean titleIsContentPictureTop = false;
        int gravityArticleIsXxContentCentered = 0;

        // A null article leaves layoutModel null, so every enum comparison is false: gravity is
        // START, all four conditions are false and the header is null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (article != null) {
                    // read article.layoutModel
                    articleLayoutModel = article.getLayoutModel();
                    // read article.mainHeader
                    mainHeader = article.getMainHeader();
                }

                // read article.layoutModel == ARTICLE_LAYOUT_L
                articleIsLayoutL = (articleLayoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_L);
                // read article.layoutModel == ARTICLE_LAYOUT_XL_TITLE_TOP
                articleIsTitleTop = (articleLayoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_TITLE_TOP);
                // read article.layoutModel == ARTICLE_LAYOUT_XXL
                articleIsXxl = (articleLayoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XXL);
                // read article.layoutModel == ARTICLE_LAYOUT_ADVERT
                articleIsAdvert = (articleLayoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_ADVERT);
            // Bit 0x40 marks title-top; otherwise bit 0x20 requests the picture-top comparison
            // below.
            if((dirtyFlags & 0x5L) != 0) {
                if(articleIsTitleTop) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                // read article.layoutModel == ARTICLE_LAYOUT_XL_PICTURE_TOP
                titleIsContentPictureTop = (articleLayoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_PICTURE_TOP);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read article.layoutModel == ARTICLE_LAYOUT_XL_TITLE_TOP ? true : (article.layoutModel == ARTICLE_LAYOUT_XL_PICTURE_TOP)
                titleIsContentPictureTop = (articleIsTitleTop) ? (true) : (titleIsContentPictureTop);

            if((dirtyFlags & 0x5L) != 0) {
                if(titleIsContentPictureTop) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
                titleIsContentPictureTop = false;
        }

        // Example: XXL gives title-top false and picture-top false, so the combined value is
        // false; centered is then true from XXL, which gives gravity CENTER and cond2 true. Layout
        // L gives START with cond4 true.
        if ((dirtyFlags & 0x5L) != 0) {

                // centered when the title or picture is on top or the layout is XXL
                boolean articleIsXxContentCentered = (titleIsContentPictureTop) ? (true) : (articleIsXxl);
            if((dirtyFlags & 0x5L) != 0) {
                if(articleIsXxContentCentered) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read articleIsXxContentCentered ? Gravity.CENTER : Gravity.START
                gravityArticleIsXxContentCentered = (articleIsXxContentCentered) ? (android.view.Gravity.CENTER) : (android.view.Gravity.START);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The conditions are fixed as follows: cond1 is advert, cond2 is XXL, cond3 is title
            // or picture on top, and cond4 is layout L.
            this.mboundView0.setGravity(gravityArticleIsXxContentCentered);
            this.mboundView0.setCond1(articleIsAdvert);
            this.mboundView0.setCond2(articleIsXxl);
            this.mboundView0.setCond3(titleIsContentPictureTop);
            this.mboundView0.setCond4(articleIsLayoutL);
            this.mboundView0.setCondAppearanceText(mainHeader);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 2 (0x4L): null
        flag 3 (0x8L): gravity START
        flag 4 (0x10L): gravity CENTER
        flag 5 (0x20L): layout is not XL_TITLE_TOP
        flag 6 (0x40L): layout is XL_TITLE_TOP
        flag 7 (0x80L): title or picture is not on top
        flag 8 (0x100L): title or picture is on top
    flag mapping end*/
}
