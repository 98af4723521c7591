/*
 * Binds a paragraph whose text flows around a picture: a FlowTextView root, a LinearLayout
 * obstacle holding a RatioImageView and an included caption binding, plus top and bottom text
 * views found by id. setArticle and setPicture store their values, set dirty bits and request a
 * rebind. executeBindings then reads the article id and the picture's caption and byline, and
 * passes them to the PictureLoader from the binding component and to the caption binding. Each
 * output is refreshed only when a bit it depends on is set, and the caption binding is executed
 * last in the same pass.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;
import fi.hs.android.common.databinding.PictureLoader;

@SuppressWarnings("unchecked")
public class ArticleBodyParagraphLeftAlignedPictureBindingImpl extends ArticleBodyParagraphLeftAlignedPictureBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the LinearLayout at slot 1 includes the caption layout, whose binding
        // is placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"article_component_picture_caption"},
            new int[] {3},
            new int[] { R.layout.article_component_picture_caption});
        sViewsWithIds = new android.util.SparseIntArray();
        // The top and bottom text views are found by id in slots 4 and 5; slot 0 is the root and
        // slot 2 the picture view.
        sViewsWithIds.put(R.id.topText, 4);
        sViewsWithIds.put(R.id.bottomText, 5);
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleBodyParagraphLeftAlignedPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ArticleBodyParagraphLeftAlignedPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included caption binding, registered as field 0 by
        // setContainedBinding and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (fi.hs.android.common.ui.RatioImageView) bindings[2]
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[5]
            , (fi.hs.android.common.ui.FlowTextView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (fi.hs.android.article.databinding.ArticleComponentPictureCaptionBinding) bindings[3]
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[4]
            );
        // executeBindings dereferences mBindingComponent to reach the PictureLoader, so
        // construction fails at once when no component supplying one was given.
        ensureBindingComponentIsNotNull(PictureLoader.class);
        this.bodyPicture.setTag(null);
        this.flowText.setTag(null);
        this.obstacleView.setTag(null);
        setContainedBinding(this.pictureCaption);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits: 0x1 caption binding changed, 0x2 article, 0x4 picture, 0x8 rebind
                // everything.
                mDirtyFlags = 0x8L;
        }
        // The included caption binding is invalidated too, so a full rebind also redraws the
        // caption.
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
        // it through executeBindingsOn.
        if (pictureCaption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (fi.hs.android.article.BR.article == variableId) {
            setArticle((fi.hs.android.common.api.model.Article) variable);
        }
        else if (fi.hs.android.article.BR.picture == variableId) {
            setPicture((fi.hs.android.common.api.model.BoaPicture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable fi.hs.android.common.api.model.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }
    public void setPicture(@Nullable fi.hs.android.common.api.model.BoaPicture Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.picture);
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
                        // Returning true makes the base class schedule a rebind, in which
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
        java.lang.String articleId = null;
        fi.hs.android.common.api.model.Article article = mArticle;
        java.lang.String pictureCaptionText = null;
        java.lang.String pictureCaptionByLine = null;
        fi.hs.android.common.api.model.BoaPicture picture = mPicture;

        // Mask 0xe (article, picture or all) covers every input of the gallery load below, which
        // needs the article id.
        if ((dirtyFlags & 0xeL) != 0) {



                if (article != null) {
                    // read article.id
                    articleId = article.getId();
                }
        }
        // Mask 0xc (picture or all): the caption text and byline depend only on the picture and
        // stay null when it is null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (picture != null) {
                    // read picture.caption
                    pictureCaptionText = picture.getCaption();
                    // read picture.photographerAndAgency
                    pictureCaptionByLine = picture.getPhotographerAndAgency();
                }
        }
        // Example: after setArticle alone the flags are 0x2, so 0x2 & 0xc is 0 and the picture and
        // caption are left as they were, while 0x2 & 0xe is non-zero and the gallery load below
        // still runs.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mBindingComponent.getPictureLoader().loadPicture(this.bodyPicture, picture);
            this.pictureCaption.setByline(pictureCaptionByLine);
            this.pictureCaption.setCaption(pictureCaptionText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // picture comes from mPicture, so an article-only change reuses the current picture
            // with the new id.
            this.mBindingComponent.getPictureLoader().loadGalleryPicture(this.obstacleView, picture, articleId);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Gravity depends on no variable, so it is applied only on a full invalidate such as
            // the first bind.
            this.pictureCaption.setGravity(android.view.Gravity.START);
        }
        // Runs after setByline and setCaption, so the caption binding applies those values in this
        // same pass.
        executeBindingsOn(pictureCaption);
    }
}
