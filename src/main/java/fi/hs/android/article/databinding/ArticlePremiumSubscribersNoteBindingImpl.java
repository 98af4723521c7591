/*
 * Binds a note layout for premium subscribers: the outer FrameLayout's visibility follows the
 * ObservableBoolean held by Data, and the inner LinearLayout's layout gravity is centered for the
 * article's XL and XXL layout models and start-aligned otherwise. setData and invalidateAll set
 * bits and request a rebind, while an observer registered in executeBindings sets its own bit when
 * the boolean changes. executeBindings takes and clears the flags under the object lock and
 * updates only the affected views. Bit 0x1 is the visibility field, 0x2 the data variable and 0x4
 * a full invalidation.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;

public class ArticlePremiumSubscribersNoteBindingImpl extends ArticlePremiumSubscribersNoteBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ArticlePremiumSubscribersNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at index 0 and the inner LinearLayout at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArticlePremiumSubscribersNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the visibility field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x4 lies inside both the 0x7 and 0x6 masks, so the
                // first pass sets both visibility and gravity.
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is accepted; other ids return false.
        if (fi.hs.android.article.BR.data == variableId) {
            setData((fi.hs.android.article.delegate.ArticleDefaultDelegate.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setData(@Nullable fi.hs.android.article.delegate.ArticleDefaultDelegate.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending visibility-field or invalidation bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the ObservableBoolean registered in executeBindings; any other slot
                // returns false.
                return onChangeDataVisibilityField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataVisibilityField(androidx.databinding.ObservableBoolean DataVisibilityField, int fieldId) {
        // A set() on the ObservableBoolean notifies with BR._all; returning true makes the base
        // class schedule a rebind that refreshes only the outer visibility.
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
            // Copying and clearing under the lock means changes arriving during the pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.model.Article.LayoutModel layoutModel = null;
        boolean dataIsTitleTop = false;
        boolean dataIsXl = false;
        boolean dataIsXxl = false;
        boolean dataVisibilityFieldGet = false;
        fi.hs.android.article.delegate.ArticleDefaultDelegate.Data data = mData;
        int containerGravity = 0;
        androidx.databinding.ObservableBoolean dataVisibilityField = null;
        fi.hs.android.common.api.model.Article dataArticle = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.visibilityField
                    dataVisibilityField = data.getVisibilityField();
                }
                // Moves the observer to the current data's field, or drops it when the data or its
                // field is null.
                updateRegistration(0, dataVisibilityField);

                if (dataVisibilityField != null) {
                    // read data.visibilityField.get()
                    dataVisibilityFieldGet = dataVisibilityField.get();
                }
                // The layout model is reread only for a new data value or a full invalidation; a
                // visibility-only change keeps the current gravity.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (data != null) {
                        // read data.article
                        dataArticle = data.getArticle();
                    }

                    if (dataArticle != null) {
                        // read data.article.layoutModel
                        layoutModel = dataArticle.getLayoutModel();
                    }

                    // read data.article.layoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_TITLE_TOP
                    dataIsTitleTop = (layoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_TITLE_TOP);
                    // The layout tests run lazily: 0x20 means the title-top test failed and the
                    // picture-top test is still needed, and 0x8 below means both XL tests failed
                    // and XXL must be checked.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(dataIsTitleTop) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
        }
        // Example: XL_PICTURE_TOP is not title-top, so 0x20 is set and dataIsXl becomes true here.
        if ((dirtyFlags & 0x20L) != 0) {
            // read layoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_PICTURE_TOP
            dataIsXl = (layoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_PICTURE_TOP);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // either XL layout (title on top or picture on top)
            dataIsXl = dataIsTitleTop ? true : dataIsXl;
            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsXl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Reached only for non-XL layouts; example: XXL fails both XL tests, sets 0x8 and matches
        // here, so isCentered becomes true.
        if ((dirtyFlags & 0x8L) != 0) {
            // read layoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XXL
            dataIsXxl = (layoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XXL);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // XL and XXL layouts center the note
            boolean isCentered = dataIsXl ? true : dataIsXxl;
            if((dirtyFlags & 0x6L) != 0) {
                if(isCentered) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Gravity.CENTER for XL title-top, XL picture-top or XXL; Gravity.START for any other
            // model and for a null data, article or layout model.
            containerGravity = isCentered ? (android.view.Gravity.CENTER) : (android.view.Gravity.START);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any pending bit, so a change of the visibility field alone still reaches
            // the outer frame.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, dataVisibilityFieldGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The gravity is applied to the inner container through setLayoutGravity.
            fi.hs.android.common.databinding.BindingUtilsKt.setLayoutGravity(this.mboundView1, containerGravity);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
