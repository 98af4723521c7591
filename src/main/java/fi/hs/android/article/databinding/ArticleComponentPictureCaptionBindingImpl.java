/*
 * Concrete binding that turns a caption, a byline and a gravity into the text, visibility and
 * gravity of one text view. Each setter stores its value, sets its own dirty bit (byline 0x1,
 * caption 0x2, gravity 0x4), notifies observers and requests a rebind. executeBindings takes and
 * clears all bits at once and redoes only the work those bits call for. The flag word is guarded
 * by the object's lock.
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

/**
 * Binding of the article_component_picture_caption layout.
 */
@SuppressWarnings("unchecked")
public class ArticleComponentPictureCaptionBindingImpl extends ArticleComponentPictureCaptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a one-slot array with the root, which the private constructor casts to the
     * text view.
     */
    public ArticleComponentPictureCaptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ArticleComponentPictureCaptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fi.hs.android.common.ui.textviews.MultiAppearanceTextView) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no setter is called; with null strings and gravity 0 that
        // leaves an empty, GONE view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0xfL;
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
        // Dispatches by BR id, and for an unknown id it stores nothing and returns false.
        if (BR.byline == variableId) {
            setByline((java.lang.String) variable);
        }
        else if (BR.caption == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (BR.gravity == variableId) {
            // The value is unboxed for setGravity, so a null here throws NullPointerException.
            setGravity((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setByline(@Nullable java.lang.String byline) {
        // The field is set before the flag, so the scheduled pass reads the new value; setting an
        // equal value still rebuilds the text.
        this.mByline = byline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.byline);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable java.lang.String caption) {
        this.mCaption = caption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    @Override
    public void setGravity(int gravity) {
        this.mGravity = gravity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.gravity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter that runs mid-pass sets a
            // fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 means the byline or the caption changed, and both feed one string.
        if ((dirtyFlags & 0x3L) != 0) {
            // The caption and then the photographer, each left out when empty; nothing at all hides the view.
            StringBuilder captionText = new StringBuilder();
            // Example: caption " Sunset " and byline "Pic" give "Sunset Pic", while the byline
            // alone gives "Pic" with no leading space.
            if (mCaption != null && !mCaption.trim().isEmpty()) captionText.append(mCaption.trim());
            if (mByline != null && !mByline.trim().isEmpty()) captionText.append(captionText.length() > 0 ? " " : "").append(mByline.trim());
            this.text.setText(captionText);
            this.text.setVisibility(captionText.length() > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.text.setGravity(mGravity);
        }
    }
}
