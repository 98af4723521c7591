/*
 * Binds an article body video block. An articleId and a Video are held as variables. Each setter
 * marks its own dirty bit and schedules a rebind, and executeBindings later reads those bits to
 * decide which views to refresh. The root layout goes to the picture loader's gallery call with
 * both values, while the thumbnail image and the title text are refreshed from the video alone.
 * The picture loader comes from the DataBindingComponent, so one must be supplied at construction.
 */
package fi.hs.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;
import fi.hs.android.common.api.model.Video;
import fi.hs.android.common.databinding.BindingUtilsKt;

public class ArticleBodyVideoBindingImpl extends ArticleBodyVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the play icon's id to slot 3 of the bindings array that mapBindings fills; the
        // constructor hands that slot to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playIcon, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.RatioImageView mboundView1;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView2;

    public ArticleBodyVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root, image, title and play icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ArticleBodyVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        // Checked up front because executeBindings calls getPictureLoader() on the binding
        // component, so a binding created without one is rejected here instead of at the first
        // rebind.
        ensureBindingComponentIsNotNull(fi.hs.android.common.databinding.PictureLoader.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.RatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full pass: invalidateAll sets the 0x4 bit, and every mask in
        // executeBindings includes that bit.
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
        if (BR.articleId == variableId) {
            setArticleId((String) variable);
        }
        else if (BR.video == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1. Only the gallery-picture call (mask 0x7) depends on it, so changing the id
     * alone leaves the thumbnail and title untouched.
     */
    public void setArticleId(@Nullable String ArticleId) {
        this.mArticleId = ArticleId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.articleId);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which falls in both masks 0x7 and 0x6, so a new video refreshes all three
     * views.
     */
    public void setVideo(@Nullable Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter running at the same time either
        // lands in this pass or marks the binding dirty again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String articleId = mArticleId;
        Video video = mVideo;
        java.lang.String videoTitle = null;
        fi.hs.android.common.api.model.BoaPicture videoThumbnail = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // A null video leaves title and thumbnail null, and these nulls are still passed
                // to the views below.
                if (video != null) {
                    // read video.title
                    videoTitle = video.getTitle();
                    // read video.thumbnail
                    videoThumbnail = video.getThumbnail();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setArticleId only, dirtyFlags is 0x1. Since 0x1 & 0x7 is nonzero this
            // call runs, but 0x1 & 0x6 is zero, so the next block is skipped.
            this.mBindingComponent.getPictureLoader().loadGalleryPicture(this.mboundView0, video, articleId);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mBindingComponent.getPictureLoader().loadPicture(this.mboundView1, videoThumbnail);
            BindingUtilsKt.textOrGone(this.mboundView2, videoTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): articleId
        flag 1 (0x2L): video
        flag 2 (0x4L): null
    flag mapping end*/
}
