/*
 * Turns a layout resource id and its inflated root into the matching binding for this module's two
 * layouts. INTERNAL_LAYOUT_ID_LOOKUP first reduces the layout id to a local constant. The root's
 * tag must then name that same layout, or an exception is thrown. getLayoutId maps a tag back to
 * its layout, convertBrIdToString names the variable ids from BR, and collectDependencies adds the
 * base adapters mapper.
 */
package fi.hs.android.mediagallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.mediagallery.databinding.MediaGalleryActivityBindingImpl;
import fi.hs.android.mediagallery.databinding.MediaGalleryItemFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's data binding layouts, the gallery screen and its page, to their binding
 * classes by the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because a lookup miss yields 0.
   */
  private static final int LAYOUT_MEDIAGALLERYACTIVITY = 1;

  private static final int LAYOUT_MEDIAGALLERYITEMFRAGMENT = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_gallery_activity, LAYOUT_MEDIAGALLERYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_gallery_item_fragment, LAYOUT_MEDIAGALLERYITEMFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: an id from another module is absent from the table, get returns 0, and the method
    // returns null so another mapper can answer.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MEDIAGALLERYACTIVITY: {
          // The tag must match exactly. A root tagged for another layout or variant throws
          // IllegalArgumentException instead of getting a binding of the wrong type.
          if ("layout/media_gallery_activity_0".equals(tag)) {
            return new MediaGalleryActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_gallery_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAGALLERYITEMFRAGMENT: {
          if ("layout/media_gallery_item_fragment_0".equals(tag)) {
            return new MediaGalleryItemFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for media_gallery_item_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array form has no case for either layout and returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/media_gallery_activity_0".equals(tag)) return R.layout.media_gallery_activity;
    if ("layout/media_gallery_item_fragment_0".equals(tag)) return R.layout.media_gallery_item_fragment;
    // Unknown and null tags map to 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all: return "_all";
      case BR.picture: return "picture";
    }
    // Ids outside BR give null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
