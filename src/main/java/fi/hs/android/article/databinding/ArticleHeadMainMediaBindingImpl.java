/*
 * Binds the main media block of an article head. The root FrameLayout is shown only when the media
 * has a picture, the picture view loads that picture, and the root also receives a gallery picture
 * load keyed by the article id. All image work goes through the PictureLoader supplied by the
 * binding component, which the constructor requires. Bit 0x1 marks the article, 0x2 the media and
 * 0x4 a full invalidation, and executeBindings snapshots and clears these bits under the lock and
 * runs only the loads whose inputs changed.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;

@SuppressWarnings("unchecked")
public class ArticleHeadMainMediaBindingImpl extends ArticleHeadMainMediaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The play icon has no binding expression, so it is mapped by id into slot 2 and not by a
        // binding tag.
        sViewsWithIds.put(R.id.playIcon, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ArticleHeadMainMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the picture view and 2 the play icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ArticleHeadMainMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fi.hs.android.common.ui.RatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // executeBindings calls mBindingComponent.getPictureLoader(), so construction requires a
        // component that supplies a PictureLoader.
        this.ensureBindingComponentIsNotNull(fi.hs.android.common.databinding.PictureLoader.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picture.setTag(null);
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
            setArticle((fi.hs.android.common.api.model.Article) variable);
        }
        else if (BR.media == variableId) {
            setMedia((fi.hs.android.common.api.model.Media) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(@Nullable fi.hs.android.common.api.model.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }
    public void setMedia(@Nullable fi.hs.android.common.api.model.Media Media) {
        this.mMedia = Media;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.model.Article article = mArticle;
        fi.hs.android.common.api.model.Media media = mMedia;
        java.lang.String articleId = null;
        // This local BoaPicture shadows the picture view field; the view itself is reached as
        // this.picture.
        fi.hs.android.common.api.model.BoaPicture picture = null;
        boolean mediaPicture = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // Read under 0x7, so a media-only change still passes the current article id to
                // the gallery load.
                if (article != null) {
                    // read article.id
                    articleId = article.getId();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                    if (media != null) {
                        // read media.picture
                        picture = media.getPicture();
                    }


                    if (picture != null) {
                        // read media.picture != null
                        mediaPicture = true;
                    }
        }
        // Guarded by 0x6 only, so an article change alone neither reloads the main picture nor
        // changes visibility.
        if ((dirtyFlags & 0x6L) != 0) {

            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, mediaPicture);
            // When the media or its picture is missing, null is still passed to loadPicture.
            mBindingComponent.getPictureLoader().loadPicture(this.picture, picture);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, with media and articleId possibly null.
            mBindingComponent.getPictureLoader().loadGalleryPicture(this.mboundView0, media, articleId);
        }
    }
}
