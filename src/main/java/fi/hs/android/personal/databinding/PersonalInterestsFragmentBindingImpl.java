/*
 * Binds the interests screen, which has no variables of its own and delegates to the bindings of
 * its two included layouts. The constructor maps the root and both child bindings, makes this
 * binding their container and schedules a first bind. invalidateAll and hasPendingBindings reach
 * into both children. executeBindings clears its own flag, then runs any pending bindings of the
 * list and then the buttons.
 */
package fi.hs.android.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.personal.BR;
import fi.hs.android.personal.R;

/**
 * Maps the views of personal_interests_fragment and binds its variables; every change rebinds the whole layout.
 */
public class PersonalInterestsFragmentBindingImpl extends PersonalInterestsFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The includes sit under slot 0, the root: the list layout goes to slot 1 and the buttons
    // layout to slot 2. That is why three slots are mapped and no id-only views are listed.
    sIncludes.setIncludes(0, new String[] {"personal_interests_item_container", "personal_interests_buttons"}, new int[] {1, 2}, new int[] {R.layout.personal_interests_item_container, R.layout.personal_interests_buttons});
    sViewsWithIds = null;
  }


  public PersonalInterestsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PersonalInterestsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (fi.hs.android.personal.databinding.PersonalInterestsItemContainerBinding) bindings[1]
        , (fi.hs.android.personal.databinding.PersonalInterestsButtonsBinding) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // As their container, this binding receives the children's rebind requests, so the children
    // bind in its pass instead of scheduling their own.
    setContainedBinding(this.itemContainer);
    setContainedBinding(this.buttons);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    itemContainer.invalidateAll();
    buttons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child also counts as pending here.
    if (itemContainer.hasPendingBindings()) {
      return true;
    }
    if (buttons.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }

    executeBindingsOn(itemContainer);
    executeBindingsOn(buttons);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
