/*
 * Shows either the notification item list or a disabled layout, depending on an ObservableBoolean.
 * setNotificationsEnabled registers the observable in slot 0 and marks it dirty.
 * onChangeNotificationsEnabled marks the same bit when the value changes, so both a new observable
 * and a flip of the current one make executeBindings re-read the flag. That pass uses the one
 * value to set the visibility of the two layouts and the gravity of the scroll view. All state
 * sits in mDirtyFlags, locked on this.
 */
package fi.hs.android.notificationsettings.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.notificationsettings.BR;

public class NotificationSettingsLayoutBindingImpl extends NotificationSettingsLayoutBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull

  public final ScrollView mboundView1;

  public NotificationSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are four slots: 0 is the FrameLayout container, 1 is the ScrollView kept as
    // mboundView1, and 2 and 3 are the disabled and item layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public NotificationSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.container.setTag(null);
    this.disabledLayout.setTag(null);
    this.itemContainer.setTag(null);
    this.mboundView1 = (ScrollView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is inside the 0x3 mask, so a full invalidate runs the same path as a
        // change of the flag.
        mDirtyFlags = 0x2L;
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
    if (BR.notificationsEnabled == variableId) {
      setNotificationsEnabled((androidx.databinding.ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNotificationsEnabled(@Nullable androidx.databinding.ObservableBoolean NotificationsEnabled) {
    // Registering before storing the field makes slot 0 listen to the new observable in place of
    // any previous one.
    updateRegistration(0, NotificationsEnabled);
    this.mNotificationsEnabled = NotificationsEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.notificationsEnabled);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNotificationsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeNotificationsEnabled(androidx.databinding.ObservableBoolean NotificationsEnabled, int fieldId) {
    // A value change on ObservableBoolean arrives with the all-properties id; any other id is
    // ignored and returns false, so no rebind is requested.
    if (fieldId == BR._all) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean notificationsEnabled = mNotificationsEnabled;
    int notificationsEnabledGet = 0;
    boolean notificationsEnabledGet1 = false;

    if ((dirtyFlags & 0x3L) != 0) {

            // A null observable reads as false, which selects the disabled layout.
            if (notificationsEnabled != null) {
                // read notificationsEnabled.get()
                notificationsEnabledGet1 = notificationsEnabled.get();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(notificationsEnabledGet1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read notificationsEnabled.get() ? Gravity.TOP : Gravity.CENTER_VERTICAL
            notificationsEnabledGet = ((notificationsEnabledGet1) ? (48) : (16));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // The same flag goes to viewVisibleUnless for disabledLayout and to viewVisibleIf for
        // itemContainer, so the two layouts get opposite conditions; for example, false passes the
        // disabled layout through and centres the scroll view vertically.
        fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleUnless(this.disabledLayout, notificationsEnabledGet1);
        fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.itemContainer, notificationsEnabledGet1);
        fi.hs.android.common.databinding.BindingUtilsKt.setLayoutGravity(this.mboundView1, notificationsEnabledGet);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): notificationsEnabled
      flag 1 (0x2L): null
      flag 2 (0x4L): notificationsEnabled.get() false
      flag 3 (0x8L): notificationsEnabled.get() true
  flag mapping end*/
}
