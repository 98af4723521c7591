/*
 * Concrete binding of the back button. It maps the root and the backButton image into an array and
 * stores them. It records colour changes in mDirtyFlags, and on each rebind pass it applies the
 * stored colour as a colour filter on the image, provided that colour is not 0.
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
 * Binding of the article_back_button layout.
 */
@SuppressWarnings("unchecked")
public class ArticleBackButtonBindingImpl extends ArticleBackButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array receives the backButton view; slot 0 is the root frame.
        sViewsWithIds.put(R.id.backButton, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleBackButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array: the root plus the one view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ArticleBackButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the colour and bit 0x2 is a full rebind. Because 0x3 includes the
                // colour bit, a full rebind reapplies the stored colour.
                mDirtyFlags = 0x3L;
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
        if (BR.color == variableId) {
            // A null value fails when the Integer is unboxed; any other id returns false.
            setColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColor(int color) {
        this.mColor = color;
        synchronized(this) {
            // The lock keeps this update from interleaving with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step, so a setColor that runs meanwhile is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Tints only when the colour bit is set and the colour is not 0. For example,
        // setColor(0xFFFFFFFF) sets bit 0x1, so the next pass tints the button white. A later
        // setColor(0) sets the bit too but is skipped, so the white tint stays.
        if ((dirtyFlags & 0x1L) != 0 && mColor != 0) {
            this.backButton.setColorFilter(mColor);
        }
    }
}
