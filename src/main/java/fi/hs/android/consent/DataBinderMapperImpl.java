/*
 * Resolves the three consent screens' layouts to their binding implementations. Inflation passes a
 * layout id, the id is turned into a local index, and the root view's tag must then name that same
 * layout, or an exception is thrown. getLayoutId maps the other way, from tag to layout id.
 * collectDependencies adds the base adapters mapper for lookups this one does not answer.
 */
package fi.hs.android.consent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.consent.databinding.TransparentConsentActivityBindingImpl;
import fi.hs.android.consent.databinding.EditConsentActivityBindingImpl;
import fi.hs.android.consent.databinding.FloatingEditConsentActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes by matching the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values 1 to 3 are local indexes. SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these three.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transparent_consent_activity, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_consent_activity, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_edit_consent_activity, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.edit_consent_activity gives 2, and the root must carry the tag
    // "layout/edit_consent_activity_0" to get an EditConsentActivityBindingImpl.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/transparent_consent_activity_0".equals(tag)) {
            return new TransparentConsentActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for transparent_consent_activity is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/edit_consent_activity_0".equals(tag)) {
            return new EditConsentActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_consent_activity is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/floating_edit_consent_activity_0".equals(tag)) {
            return new FloatingEditConsentActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for floating_edit_consent_activity is invalid. Received: " + tag);
        }
      }
    }
    // A layout id from outside this module gives null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array form serves layouts with several root views. None of these layouts has them, so
    // after the tag check the method returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Each tag is the layout name with a "layout/" prefix and a "_0" suffix, the same strings
    // getDataBinder checks.
    if ("layout/transparent_consent_activity_0".equals(tag)) {
      return R.layout.transparent_consent_activity;
    }
    if ("layout/edit_consent_activity_0".equals(tag)) {
      return R.layout.edit_consent_activity;
    }
    if ("layout/floating_edit_consent_activity_0".equals(tag)) {
      return R.layout.floating_edit_consent_activity;
    }
    // An unknown tag gives 0, the same value as an unknown layout id in the lookup table.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module declares no binding variables, so there are no ids to name.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed as a dependency, so its lookups are tried as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
