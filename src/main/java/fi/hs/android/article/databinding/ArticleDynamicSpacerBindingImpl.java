/*
 * Sizes the spacer view's height from the observable height field of its
 * DynamicSpacingDelegate.Data. A call to setData, or any change to that field, sets dirty bit 0x1
 * and requests a rebind. executeBindings then takes and clears the flags under the lock, moves the
 * listener to the current field and writes the field's value into the root view's layout params.
 * The setter, the field callback and the binding pass all touch the flags, which is why every
 * access to them is synchronized.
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
 * Binding of the article_dynamic_spacer layout.
 */
@SuppressWarnings("unchecked")
public class ArticleDynamicSpacerBindingImpl extends ArticleDynamicSpacerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleDynamicSpacerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ArticleDynamicSpacerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves observer slot 0 for the height field that executeBindings registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the data bit that executeBindings tests; bit 0x2 only marks a full
                // invalidation.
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
        if (BR.data == variableId) {
            setData((fi.hs.android.article.delegate.DynamicSpacingDelegate.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.article.delegate.DynamicSpacingDelegate.Data data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the height field. Returning true makes the library schedule a rebind, so a
        // height change from 40 to 80 reaches the layout params on the next pass.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The spacer's height follows the measured height of its data.
            androidx.databinding.ObservableInt heightField = mData == null ? null : mData.getHeightField();
            // Registering the current field moves the listener off any earlier field, and passing
            // null drops the listener.
            updateRegistration(0, heightField);
            android.view.ViewGroup.LayoutParams params = this.mboundView0.getLayoutParams();
            // Layout params stay null until a parent assigns them, and until then no height is
            // written. A field holding 120 gives a height of 120, and missing data gives 0.
            if (params != null) {
                params.height = heightField == null ? 0 : heightField.get();
                this.mboundView0.setLayoutParams(params);
            }
        }
    }
}
