/*
 * Resolves this module's two layouts to their binding classes. The static block maps each layout
 * resource id to a local constant. getDataBinder looks that constant up and checks the root view's
 * tag against the expected string, then builds NotificationItemBindingImpl or
 * NotificationSettingsLayoutBindingImpl. getLayoutId runs the same mapping backwards from tag to
 * resource id, and convertBrIdToString turns BR ids into names. collectDependencies lists other
 * modules' mappers for layouts outside this table.
 */
package fi.hs.android.notificationsettings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.notificationsettings.databinding.NotificationItemBindingImpl;
import fi.hs.android.notificationsettings.databinding.NotificationSettingsLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_NOTIFICATIONITEM = 1;

  private static final int LAYOUT_NOTIFICATIONSETTINGSLAYOUT = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.notificationsettings.R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.notificationsettings.R.layout.notification_settings_layout, LAYOUT_NOTIFICATIONSETTINGSLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0 and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout in this table must carry a tag on its root view; a missing tag is an error
        // rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NOTIFICATIONITEM: {
          // Only this exact tag string is accepted; any other value throws with the received tag
          // in the message.
          if ("layout/notification_item_0".equals(tag)) {
            return new NotificationItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSETTINGSLAYOUT: {
          if ("layout/notification_settings_layout_0".equals(tag)) {
            return new NotificationSettingsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_settings_layout is invalid. Received: " + tag);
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
    // Even for a known layout, this overload only checks that the first view has a tag and then
    // returns null.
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
    // A null tag is treated as unknown and returns 0, like any unmatched tag.
    if (tag == null) {
      return 0;
    }
    // Example: the tag "layout/notification_item_0" gives the notification_item resource id, the
    // same tag getDataBinder accepts for that layout.
    if ("layout/notification_item_0".equals(tag)) {
      return fi.hs.android.notificationsettings.R.layout.notification_item;
    }
    if ("layout/notification_settings_layout_0".equals(tag)) {
      return fi.hs.android.notificationsettings.R.layout.notification_settings_layout;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    if (localId == BR._all) {
      return "_all";
    }
    if (localId == BR.item) {
      return "item";
    }
    if (localId == BR.notificationsEnabled) {
      return "notificationsEnabled";
    }
    // Any id other than the three in BR gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list with fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenravo.android.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.api.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    result.add(new fi.hs.android.dialogs.DataBinderMapperImpl());
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    return result;
  }
}
