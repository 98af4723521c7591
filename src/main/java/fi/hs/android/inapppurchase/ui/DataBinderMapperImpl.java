/*
 * Maps the five in-app purchase feedback and restore layouts to their binding classes, and maps
 * view tags back to layout ids. A layout resource id is first turned into a local number 1 to 5
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag before building
 * the matching BindingImpl. Layouts it does not know fall through to null, and collectDependencies
 * names the other mappers this one relies on. convertBrIdToString turns the single BR.data id back
 * into its name.
 */
package fi.hs.android.inapppurchase.ui;

import fi.hs.android.inapppurchase.ui.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.inapppurchase.ui.databinding.IapFeedbackErrorFragmentBindingImpl;
import fi.hs.android.inapppurchase.ui.databinding.IapFeedbackLoadingFragmentBindingImpl;
import fi.hs.android.inapppurchase.ui.databinding.IapFeedbackSuccessFragmentBindingImpl;
import fi.hs.android.inapppurchase.ui.databinding.IapRestoreErrorFragmentBindingImpl;
import fi.hs.android.inapppurchase.ui.databinding.IapRestoreSuccessFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Turns R.layout ids into the local numbers 1 to 5. SparseIntArray.get returns 0 for an id that
   * was never put here, and both getDataBinder overloads treat 0 as unknown.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_feedback_error_fragment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_feedback_loading_fragment, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_feedback_success_fragment, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_restore_error_fragment, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_restore_success_fragment, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.iap_restore_error_fragment gives 4, so case 4 checks the tag and builds
    // IapRestoreErrorFragmentBindingImpl. Any layout id not in the lookup gives 0, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag string for its layout. A missing tag throws
      // RuntimeException, and a wrong one throws IllegalArgumentException that names the tag
      // received.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/iap_feedback_error_fragment_0".equals(tag)) {
            return new IapFeedbackErrorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for iap_feedback_error_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/iap_feedback_loading_fragment_0".equals(tag)) {
            return new IapFeedbackLoadingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for iap_feedback_loading_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/iap_feedback_success_fragment_0".equals(tag)) {
            return new IapFeedbackSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for iap_feedback_success_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/iap_restore_error_fragment_0".equals(tag)) {
            return new IapRestoreErrorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for iap_restore_error_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/iap_restore_success_fragment_0".equals(tag)) {
            return new IapRestoreSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for iap_restore_success_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the lookup, since each of the five cases either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array gives null without consulting the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this overload only checks that the first view has a tag and throws if it
    // does not. It never builds a binding, so every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists six mappers from the modules this one depends on, in a fixed order. The initial
    // capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenravo.android.DataBinderMapperImpl());
    result.add(new com.fenravo.snap.button.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.api.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag checks in getDataBinder: each accepted tag yields its R.layout id, and a
    // null or unrecognised tag yields 0.
    if (tag == null) {
      return 0;
    }
    if ("layout/iap_feedback_error_fragment_0".equals(tag)) {
      return R.layout.iap_feedback_error_fragment;
    }
    if ("layout/iap_feedback_loading_fragment_0".equals(tag)) {
      return R.layout.iap_feedback_loading_fragment;
    }
    if ("layout/iap_feedback_success_fragment_0".equals(tag)) {
      return R.layout.iap_feedback_success_fragment;
    }
    if ("layout/iap_restore_error_fragment_0".equals(tag)) {
      return R.layout.iap_restore_error_fragment;
    }
    if ("layout/iap_restore_success_fragment_0".equals(tag)) {
      return R.layout.iap_restore_success_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR.data (17) has a name here; every other id gives null.
    if (localId == BR.data) {
      return "data";
    }
    return null;
  }
}
