/*
 * Declares the views of the restore-success layout, a button and a details text view, together
 * with the bound RestoreSuccessUi; the concrete subclass implements setData and the binding logic.
 * The static inflate methods inflate that layout and return its binding.
 */
package fi.hs.android.inapppurchase.ui.databinding;

import fi.hs.android.inapppurchase.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.inapppurchase.ui.RestoreSuccessUi;

public abstract class IapRestoreSuccessFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.fenravo.snap.button.SnapButton goToHomeButton;
    @NonNull
    public final TextView moreDetailsTxt;
    /**
     * Marking this field Bindable is what gives it the BR.data id that the subclass uses in
     * setVariable and notifyPropertyChanged.
     */
    @Bindable
    public RestoreSuccessUi mData;

    public IapRestoreSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenravo.snap.button.SnapButton goToHomeButton
        , TextView moreDetailsTxt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goToHomeButton = goToHomeButton;
        this.moreDetailsTxt = moreDetailsTxt;
    }
    @Nullable
    public RestoreSuccessUi getData() {
      return mData;
    }

    public abstract void setData(@Nullable RestoreSuccessUi Data);

    @NonNull
    public static IapRestoreSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IapRestoreSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.iap_restore_success_fragment into root and returns the
        // binding created for its tagged root view.
        return ViewDataBinding.<IapRestoreSuccessFragmentBinding>inflateInternal(inflater, R.layout.iap_restore_success_fragment, root, attachToRoot, component);
    }
}
