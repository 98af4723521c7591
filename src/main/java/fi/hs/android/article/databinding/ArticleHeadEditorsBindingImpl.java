/*
 * Binds the byline block of an article head from a Data holder: the root FrameLayout's visibility
 * follows an ObservableBoolean inside Data, and the text view shows the article's byline with a
 * gravity chosen from the article's layout model. Unlike the other bindings here it observes one
 * field: executeBindings registers the current Data's visibility field in slot 0, and a change to
 * that field arrives through onFieldChange and sets bit 0x1. Bit 0x2 marks a new Data and 0x4 a
 * full invalidation. A visibility toggle alone refreshes only the root's visibility, and the
 * byline and gravity are rewritten only for bits 0x2 or 0x4.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;

@SuppressWarnings("unchecked")
public class ArticleHeadEditorsBindingImpl extends ArticleHeadEditorsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView1;

    public long mDirtyFlags = -1L;

    public ArticleHeadEditorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 the byline text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArticleHeadEditorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed visibility field, re-registered on each bind.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x7 for visibility and 0x6 for byline and gravity, so
                // the next pass refreshes every view property.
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
        if (BR.data == variableId) {
            setData((fi.hs.android.article.delegate.ArticleDefaultDelegate.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable fi.hs.android.article.delegate.ArticleDefaultDelegate.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is inside both masks, so a new Data refreshes visibility, byline and
            // gravity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false, reporting that
        // nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataVisibilityField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataVisibilityField(androidx.databinding.ObservableBoolean DataVisibilityField, int fieldId) {
        // Only a whole-object notification marks the flags; any other property id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.article.delegate.ArticleDefaultDelegate.Data data = mData;
        androidx.databinding.ObservableBoolean dataVisibilityField = null;
        boolean dataVisibilityFieldGet = false;
        boolean articleIsTitleTop = false;
        java.lang.String articleByLine = null;
        boolean isXXL = false;
        fi.hs.android.common.api.model.Article article = null;
        fi.hs.android.common.api.model.Article.LayoutModel articleLayoutModel = null;
        int byLineViewGravityEnd = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.visibilityField
                    dataVisibilityField = data.getVisibilityField();
                }
                // Called even when the field is null, so slot 0 keeps tracking the current Data's
                // field and not the one from an earlier Data.
                updateRegistration(0, dataVisibilityField);


                // A null Data or field leaves the flag false, which is then passed to
                // viewVisibleIf.
                if (dataVisibilityField != null) {
                    // read data.visibilityField.get()
                    dataVisibilityFieldGet = dataVisibilityField.get();
                }
        }
        // Skipped when only 0x1 is set, because a visibility change does not require the article
        // to be reread.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (data != null) {
                        // read data.article
                        article = data.getArticle();
                    }


                    if (article != null) {
                        // read article.byLine
                        articleByLine = article.getByLine();
                        // read article.layoutModel
                        articleLayoutModel = article.getLayoutModel();
                    }
                    articleIsTitleTop = articleLayoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_TITLE_TOP;
            if((dirtyFlags & 0x6L) != 0) {
                if(articleIsTitleTop) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        // 0x8 means the layout is not title-top, so the XXL test is still needed.
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                isXXL = articleLayoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XXL;
        }

        if ((dirtyFlags & 0x6L) != 0) {

                    // read articleIsTitleTop || isXXL
                    isXXL = articleIsTitleTop || isXXL;
            if((dirtyFlags & 0x6L) != 0) {
                if(isXXL) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isXXL ? Gravity.CENTER : Gravity.START
                byLineViewGravityEnd = isXXL ? android.view.Gravity.CENTER : android.view.Gravity.START;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, including a change of the observed field on its own.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, dataVisibilityFieldGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setGravity(byLineViewGravityEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, articleByLine);
        }
    }
}
