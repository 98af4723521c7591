/*
 * Binds a single TextView root to a text string and a click listener. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings later applies the text when
 * bit 0x2 or 0x4 is set and the listener when 0x1 or 0x4 is set. With no observed fields,
 * onFieldChange always returns false.
 */
package fi.hs.android.front.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.front.BR;

public class FrontToolbarTextLinkBindingImpl extends FrontToolbarTextLinkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views; only the root is mapped, at slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final TextView mboundView0;
    // WARNING, flag bits corresponds to fields of the class as if they were aligned one by one.
    // so a field at n position has a '1 << n' valued flag
    public long mDirtyFlags = -1L;

    public FrontToolbarTextLinkBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FrontToolbarTextLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: text and onClick are plain values, not observables, so changes arrive
        // only through the setters.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidation bit and falls inside both masks in executeBindings.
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
        // Unknown ids return false; a value of the wrong type for text or onClick fails at the
        // cast.
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x2 stands for the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x1 stands for the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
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
        java.lang.String text = mText;
        android.view.View.OnClickListener onClick = mOnClick;
        // Example: after setText alone the flags are 0x2, so 0x2 & 0x6 applies the text while 0x2
        // & 0x5 is 0 and the listener is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null onClick is passed on as is, which clears any listener on the view.
            this.mboundView0.setOnClickListener(onClick);
        }
    }
}
