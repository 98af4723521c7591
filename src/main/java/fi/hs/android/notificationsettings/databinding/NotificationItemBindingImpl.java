/*
 * Binds a NotificationItem to a row with a title, a description and a switch, and keeps the switch
 * in step with the item's ObservableBoolean. setItem marks the item dirty. executeBindings reads
 * the texts and the observable and registers a listener on the observable in slot 0. Later changes
 * then arrive through onFieldChange and onChangeItemCheckedObservable, which set only the
 * observable's dirty bit. With the shared mDirtyFlags, locked on this, the rebind pass refreshes
 * only what changed: the texts for a new item, the switch state for either kind of change.
 */
package fi.hs.android.notificationsettings.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.notificationsettings.BR;
import fi.hs.android.notificationsettings.R;

public class NotificationItemBindingImpl extends NotificationItemBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // itemContainer and enabledIcon have ids but no bound values; they take slots 4 and 5, after
    // the four bound views in slots 0 to 3.
    sViewsWithIds.put(R.id.itemContainer, 4);
    sViewsWithIds.put(R.id.enabledIcon, 5);
  }

  @NonNull

  public final LinearLayout mboundView0;

  public NotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 reserves one observable slot, which holds the checked state.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.description.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags that located these views during mapping.
    this.mboundView0.setTag(null);
    this.setting.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone falls inside both the 0x6 and 0x7 masks, so invalidating refreshes both
        // the texts and the switch.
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
    if (BR.item == variableId) {
      setItem((fi.hs.android.notificationsettings.NotificationItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable fi.hs.android.notificationsettings.NotificationItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemCheckedObservable((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeItemCheckedObservable(androidx.databinding.ObservableBoolean ItemCheckedObservable, int fieldId) {
    // ObservableBoolean reports a change with the all-properties id, so that id is the one acted
    // on; returning true tells the library a rebind is needed.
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
    fi.hs.android.notificationsettings.NotificationItem item = mItem;
    androidx.databinding.ObservableBoolean itemCheckedObservable = null;
    boolean itemCheckedObservableGet = false;
    java.lang.String itemDescription = null;
    java.lang.String itemTitle = null;

    // Bits 0x2 and 0x4 mean a new item or a full invalidate; a change of the checked state alone
    // (0x1) skips the text reads.
    if ((dirtyFlags & 0x6L) != 0) {

        if (item != null) {
            // read item.description
            itemDescription = item.getDescription();
            // read item.title
            itemTitle = item.getTitle();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
                // read item.getCheckedObservable()
                itemCheckedObservable = item.getCheckedObservable();
            }
            // This runs on every pass that touches the item or its state, so slot 0 always points
            // at the current item's observable.
            updateRegistration(0, itemCheckedObservable);


            // With a null item or a null observable, the switch is set unchecked.
            if (itemCheckedObservable != null) {
                // read item.getCheckedObservable().get()
                itemCheckedObservableGet = itemCheckedObservable.get();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
    }
    // Example: toggling the observable sets only 0x1, so the title and description keep their text
    // and only setChecked runs.
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.setting, itemCheckedObservableGet);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.checkedObservable
      flag 1 (0x2L): item
      flag 2 (0x4L): null
  flag mapping end*/
}
