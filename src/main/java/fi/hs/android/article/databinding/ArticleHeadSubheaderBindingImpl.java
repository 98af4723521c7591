/*
 * Binds an article subheader layout: a FrameLayout root whose visibility follows an
 * ObservableBoolean held by the Data object, and a ConditionalAppearanceTextView that shows the
 * article's ingress, with a gravity and four flags chosen from the article's layout model. setData
 * or invalidateAll sets bits in mDirtyFlags and requests a rebind, and an observer on the
 * visibility field sets its own bit when that boolean changes. executeBindings then takes and
 * clears the flags under the object lock and updates only the views whose inputs changed. Bit 0x1
 * is the visibility field, 0x2 the data variable and 0x4 a full invalidation.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;

public class ArticleHeadSubheaderBindingImpl extends ArticleHeadSubheaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ArticleHeadSubheaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 is the subheader text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArticleHeadSubheaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the visibility field and is the
        // case onFieldChange switches on.
        super(bindingComponent, root, 1
            , (fi.hs.android.common.ui.textviews.ConditionalAppearanceTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings read, so the view keeps no leftover tag.
        this.mboundView0.setTag(null);
        this.subheader.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits; 0x4 alone falls inside both
                // the 0x7 and 0x6 masks, so every branch of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter, the observer or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is accepted; any other id returns false and leaves the binding
        // unchanged.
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
            // OR-ing keeps a pending visibility or invalidation bit when several changes arrive
            // before the rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableBoolean that executeBindings registers through
                // updateRegistration.
                return onChangeDataVisibilityField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataVisibilityField(androidx.databinding.ObservableBoolean DataVisibilityField, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so a set() on it lands here;
        // returning true makes the base class schedule a rebind, which then refreshes only the
        // root visibility without rereading the article.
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsLarge = false;
        int subheaderGravity = 0;
        boolean dataVisibilityFieldGet = false;
        boolean dataIsTitleTop = false;
        fi.hs.android.article.delegate.ArticleDefaultDelegate.Data data = mData;
        java.lang.String dataArticleIngress = null;
        boolean dataIsXl = false;
        androidx.databinding.ObservableBoolean dataVisibilityField = null;
        boolean dataIsXxl = false;
        fi.hs.android.common.api.model.Article dataArticle = null;
        boolean dataIsAdvert = false;
        fi.hs.android.common.api.model.Article.LayoutModel layoutModel = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.visibilityField
                    dataVisibilityField = data.getVisibilityField();
                }
                // Moves the observer to the current data's field, or drops it when there is none,
                // so a replaced Data object's field no longer marks this binding dirty.
                updateRegistration(0, dataVisibilityField);

                if (dataVisibilityField != null) {
                    // read data.visibilityField.get()
                    dataVisibilityFieldGet = dataVisibilityField.get();
                }
                // Article-derived values are read only when the data or a full invalidation is
                // pending; a visibility-only change skips them and the text view setters below.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (data != null) {
                        // read data.article
                        dataArticle = data.getArticle();
                    }

                    if (dataArticle != null) {
                        // read data.article.layoutModel
                        layoutModel = dataArticle.getLayoutModel();
                        // read data.article.ingress
                        dataArticleIngress = dataArticle.getIngress();
                    }

                    // read data.article.layoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_ADVERT
                    dataIsAdvert = (layoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_ADVERT);
                    // read data.article.layoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XXL
                    dataIsXxl = (layoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XXL);
                    // read data.article.layoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_L
                    dataIsLarge = (layoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_L);
                    // read data.article.layoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_TITLE_TOP
                    dataIsTitleTop = (layoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_TITLE_TOP);
                    // Bit 0x8 records that the title-top test failed, so the picture-top
                    // comparison still has to be made; bit 0x10 records the opposite.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(dataIsTitleTop) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                }
        }
        // Reached only when the layout is not title-top; with a null data, article or layout model
        // every comparison is false and the gravity falls back to START.
        if ((dirtyFlags & 0x8L) != 0) {
            // read layoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_PICTURE_TOP
            dataIsXl = (layoutModel) == (fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_PICTURE_TOP);
        }
        // Example: XL_PICTURE_TOP fails the title-top test, sets 0x8 and matches above, so
        // dataIsXl is true; XL_TITLE_TOP skips the picture-top read and becomes true through
        // dataIsTitleTop.
        if ((dirtyFlags & 0x6L) != 0) {
            // either XL layout (title on top or picture on top)
            dataIsXl = dataIsTitleTop ? true : dataIsXl;
            if(dataIsXl) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // XL and XXL layouts center the subheader
            boolean isCentered = dataIsXl ? true : dataIsXxl;
            if((dirtyFlags & 0x6L) != 0) {
                if(isCentered) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: XXL or either XL layout gives Gravity.CENTER; L, advert or any other layout
            // model gives Gravity.START.
            subheaderGravity = isCentered ? (android.view.Gravity.CENTER) : (android.view.Gravity.START);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so a change of the visibility field alone still
            // updates the root.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, dataVisibilityFieldGet);
        }
        // Runs only when the data or a full invalidation is pending; gravity, the four flags and
        // the ingress text are pushed together from the values computed above, and the ingress
        // also drives viewVisibleIfNotBlank.
        if ((dirtyFlags & 0x6L) != 0) {

            this.subheader.setGravity(subheaderGravity);
            this.subheader.setCond1(dataIsAdvert);
            this.subheader.setCond2(dataIsXxl);
            this.subheader.setCond3(dataIsXl);
            this.subheader.setCond4(dataIsLarge);
            this.subheader.setCondAppearanceText(dataArticleIngress);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIfNotBlank(this.subheader, dataArticleIngress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
