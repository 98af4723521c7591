/*
 * Turns a layout resource id and an inflated view into the matching binding. The id is first
 * mapped to a local number, and then the view's tag must equal that layout's tag string.
 * getLayoutId runs the same match in reverse, from tag to resource id, and convertBrIdToString
 * turns BR ids into variable names. collectDependencies returns the mappers of the modules this
 * one builds on. Ids and tags outside the four layouts give null or 0, not an error.
 */
package fi.hs.android.dialogs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.dialogs.databinding.DialogsBottomDialogBindingImpl;
import fi.hs.android.dialogs.databinding.DialogsBottomDialogButtonBindingImpl;
import fi.hs.android.dialogs.databinding.DialogsButtonBindingImpl;
import fi.hs.android.dialogs.databinding.DialogsDefaultBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's four data binding layouts to their binding classes by matching the root
 * view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the case numbers of the switch below; SparseIntArray.get
   * gives 0 for a missing key, which the > 0 checks treat as a layout this module does not handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogs_bottom_dialog, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogs_bottom_dialog_button, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogs_button, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogs_default, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout in the lookup is identified only by its root tag, so a view without one is an
      // error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag is accepted: a dialogs_default view passed with the dialogs_button
          // id reaches case 3, sees "layout/dialogs_default_0" and throws.
          if("layout/dialogs_bottom_dialog_0".equals(tag)) {
            return new DialogsBottomDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogs_bottom_dialog is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialogs_bottom_dialog_button_0".equals(tag)) {
            return new DialogsBottomDialogButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogs_bottom_dialog_button is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/dialogs_button_0".equals(tag)) {
            return new DialogsButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogs_button is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/dialogs_default_0".equals(tag)) {
            return new DialogsDefaultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogs_default is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a present tag still ends in the null below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout here, since Android never gives a resource the id 0.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag checks in getDataBinder: e.g. "layout/dialogs_button_0" gives
    // R.layout.dialogs_button, and any other tag gives 0.
    switch (tag) {
      case "layout/dialogs_bottom_dialog_0": return R.layout.dialogs_bottom_dialog;
      case "layout/dialogs_bottom_dialog_button_0": return R.layout.dialogs_bottom_dialog_button;
      case "layout/dialogs_button_0": return R.layout.dialogs_button;
      case "layout/dialogs_default_0": return R.layout.dialogs_default;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The labels are the BR constants, e.g. localId 17 gives "data"; ids not in BR give null.
    switch (localId) {
      case BR._all: return "_all";
      case BR.clickListener: return "clickListener";
      case BR.data: return "data";
      case BR.defaultLook: return "defaultLook";
      case BR.dismissListener: return "dismissListener";
      case BR.text: return "text";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 fits the five mappers added, which appear in the list in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenravo.android.DataBinderMapperImpl());
    result.add(new com.fenravo.snap.button.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.api.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    return result;
  }
}
