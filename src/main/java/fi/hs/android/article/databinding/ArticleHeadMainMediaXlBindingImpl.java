/*
 * Binds an article and a media item onto a frame that holds a picture view and a play icon. The
 * setters store the variable, set its bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock and updates only the views whose
 * inputs changed. The frame is visible only when the media has a picture, and the picture view is
 * loaded with that picture. The frame also gets a gallery-picture binding built from the media and
 * the article id, through the PictureLoader of the binding component.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;
import fi.hs.android.common.databinding.PictureLoader;

public class ArticleHeadMainMediaXlBindingImpl extends ArticleHeadMainMediaXlBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the play icon is found by id, at slot 2; slots 0 and 1 are the root frame and
        // picture, whose tags the constructor clears.
        sViewsWithIds.put(R.id.playIcon, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ArticleHeadMainMediaXlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root frame, 1 picture, 2 play icon; mapBindings fills the array that the
        // second constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ArticleHeadMainMediaXlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (fi.hs.android.common.ui.RatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Fails at construction if the binding component is missing, because executeBindings calls
        // its PictureLoader on every media or article change.
        ensureBindingComponentIsNotNull(PictureLoader.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picture.setTag(null);
        setRootTag(root);
        // Starting from the full-invalidate bit makes the first executeBindings push every value,
        // even while both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already passes both the 0x6 and
                // the 0x7 tests in executeBindings (0x4 & 0x6 = 0x4), so it forces every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits no test in executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatch is by BR id; an unknown id returns false, so callers can tell that the variable
        // is not part of this layout.
        if (fi.hs.android.article.BR.article == variableId) {
            setArticle((fi.hs.android.common.api.model.Article) variable);
        }
        else if (fi.hs.android.article.BR.media == variableId) {
            setMedia((fi.hs.android.common.api.model.Media) variable);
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
            // Bit 0x1 reaches only the gallery step under the 0x7 test; the 0x6 picture step
            // excludes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable fi.hs.android.common.api.model.Media media) {
        this.mMedia = media;
        synchronized(this) {
            // Bit 0x2 triggers both the visibility and picture step (0x6) and the gallery step
            // (0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.media);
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
            // The flags are read and zeroed together under the lock, so a setter running during
            // this pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.model.Article article = mArticle;
        fi.hs.android.common.api.model.Media media = mMedia;
        java.lang.String articleIdArticleIsNullArticleIdEmpty = null;
        boolean mediaPictureNotNull = false;
        fi.hs.android.common.api.model.BoaPicture mediaPictureIsNullNullMediaMediaPicture = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null article leaves the id null, and that null is passed on as is to
                // loadGalleryPicture.
                if (article != null) {
                    // read article.id
                    articleIdArticleIsNullArticleIdEmpty = article.getId();
                }
            // Example: after only setArticle the flags are 0x1, and 0x1 & 0x6 is 0, so the picture
            // stays null here; the 0x6 block below is skipped as well, so the null is never
            // applied.
            if ((dirtyFlags & 0x6L) != 0) {



                    // Null media and media without a picture both give mediaPictureNotNull false,
                    // which hides the frame.
                    if (media != null) {
                        // read media.picture
                        mediaPictureIsNullNullMediaMediaPicture = media.getPicture();
                    }


                    // read media.picture != null
                    mediaPictureNotNull = (mediaPictureIsNullNullMediaMediaPicture) != (null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, mediaPictureNotNull);
            this.mBindingComponent.getPictureLoader().loadPicture(this.picture, mediaPictureIsNullNullMediaMediaPicture);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any change, including an article-only change, and receives the media object
            // itself, which may be null.
            this.mBindingComponent.getPictureLoader().loadGalleryPicture(this.mboundView0, media, articleIdArticleIsNullArticleIdEmpty);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): media
        flag 2 (0x4L): null
    flag mapping end*/
}
