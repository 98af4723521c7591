/*
 * Binds a paragraph laid out around a picture: a FlowTextView root, a LinearLayout obstacle
 * containing a RatioImageView and an included caption binding, and top and bottom text views found
 * by id. The article and picture setters record their value, mark a dirty bit and request a
 * rebind. executeBindings derives the article id, caption and byline, then feeds the image and
 * gallery loads of the component's PictureLoader and the caption binding. A step reruns only when
 * one of its input bits is set, and the nested caption binding executes at the end.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;
import fi.hs.android.common.databinding.PictureLoader;

@SuppressWarnings("unchecked")
public class ArticleBodyParagraphRightAlignedPictureBindingImpl extends ArticleBodyParagraphRightAlignedPictureBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots are mapped; slot 1 is the LinearLayout that includes the caption layout, and
        // the caption binding occupies slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"article_component_picture_caption"},
            new int[] {3},
            new int[] { R.layout.article_component_picture_caption});
        sViewsWithIds = new android.util.SparseIntArray();
        // topText and bottomText carry no binding tag, so they are found by id into slots 4 and 5,
        // next to the root at 0 and the picture at 2.
        sViewsWithIds.put(R.id.topText, 4);
        sViewsWithIds.put(R.id.bottomText, 5);
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleBodyParagraphRightAlignedPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ArticleBodyParagraphRightAlignedPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the caption binding, tracked as field 0 once
        // setContainedBinding registers it below.
        super(bindingComponent, root, 1
            , (fi.hs.android.common.ui.RatioImageView) bindings[2]
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[5]
            , (fi.hs.android.common.ui.FlowTextView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (fi.hs.android.article.databinding.ArticleComponentPictureCaptionBinding) bindings[3]
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[4]
            );
        // The PictureLoader is fetched from mBindingComponent during executeBindings, so a missing
        // component is rejected here instead of failing on the first bind.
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
                // Bit layout: 0x1 caption binding changed, 0x2 article, 0x4 picture, 0x8 full
                // rebind.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the caption binding as well keeps it in step with a full rebind of this
        // one.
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
        // The caption binding's pending work is reported here, since this binding executes it.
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
                        // Returning true lets the base class request a rebind, during which
                        // executeBindingsOn updates the caption.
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

        // 0xe combines the article, picture and full-rebind bits, all of which feed the gallery
        // load that uses the article id.
        if ((dirtyFlags & 0xeL) != 0) {



                if (article != null) {
                    // read article.id
                    articleId = article.getId();
                }
        }
        // 0xc combines the picture and full-rebind bits; caption and byline come only from the
        // picture and remain null without one.
        if ((dirtyFlags & 0xcL) != 0) {



                if (picture != null) {
                    // read picture.caption
                    pictureCaptionText = picture.getCaption();
                    // read picture.photographerAndAgency
                    pictureCaptionByLine = picture.getPhotographerAndAgency();
                }
        }
        // Example: setPicture alone gives flags 0x4; 0x4 & 0xc is non-zero, so the picture and
        // caption refresh, and 0x4 & 0xe is non-zero too, so the gallery load below reruns with
        // the current article id.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mBindingComponent.getPictureLoader().loadPicture(this.bodyPicture, picture);
            this.pictureCaption.setByline(pictureCaptionByLine);
            this.pictureCaption.setCaption(pictureCaptionText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The picture is taken from mPicture, so an article-only change pairs the existing
            // picture with the new id.
            this.mBindingComponent.getPictureLoader().loadGalleryPicture(this.obstacleView, picture, articleId);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // No variable feeds the gravity, so it is set only when everything is invalidated, as
            // on the first bind.
            this.pictureCaption.setGravity(android.view.Gravity.START);
        }
        // Placed after the caption setters so the caption binding applies their values in this
        // pass.
        executeBindingsOn(pictureCaption);
    }
}
