/*
 * Binds an article and a media item onto the frame of the article_head_main_media_xxl layout. The
 * frame is visible only when the media has a picture, and the picture view is filled with it. The
 * frame gets a gallery-picture binding from the media and article id, and a text view shows the
 * article's main header. Setters record bits in mDirtyFlags and request a rebind; executeBindings
 * reads and clears the bits under the lock and updates only the views whose inputs changed. A
 * PictureLoader from the binding component is required.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;
import fi.hs.android.common.databinding.PictureLoader;

public class ArticleHeadMainMediaXxlBindingImpl extends ArticleHeadMainMediaXxlBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title container and play icon are found by id at slots 3 and 4; slots 0 to 2 hold
        // the root frame, the picture and the header text view.
        sViewsWithIds.put(R.id.titleContainer, 3);
        sViewsWithIds.put(R.id.playIcon, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView2;

    public ArticleHeadMainMediaXxlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total, matching the indices cast in the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ArticleHeadMainMediaXxlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fi.hs.android.common.ui.RatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[3]
            );
        // Fails at construction without a binding component, because the picture and gallery steps
        // call its PictureLoader.
        ensureBindingComponentIsNotNull(PictureLoader.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.picture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x5, 0x6 and 0x7 tests, so a full invalidate refreshes the
                // header, the picture and the gallery binding.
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
            // Article bit 0x1 feeds the header step (0x5) and the gallery step (0x7), but not the
            // picture step (0x6).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable fi.hs.android.common.api.model.Media media) {
        this.mMedia = media;
        synchronized(this) {
            // Media bit 0x2 feeds the picture and gallery steps but not the header step (0x2 & 0x5
            // = 0).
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
            // Reading and zeroing together under the lock keeps a setter that runs during this
            // pass from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.model.Article article = mArticle;
        java.lang.String articleMainHeaderArticleNullInSafetyException = null;
        fi.hs.android.common.api.model.Media media = mMedia;
        java.lang.String articleIdArticleIsNullArticleIdEmpty = null;
        boolean mediaPictureNotNull = false;
        fi.hs.android.common.api.model.BoaPicture mediaPictureIsNullNullMediaMediaPicture = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Example: after only setMedia the flags are 0x2, and 0x2 & 0x5 is 0, so the
                // header stays null here; setText at the end is skipped under the same mask, which
                // leaves the shown text unchanged.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (article != null) {

                        // read article.mainHeader
                        articleMainHeaderArticleNullInSafetyException = article.getMainHeader();
                    }
                }


                // The id is read for any change because the gallery binding below runs under 0x7.
                if (article != null) {
                    // read article.id
                    articleIdArticleIsNullArticleIdEmpty = article.getId();
                }
            if ((dirtyFlags & 0x6L) != 0) {



                    // Missing media and a missing picture both yield false and hide the frame.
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
            // Uses the fill variant of the picture loader; the picture passed may be null, in
            // which case the frame is also hidden.
            this.mBindingComponent.getPictureLoader().loadPictureFill(this.picture, mediaPictureIsNullNullMediaMediaPicture);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the media object itself, possibly null, together with the article id,
            // possibly null.
            this.mBindingComponent.getPictureLoader().loadGalleryPicture(this.mboundView0, media, articleIdArticleIsNullArticleIdEmpty);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null article gives a null header, which is handed to the text adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, articleMainHeaderArticleNullInSafetyException);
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
