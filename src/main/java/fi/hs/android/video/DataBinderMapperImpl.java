/*
 * getDataBinder turns the layout id into a local id through INTERNAL_LAYOUT_ID_LOOKUP. For
 * video_activity, it builds VideoActivityBindingImpl from a root whose tag matches. getLayoutId
 * maps that tag back to R.layout.video_activity. Unknown ids give null or 0, convertBrIdToString
 * names only _all, and collectDependencies returns just the base adapters' mapper.
 */
package fi.hs.android.video;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.video.databinding.VideoActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's one data binding layout, the video screen, to its binding class by the root
 * view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Local id 1 marks video_activity. Any id not put here reads back as 0 and fails the > 0 test.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root's tag must equal this string exactly. A null tag throws RuntimeException above
      // and any other tag throws IllegalArgumentException below, so a view whose tag is not this
      // one is never bound as video_activity.
      if("layout/video_activity_0".equals(tag)) {
        return new VideoActivityBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for video_activity is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for every input; video_activity is bound through the single-view overload
    // above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/video_activity_0".equals(tag) ? R.layout.video_activity : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
