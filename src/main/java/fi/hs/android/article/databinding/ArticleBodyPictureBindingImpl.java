/*
 * Binds a standalone body picture: a LinearLayout root containing a RatioImageView and an included
 * caption binding. setPicture and setArticleId store their values, set dirty bits and request a
 * rebind. executeBindings then loads the picture into the image view, fills the caption's byline
 * and text, and passes the picture with the article id to the PictureLoader's gallery load on the
 * root layout. Each step runs only when one of its input bits is set, and the caption binding is
 * executed at the end of the same pass.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;
import fi.hs.android.common.databinding.PictureLoader;

@SuppressWarnings("unchecked")
public class ArticleBodyPictureBindingImpl extends ArticleBodyPictureBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots; the root at slot 0 includes the caption layout, whose binding sits in slot
        // 2, leaving slot 1 for the image.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"article_component_picture_caption"},
            new int[] {2},
            new int[] { R.layout.article_component_picture_caption});
        // No view is located by id alone; each mapped view carries a binding tag or comes from the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleBodyPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ArticleBodyPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the caption binding, registered as field 0 by setContainedBinding
        // below.
        super(bindingComponent, root, 1
            , (fi.hs.android.common.ui.RatioImageView) bindings[1]
            , (fi.hs.android.article.databinding.ArticleComponentPictureCaptionBinding) bindings[2]
            );
        // executeBindings gets the PictureLoader from mBindingComponent, so construction fails at
        // once without a component that supplies one.
        ensureBindingComponentIsNotNull(PictureLoader.class);
        this.bodyImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.pictureCaption);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits: 0x1 caption binding changed, 0x2 picture, 0x4 article id, 0x8 rebind
                // everything.
                mDirtyFlags = 0x8L;
        }
        // The caption binding is invalidated as well, so a full rebind covers it too.
        pictureCaption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the caption binding counts as pending here, because executeBindings runs
        // it.
        if (pictureCaption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than picture and articleId are not handled and make setVariable return false.
        if (fi.hs.android.article.BR.picture == variableId) {
            setPicture((fi.hs.android.common.api.model.BoaPicture) variable);
        }
        else if (fi.hs.android.article.BR.articleId == variableId) {
            setArticleId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicture(@Nullable fi.hs.android.common.api.model.BoaPicture Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.picture);
        super.requestRebind();
    }
    public void setArticleId(@Nullable java.lang.String ArticleId) {
        this.mArticleId = ArticleId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.articleId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePictureCaption((fi.hs.android.article.databinding.ArticleComponentPictureCaptionBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePictureCaption(fi.hs.android.article.databinding.ArticleComponentPictureCaptionBinding PictureCaption, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Returning true lets the base class schedule a rebind, in which
                        // executeBindingsOn refreshes the caption.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        fi.hs.android.common.api.model.BoaPicture picture = mPicture;
        // The article id is a variable in its own right here, read directly rather than derived
        // from an Article.
        java.lang.String articleId = mArticleId;
        java.lang.String pictureCaptionByLine = null;
        java.lang.String pictureCaptionText = null;

        // Mask 0xa (picture or all): the caption text and byline come only from the picture and
        // stay null when it is null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (picture != null) {
                    // read picture.photographerAndAgency
                    pictureCaptionByLine = picture.getPhotographerAndAgency();
                    // read picture.caption
                    pictureCaptionText = picture.getCaption();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mBindingComponent.getPictureLoader().loadPicture(this.bodyImage, picture);
            this.pictureCaption.setByline(pictureCaptionByLine);
            this.pictureCaption.setCaption(pictureCaptionText);
        }
        // Mask 0xe adds the article-id bit. Example: setArticleId alone gives flags 0x4; 0x4 & 0xa
        // is 0, so the image and caption are untouched, but 0x4 & 0xe is non-zero and the gallery
        // load reruns with the current mPicture.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mBindingComponent.getPictureLoader().loadGalleryPicture(this.mboundView0, picture, articleId);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Gravity depends on no variable, so it is applied only on a full invalidate such as
            // the first bind.
            this.pictureCaption.setGravity(android.view.Gravity.START);
        }
        // Runs after setByline and setCaption so the caption binding applies them in this same
        // pass.
        executeBindingsOn(pictureCaption);
    }
}
