/*
 * Wraps an included picture-byline layout in a frame and feeds it the article's main picture. The
 * included binding is observed as local field 0, so its changes set bit 0x1 through
 * onChangePictureByline. setArticle sets 0x2, and a full invalidate sets 0x4 and cascades into the
 * child. executeBindings sets the child's gravity on a full invalidate and passes the main picture
 * when the article changes. It then runs the child's pending bindings itself.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;

public class ArticleHeadPictureBylineBindingImpl extends ArticleHeadPictureBylineBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0, the root frame, includes article_component_picture_byline,
        // and that layout's binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"article_component_picture_byline"},
            new int[] {1},
            new int[] {fi.hs.android.article.R.layout.article_component_picture_byline});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ArticleHeadPictureBylineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArticleHeadPictureBylineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, observed so that its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (fi.hs.android.article.databinding.ArticleComponentPictureBylineBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches the child to this binding, so the child's rebinds go through this binding's
        // pass.
        setContainedBinding(this.pictureByline);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too; otherwise only this frame would refresh and the child
        // could keep stale values.
        pictureByline.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because the child is bound from this
        // executeBindings.
        if (pictureByline.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (fi.hs.android.article.BR.article == variableId) {
            setArticle((fi.hs.android.common.api.model.Article) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setArticle(@Nullable fi.hs.android.common.api.model.Article article) {
        this.mArticle = article;
        synchronized(this) {
            // The article uses bit 0x2, because 0x1 belongs to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePictureByline((fi.hs.android.article.databinding.ArticleComponentPictureBylineBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePictureByline(fi.hs.android.article.databinding.ArticleComponentPictureBylineBinding PictureByline, int fieldId) {
        // Only a change reported for all properties sets bit 0x1; any other field id returns
        // false.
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
        fi.hs.android.common.api.model.Article article = mArticle;
        fi.hs.android.common.api.model.BoaPicture articleMainPicture = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null article passes a null picture to the child.
                if (article != null) {
                    // read article.mainPicture
                    articleMainPicture = article.getMainPicture();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The gravity is a constant, so it is set only on a full invalidate (0x4), not on
            // every article change.
            this.pictureByline.setGravity(android.view.Gravity.CENTER);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.pictureByline.setPicture(articleMainPicture);
        }
        // Runs even when none of this binding's own flags are set, so the child's pending changes
        // are applied within this pass.
        executeBindingsOn(pictureByline);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pictureByline
        flag 1 (0x2L): article
        flag 2 (0x4L): null
    flag mapping end*/
}
