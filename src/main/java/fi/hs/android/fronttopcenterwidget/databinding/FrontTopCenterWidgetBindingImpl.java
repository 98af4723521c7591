/*
 * Keeps the top bar's centre widget in step with a FrontTopCenterWidgetData whose text and three
 * visibility flags are observable. setData sets dirty bit 0x1 and setBackgroundColor sets bit 0x2.
 * On a data pass, executeBindings moves its four observers onto the current text and flags, then
 * sets the label, the visibility of label, button and logo, and the button's click listener.
 * Changes inside those observables reach onFieldChange, which sets bit 0x1 again.
 */
package fi.hs.android.fronttopcenterwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.fronttopcenterwidget.BR;
import fi.hs.android.fronttopcenterwidget.R;

/**
 * Binding of the front_top_center_widget layout.
 */
@SuppressWarnings("unchecked")
public class FrontTopCenterWidgetBindingImpl extends FrontTopCenterWidgetBinding {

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
    private final android.widget.FrameLayout mboundView0;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrontTopCenterWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrontTopCenterWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields give registration slots 0 to 3, one each for text, showText,
        // showSubscribeButton and the logo flag.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 includes bit 0x1 for the data and bit 0x2 for the colour, so the next pass
                // runs both steps.
                mDirtyFlags = 0x7L;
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
            setData((fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData) variable);
        }
        else if (BR.backgroundColor == variableId) {
            // Unboxes the Integer, so a null value for backgroundColor throws
            // NullPointerException.
            setBackgroundColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The data's text or one of its flags changed: rebind the data.
        synchronized(this) {
            // The field id and slot are ignored: a change in any of the four observables re-runs
            // the whole data step. Returning true makes the base class schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData data = mData;
            androidx.databinding.ObservableField<String> text = data == null ? null : data.getText();
            androidx.databinding.ObservableBoolean showText = data == null ? null : data.getShowText();
            androidx.databinding.ObservableBoolean showSubscribeButton = data == null ? null : data.getShowSubscribeButton();
            androidx.databinding.ObservableBoolean showHsVisioLogo = data == null ? null : data.getShowHsVisioLogo();
            // Each slot's listener moves to the new observable. A null value only drops the old
            // listener, so a replaced data object stops driving these views.
            updateRegistration(0, text);
            updateRegistration(1, showText);
            updateRegistration(2, showSubscribeButton);
            updateRegistration(3, showHsVisioLogo);
            this.mboundView1.setText(text == null ? null : text.get());
            // A null data object or flag counts as false. With no data, the label, button and logo
            // are all GONE, and the text and click listener are null.
            this.mboundView1.setVisibility(showText != null && showText.get() ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(showSubscribeButton != null && showSubscribeButton.get() ? View.VISIBLE : View.GONE);
            this.mboundView2.setOnClickListener(data == null ? null : data.getClickListener());
            this.mboundView3.setVisibility(showHsVisioLogo != null && showHsVisioLogo.get() ? View.VISIBLE : View.GONE);
        }
        // For example, setBackgroundColor(0) still sets bit 0x2, but this check skips the call and
        // the root keeps its current background.
        if ((dirtyFlags & 0x2L) != 0 && mBackgroundColor != 0) {
            this.mboundView0.setBackgroundColor(mBackgroundColor);
        }
    }
}
