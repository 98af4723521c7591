/*
 * Binds the login layout. The constructor takes the views collected by mapBindings, registers the
 * included header as a contained binding and calls invalidateAll, which marks a full bind and
 * requests a rebind. setData and any change in data.ordersEnabled set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, updates only the parts each bit
 * affects, then runs the header's own pending bindings. The order button's visibility follows
 * ordersEnabled, the three buttons get data's listeners, and the header title comes from a string
 * resource.
 */
package fi.hs.android.onboarding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.onboarding.BR;
import fi.hs.android.onboarding.R;
import fi.hs.android.onboarding.fragments.OnboardingLoginFragment;

/**
 * Login prompt: a header, the scrollable text, and the log-in, order and skip buttons wired to
 * data's listeners. The order button shows only while data.ordersEnabled is set.
 */
public class OnboardingLoginBindingImpl extends OnboardingLoginBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: 0 root, 1 content layout, 2 header inside 1, 3 to 5 the buttons, and 6 to 8 the
    // views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The header layout included inside slot 1 gets slot 2; mboundView11 is its binding.
    sIncludes.setIncludes(1,
            new String[] {"onboarding_component_header"},
            new int[] {2},
            new int[] {R.layout.onboarding_component_header});
    // Slots 6 to 8 hold the views with ids and match the super constructor call: bottomShadow 8,
    // scrollView 6, topShadow 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 6);
    sViewsWithIds.put(R.id.topShadow, 7);
    sViewsWithIds.put(R.id.bottomShadow, 8);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.LinearLayout mboundView1;
  @Nullable
  public final fi.hs.android.onboarding.databinding.OnboardingComponentHeaderBinding mboundView11;
  @NonNull
  public final com.fenravo.snap.button.SnapButton mboundView3;
  @NonNull
  public final com.fenravo.snap.button.SnapButton mboundView4;
  @NonNull
  public final com.fenravo.snap.button.SnapButton mboundView5;

  public OnboardingLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a nine-element array, one entry per slot, before the main constructor
    // casts the entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public OnboardingLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable field: data.ordersEnabled.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ScrollView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout used to locate this view, once the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (fi.hs.android.onboarding.databinding.OnboardingComponentHeaderBinding) bindings[2];
    // Registering the header as a contained binding means a rebind requested by the header is
    // forwarded to this binding.
    setContainedBinding(this.mboundView11);
    this.mboundView3 = (com.fenravo.snap.button.SnapButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.fenravo.snap.button.SnapButton) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.fenravo.snap.button.SnapButton) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit layout: 0x1 data.ordersEnabled, 0x2 data, 0x4 full bind.
        mDirtyFlags = 0x4L;
    }
    // The header is invalidated too, so a full bind also refreshes its views.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even with no local bits set, pending work can still sit in the header.
    return mboundView11.hasPendingBindings();
  }

  @Override
  public void setData(@Nullable OnboardingLoginFragment.Data Data) {
      this.mData = Data;
      synchronized(this) {
          // Bit 0x2 reruns both the visibility block (mask 0x7) and the listener block (mask 0x6)
          // on the next executeBindings.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.data);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the ordersEnabled ObservableBoolean registered in executeBindings. Its
    // change sets 0x1, which reaches only the visibility block and leaves the listeners untouched.
    if (localFieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed inside the lock, so changes that arrive during binding are
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnboardingLoginFragment.Data data = mData;
    boolean ordersEnabled = false;
    if ((dirtyFlags & 0x7L) != 0) {
        // Example: data whose ordersEnabled is true makes mboundView4 VISIBLE. Null data or a null
        // field leaves ordersEnabled false and hides the button with GONE. updateRegistration
        // moves the observer to the current field, so replacing data stops watching the old one.
        ObservableBoolean ordersEnabledField = data != null ? data.getOrdersEnabled() : null;
        updateRegistration(0, ordersEnabledField);
        if (ordersEnabledField != null) {
            ordersEnabled = ordersEnabledField.get();
        }
        this.mboundView4.setVisibility(ordersEnabled ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // mboundView4, the order button, gets getTrailClick. With null data, all three buttons
        // lose their listeners.
        this.mboundView3.setOnClickListener(data != null ? data.getLoginClick() : null);
        this.mboundView4.setOnClickListener(data != null ? data.getTrailClick() : null);
        this.mboundView5.setOnClickListener(data != null ? data.getSkipClick() : null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full bind (0x4): the header text is cleared and its title is set from
            // onboarding_login_title.
            this.mboundView11.setText(null);
            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.onboarding_login_title));
    }
    // Runs after the header's values were set above, so the header shows them in this same pass.
    executeBindingsOn(mboundView11);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
