/*
 * Puts the weather widget's values on its four views. Each setter records the new value, sets its
 * dirty bit and asks for a rebind. Observable holders are registered, so changes made inside them
 * arrive through onFieldChange. executeBindings later takes and clears the flags under the lock
 * and updates only the views whose bit, or the full-invalidate bit, is set. The constructor gets
 * the views from mapBindings and ends with invalidateAll, so the first pass writes every view.
 */
package fi.hs.android.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.weather.BR;

/**
 * Binds the weather symbol, temperature and city from observables, the click listener and the
 * root's visibility.
 */
public class WeatherViewBindingImpl extends WeatherViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Nothing is found by id or included. mapBindings returns the four bound views, which the
        // constructor reads by index 0 to 3.
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // Flag bits: 0x1 temperature, 0x2 location, 0x4 imageResId, 0x8 visible (the observed local
    // fields 0 to 3), 0x10 clickListener and 0x20 a full invalidate.
    public long mDirtyFlags = -1L;

    public WeatherViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WeatherViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields. It matches registration slots 0 to 3, which
        // the setters use and onFieldChange accepts.
        super(bindingComponent, root, 4);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-invalidate bit, which every mask in
        // executeBindings includes. As a result, the first pass writes all four views and the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException in its cast.
        boolean variableSet = true;
        if (BR.temperature == variableId) {
            setTemperature((ObservableField<String>) variable);
        }
        else if (BR.location == variableId) {
            setLocation((ObservableField<String>) variable);
        }
        else if (BR.imageResId == variableId) {
            setImageResId((ObservableInt) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((ObservableBoolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTemperature(@Nullable ObservableField<String> Temperature) {
        // Slot 0 pairs with bit 0x1 because onFieldChange sets bit 1 << slot, so the slot numbers
        // here and the bits below must stay in step. updateRegistration also replaces the watch on
        // any previous holder.
        updateRegistration(0, Temperature);
        this.mTemperature = Temperature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's temperature property. The TextView itself changes
        // only in the rebind requested next.
        notifyPropertyChanged(BR.temperature);
        super.requestRebind();
    }

    @Override
    public void setLocation(@Nullable ObservableField<String> Location) {
        updateRegistration(1, Location);
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    @Override
    public void setImageResId(@Nullable ObservableInt ImageResId) {
        updateRegistration(2, ImageResId);
        this.mImageResId = ImageResId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageResId);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable ObservableBoolean Visible) {
        updateRegistration(3, Visible);
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Not registered, because a listener has nothing to observe; the view changes only when
        // this setter runs again.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes of slots 0 to 3 count. For example, when the location holder
        // (slot 1) is set, it reports BR._all, the bit becomes 1 << 1 = 0x2, and only the city
        // text is rewritten. Returning true makes the base class schedule the rebind.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a change that lands while views are being
            // written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask is one variable's bit plus 0x20. For example, flags 0x6 rewrite the city and
        // the symbol but leave temperature, visibility and the listener alone.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTemperature != null ? mTemperature.get() : null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mLocation != null ? mLocation.get() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // No holder counts as 0, and 0 clears the drawable rather than being passed to
            // setImageResource.
            int imageResId = mImageResId != null ? mImageResId.get() : 0;
            if (imageResId != 0) {
                this.mboundView1.setImageResource(imageResId);
            } else {
                this.mboundView1.setImageDrawable(null);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, mVisible != null && mVisible.get());
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView0.setOnClickListener(mClickListener);
        }
    }
}
