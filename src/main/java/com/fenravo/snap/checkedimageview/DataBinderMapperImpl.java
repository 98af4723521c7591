/*
 * Maps this module's four layouts to their binding classes. A layout resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 4. The root view's tag must equal the
 * matching "layout/<name>_0" string, and then that binding class is constructed. getLayoutId works
 * in reverse, from tag to layout id. collectDependencies lists the mappers of the modules these
 * layouts draw on.
 */
package com.fenravo.snap.checkedimageview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenravo.snap.checkedimageview.databinding.CheckedImageViewBindingImpl;
import com.fenravo.snap.checkedimageview.databinding.CheckedImageViewCheckBindingImpl;
import com.fenravo.snap.checkedimageview.databinding.CheckedImageViewImageBindingImpl;
import com.fenravo.snap.checkedimageview.databinding.FollowButtonBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity of 4 matches the four entries put in the static block below. Any other layout id
   * reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checked_image_view, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checked_image_view_check, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checked_image_view_image, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_button, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not from this module, so control skips the switch and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag the layout variant cannot be checked, so this throws instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" tag is accepted. Any other value, for example
          // "layout/checked_image_view_1", throws, and the message includes the tag that was
          // received.
          if("layout/checked_image_view_0".equals(tag)) {
            return new CheckedImageViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for checked_image_view is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/checked_image_view_check_0".equals(tag)) {
            return new CheckedImageViewCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for checked_image_view_check is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/checked_image_view_image_0".equals(tag)) {
            return new CheckedImageViewImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for checked_image_view_image is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/follow_button_0".equals(tag)) {
            return new FollowButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for follow_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // After the tag check, every id returns null, because this mapper never binds from several
    // root views.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    if ("layout/checked_image_view_0".equals(tag)) {
      return R.layout.checked_image_view;
    }
    if ("layout/checked_image_view_check_0".equals(tag)) {
      return R.layout.checked_image_view_check;
    }
    if ("layout/checked_image_view_image_0".equals(tag)) {
      return R.layout.checked_image_view_image;
    }
    if ("layout/follow_button_0".equals(tag)) {
      return R.layout.follow_button;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only _all has a name here. Other ids, such as checkSize (10), return null.
    if (localId == BR._all) {
      return "_all";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenravo.android.DataBinderMapperImpl());
    result.add(new com.fenravo.snap.button.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.api.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    return result;
  }
}
