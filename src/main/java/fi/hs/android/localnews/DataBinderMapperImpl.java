/*
 * Maps this module's layout ids to binding classes. getDataBinder turns a layout id into a local
 * index, checks the root view's tag and builds LocalnewsHeaderBindingImpl for the single layout it
 * knows. getLayoutId and convertBrIdToString do the reverse lookups. collectDependencies lists the
 * mappers of the modules this one builds on, so the library consults them as well.
 */
package fi.hs.android.localnews;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.localnews.databinding.LocalnewsHeaderBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes by matching the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 then
   * means the layout is not this module's.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.localnews_header, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error here, not a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag layout/localnews_header_0 is accepted; any other tag on this layout
          // throws instead of returning null.
          if("layout/localnews_header_0".equals(tag)) {
            return new LocalnewsHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for localnews_header is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout, so another mapper can try.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The form for layouts with several root views checks the first view's tag but returns null
    // for every layout here.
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
    // This is the reverse of the tag check in getDataBinder; unknown and null tags both give 0.
    if ("layout/localnews_header_0".equals(tag)) {
      return R.layout.localnews_header;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the two BR ids this module declares get a name; any other id gives null.
    if (localId == BR._all) {
      return "_all";
    }
    if (localId == BR.data) {
      return "data";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    result.add(new fi.hs.android.news.DataBinderMapperImpl());
    return result;
  }
}
