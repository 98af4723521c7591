/*
 * Wraps an included picture-caption layout in a frame and feeds it a byline and a caption taken
 * from the data object's article. An observable boolean in the data controls whether the frame is
 * visible. setData sets bit 0x4, a change of the observed visibility field sets 0x1, and a change
 * in the included binding sets 0x2; a full invalidate sets 0x8 and cascades into the child.
 * executeBindings reads and clears the flags and re-registers the visibility observable. It then
 * adds local bits 0x10 to 0x80 to choose between video and picture sources. Last, it writes the
 * byline, caption, gravity and visibility and runs the child's bindings.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;

public class ArticleHeadPictureCaptionBindingImpl extends ArticleHeadPictureCaptionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root frame; the binding of the included caption layout is slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"article_component_picture_caption"},
            new int[] {1},
            new int[] {fi.hs.android.article.R.layout.article_component_picture_caption});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ArticleHeadPictureCaptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArticleHeadPictureCaptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the visibility ObservableBoolean and 1 is the included binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (fi.hs.android.article.databinding.ArticleComponentPictureCaptionBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.pictureCaption);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes the 0xd, 0xc and 0x8 tests (0x8 & 0xc = 0x8), so a full invalidate
                // recomputes visibility, byline, caption and gravity.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so its own views refresh in the same pass.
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
        // The child's pending work counts here, because the child is bound from this
        // executeBindings.
        if (pictureCaption.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable belongs to this layout; any other id returns false.
        if (fi.hs.android.article.BR.data == variableId) {
            setData((fi.hs.android.article.delegate.ArticleDefaultDelegate.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setData(@Nullable fi.hs.android.article.delegate.ArticleDefaultDelegate.Data data) {
        this.mData = data;
        synchronized(this) {
            // Bit 0x4 lies inside both the 0xd and the 0xc masks, so new data refreshes the
            // visibility as well as the byline and caption.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataVisibilityField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePictureCaption((fi.hs.android.article.databinding.ArticleComponentPictureCaptionBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataVisibilityField(androidx.databinding.ObservableBoolean DataVisibilityField, int fieldId) {
        // ObservableBoolean reports a set() with the all-properties id, so a visibility change
        // lands here and sets 0x1, which only the 0xd visibility step tests.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangePictureCaption(fi.hs.android.article.databinding.ArticleComponentPictureCaptionBinding PictureCaption, int fieldId) {
        // Sets bit 0x2, so hasPendingBindings reports the child's change until the next pass
        // clears the flags.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Reading and zeroing under the lock keeps a change that arrives during this pass from
            // losing its bit.
            mDirtyFlags = 0;
        }
        fi.hs.android.article.delegate.ArticleDefaultDelegate.Data data = mData;
        androidx.databinding.ObservableBoolean dataVisibilityField = null;
        boolean dataVisibilityFieldGet = false;
        fi.hs.android.common.api.model.Article dataArticle = null;
        fi.hs.android.common.api.model.Video articleMainVideo = null;
        boolean articleMainVideoNotNull = false;
        java.lang.String articleMainVideoTitle = null;
        fi.hs.android.common.api.model.BoaPicture articleMainPicture = null;
        java.lang.String articleMainPictureCaption = null;
        java.lang.String articleMainPicturePhotographerAndAgency = null;
        java.lang.String byline = null;
        java.lang.String caption = null;

        // 0xd covers a visibility-field change, new data and a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {



                if (data != null) {
                    // read data.visibilityField
                    dataVisibilityField = data.getVisibilityField();
                }
                // Re-registering on each pass moves the listener to the current data's field, or
                // drops it when the field is null, so a field from earlier data no longer triggers
                // rebinds.
                updateRegistration(0, dataVisibilityField);


                // A missing data object or field reads as false, which hides the frame.
                if (dataVisibilityField != null) {
                    // read data.visibilityField.get()
                    dataVisibilityFieldGet = dataVisibilityField.get();
                }
            // Only new data or a full invalidate (0xc) recomputes the text; a visibility-only
            // change (0x1) skips it.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (data != null) {
                        // read data.article
                        dataArticle = data.getArticle();
                    }

                if (dataArticle != null) {
                    // read data.article.mainVideo
                    articleMainVideo = dataArticle.getMainVideo();
                }


                    // read data.article.mainVideo != null
                    articleMainVideoNotNull = (articleMainVideo) != (null);
                if ((dirtyFlags & 0xcL) != 0) {
                    // The added bits choose which source fields are read: 0x20 and 0x80 for an
                    // article with a main video, 0x10 and 0x40 otherwise; they live only in the
                    // local copy and never reach mDirtyFlags.
                    if (articleMainVideoNotNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
            // Example: with a main video the local flags gain 0x80, so the video title is read
            // while the picture block (0x50) is skipped.
            if ((dirtyFlags & 0x80L) != 0) {
                if (articleMainVideo != null) {
                    // read data.article.mainVideo.title
                    articleMainVideoTitle = articleMainVideo.getTitle();
                }
            }
            // 0x50 is 0x10 | 0x40, the bits set when the article has no main video, so the main
            // picture is read in that case.
            if ((dirtyFlags & 0x50L) != 0) {



                if (dataArticle != null) {
                    // read data.article.mainPicture
                    articleMainPicture = dataArticle.getMainPicture();
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    if (articleMainPicture != null) {
                        // read data.article.mainPicture.caption
                        articleMainPictureCaption = articleMainPicture.getCaption();
                    }
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    if (articleMainPicture != null) {
                        // read data.article.mainPicture.photographerAndAgency
                        articleMainPicturePhotographerAndAgency = articleMainPicture.getPhotographerAndAgency();
                    }
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    // with a main video the byline stays empty and the video title is the caption
                    byline = articleMainVideoNotNull ? null : articleMainPicturePhotographerAndAgency;
                    caption = articleMainVideoNotNull ? articleMainVideoTitle : articleMainPictureCaption;
            }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility follows the observable alone, not whether a picture or video exists.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, dataVisibilityFieldGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.pictureCaption.setByline(byline);
            this.pictureCaption.setCaption(caption);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The gravity is a constant, applied on a full invalidate (0x8).
            this.pictureCaption.setGravity(android.view.Gravity.START);
        }
        // Runs on every pass so the child applies the byline, caption and gravity just set on it
        // within this same pass.
        executeBindingsOn(pictureCaption);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.visibilityField
        flag 1 (0x2L): pictureCaption
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.article.mainVideo == null, byline from data.article.mainPicture.photographerAndAgency
        flag 5 (0x20L): data.article.mainVideo != null, no byline
        flag 6 (0x40L): data.article.mainVideo == null, caption from data.article.mainPicture.caption
        flag 7 (0x80L): data.article.mainVideo != null, caption from data.article.mainVideo.title
    flag mapping end*/
}
