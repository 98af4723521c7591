/*
 * Resolves the settings module's data-binding layouts. getDataBinder turns a layout resource id
 * into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and
 * builds the matching binding class. getLayoutId maps the same tags back to layout ids, and
 * convertBrIdToString names the module's two property ids. Unknown layouts, tags and ids give null
 * or 0 rather than an error, while a known layout with the wrong tag throws.
 */
package fi.hs.android.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.settings.databinding.SettingsFragmentBindingImpl;
import fi.hs.android.settings.databinding.SettingsItemEmptyBindingImpl;
import fi.hs.android.settings.databinding.SettingsItemHeaderBindingImpl;
import fi.hs.android.settings.databinding.SettingsItemInfoBindingImpl;
import fi.hs.android.settings.databinding.SettingsItemLinkBindingImpl;
import fi.hs.android.settings.databinding.SettingsItemLogOutBindingImpl;
import fi.hs.android.settings.databinding.SettingsItemPublisherBindingImpl;
import fi.hs.android.settings.databinding.SettingsItemSettingBindingImpl;
import fi.hs.android.settings.databinding.SettingsItemSwitchBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. Layouts of other modules are
 * resolved by the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_SETTINGSFRAGMENT = 1;

  private static final int LAYOUT_SETTINGSITEMEMPTY = 2;

  private static final int LAYOUT_SETTINGSITEMHEADER = 3;

  private static final int LAYOUT_SETTINGSITEMINFO = 4;

  private static final int LAYOUT_SETTINGSITEMLINK = 5;

  private static final int LAYOUT_SETTINGSITEMLOGOUT = 6;

  private static final int LAYOUT_SETTINGSITEMPUBLISHER = 7;

  private static final int LAYOUT_SETTINGSITEMSETTING = 8;

  private static final int LAYOUT_SETTINGSITEMSWITCH = 9;

  /**
   * Filled once in the static block with all nine layouts. It is public, so code outside this
   * class can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each layout resource id maps to its internal number. A layout added to the module needs an
    // entry here, a case in getDataBinder and a branch in getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_empty, LAYOUT_SETTINGSITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_header, LAYOUT_SETTINGSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_info, LAYOUT_SETTINGSITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_link, LAYOUT_SETTINGSITEMLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_log_out, LAYOUT_SETTINGSITEMLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_publisher, LAYOUT_SETTINGSITEMPUBLISHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_setting, LAYOUT_SETTINGSITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_switch, LAYOUT_SETTINGSITEMSWITCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the text set on the layout's root view, and it is checked against one exact
      // expected value per layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a known layout that has no tag cannot be matched, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact tag match builds that layout's binding, and
      // anything else throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGSFRAGMENT: {
          // Only this exact tag text is accepted for the settings_fragment layout.
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMEMPTY: {
          if ("layout/settings_item_empty_0".equals(tag)) {
            return new SettingsItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMHEADER: {
          if ("layout/settings_item_header_0".equals(tag)) {
            return new SettingsItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMINFO: {
          if ("layout/settings_item_info_0".equals(tag)) {
            return new SettingsItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMLINK: {
          if ("layout/settings_item_link_0".equals(tag)) {
            return new SettingsItemLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_link is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMLOGOUT: {
          if ("layout/settings_item_log_out_0".equals(tag)) {
            return new SettingsItemLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMPUBLISHER: {
          if ("layout/settings_item_publisher_0".equals(tag)) {
            return new SettingsItemPublisherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_publisher is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMSETTING: {
          if ("layout/settings_item_setting_0".equals(tag)) {
            return new SettingsItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMSWITCH: {
          if ("layout/settings_item_switch_0".equals(tag)) {
            return new SettingsItemSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_switch is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, because each known id either returns or throws
    // in its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id, so no binding that spans several root views comes from
    // this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same as an unknown tag.
      return 0;
    }
    // Tags are compared in a fixed order, and each known tag returns its layout id; for example,
    // the settings_fragment tag gives R.layout.settings_fragment.
    if ("layout/settings_fragment_0".equals(tag)) {
      return R.layout.settings_fragment;
    }
    if ("layout/settings_item_empty_0".equals(tag)) {
      return R.layout.settings_item_empty;
    }
    if ("layout/settings_item_header_0".equals(tag)) {
      return R.layout.settings_item_header;
    }
    if ("layout/settings_item_info_0".equals(tag)) {
      return R.layout.settings_item_info;
    }
    if ("layout/settings_item_link_0".equals(tag)) {
      return R.layout.settings_item_link;
    }
    if ("layout/settings_item_log_out_0".equals(tag)) {
      return R.layout.settings_item_log_out;
    }
    if ("layout/settings_item_publisher_0".equals(tag)) {
      return R.layout.settings_item_publisher;
    }
    if ("layout/settings_item_setting_0".equals(tag)) {
      return R.layout.settings_item_setting;
    }
    if ("layout/settings_item_switch_0".equals(tag)) {
      return R.layout.settings_item_switch;
    }
    // 0 tells the caller the tag is not one of this module's.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the two ids of this module's BR class have names here; any other id gives null.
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
    // The capacity matches the three mappers added; a new list and new mapper instances are made
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The data-binding library's base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of another module that this module depends on.
    result.add(new com.fenravo.android.DataBinderMapperImpl());
    // Mapper of the recyclerviewsegment module.
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    return result;
  }
}
