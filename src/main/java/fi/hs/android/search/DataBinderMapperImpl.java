/*
 * Resolves data binding for the six search layouts. A layout resource id is turned into a local
 * number through INTERNAL_LAYOUT_ID_LOOKUP; if it is one of these layouts, the root view's tag
 * must read exactly "layout/<name>_0" before the matching BindingImpl is built. getLayoutId maps
 * such a tag back to its resource id, and convertBrIdToString gives the names for the BR ids.
 * Layouts this mapper does not know give null or 0 here and are left to the mappers from
 * collectDependencies.
 */
package fi.hs.android.search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.search.databinding.SearchActivityBindingImpl;
import fi.hs.android.search.databinding.SearchEdittextLayoutBindingImpl;
import fi.hs.android.search.databinding.SearchLayoutBindingImpl;
import fi.hs.android.search.databinding.SearchModeHistoryTagsLayoutBindingImpl;
import fi.hs.android.search.databinding.SearchSuggestionHistoryItemLayoutBindingImpl;
import fi.hs.android.search.databinding.SearchSuggestionTagsItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. Any other layout yields null
 * here and is left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the >
   * 0 test reads 0 as a layout from another module.
   */
  private static final int LAYOUT_SEARCHACTIVITY = 1;
  private static final int LAYOUT_SEARCHEDITTEXTLAYOUT = 2;
  private static final int LAYOUT_SEARCHLAYOUT = 3;
  private static final int LAYOUT_SEARCHMODEHISTORYTAGSLAYOUT = 4;
  private static final int LAYOUT_SEARCHSUGGESTIONHISTORYITEMLAYOUT = 5;
  private static final int LAYOUT_SEARCHSUGGESTIONTAGSITEMLAYOUT = 6;

  /**
   * The initial capacity of 6 matches the six entries added in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.search.R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.search.R.layout.search_edittext_layout, LAYOUT_SEARCHEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.search.R.layout.search_layout, LAYOUT_SEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.search.R.layout.search_mode_history_tags_layout, LAYOUT_SEARCHMODEHISTORYTAGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.search.R.layout.search_suggestion_history_item_layout, LAYOUT_SEARCHSUGGESTIONHISTORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.search.R.layout.search_suggestion_tags_item_layout, LAYOUT_SEARCHSUGGESTIONTAGSITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: search_layout's resource id gives 3, so the LAYOUT_SEARCHLAYOUT case runs; an id
    // from another module gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root of one of these layouts that has no tag cannot be checked, so this is an error,
        // not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SEARCHACTIVITY: {
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBindingImpl(bindingComponent, view);
          }
          // A tag naming another layout or variant throws here, so a view is never bound with a
          // class made for a different layout.
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHEDITTEXTLAYOUT: {
          if ("layout/search_edittext_layout_0".equals(tag)) {
            return new SearchEdittextLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_edittext_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLAYOUT: {
          if ("layout/search_layout_0".equals(tag)) {
            return new SearchLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMODEHISTORYTAGSLAYOUT: {
          if ("layout/search_mode_history_tags_layout_0".equals(tag)) {
            return new SearchModeHistoryTagsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_mode_history_tags_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUGGESTIONHISTORYITEMLAYOUT: {
          if ("layout/search_suggestion_history_item_layout_0".equals(tag)) {
            return new SearchSuggestionHistoryItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_suggestion_history_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUGGESTIONTAGSITEMLAYOUT: {
          if ("layout/search_suggestion_tags_item_layout_0".equals(tag)) {
            return new SearchSuggestionTagsItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_suggestion_tags_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup, since each case above either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty or null array gives null; otherwise only the first view's tag is checked, and the
    // result is null for any layout id.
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
    // The tags are the same strings that getDataBinder checks; an unknown tag gives 0, the same as
    // null.
    if ("layout/search_activity_0".equals(tag)) {
      return fi.hs.android.search.R.layout.search_activity;
    }
    if ("layout/search_edittext_layout_0".equals(tag)) {
      return fi.hs.android.search.R.layout.search_edittext_layout;
    }
    if ("layout/search_layout_0".equals(tag)) {
      return fi.hs.android.search.R.layout.search_layout;
    }
    if ("layout/search_mode_history_tags_layout_0".equals(tag)) {
      return fi.hs.android.search.R.layout.search_mode_history_tags_layout;
    }
    if ("layout/search_suggestion_history_item_layout_0".equals(tag)) {
      return fi.hs.android.search.R.layout.search_suggestion_history_item_layout;
    }
    if ("layout/search_suggestion_tags_item_layout_0".equals(tag)) {
      return fi.hs.android.search.R.layout.search_suggestion_tags_item_layout;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The cases match the constants in this package's BR, 17 for data and 85 for viewModel; any
    // other id gives null.
    switch (localId) {
      case 0: return "_all";
      case 17: return "data";
      case 85: return "viewModel";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers resolve the layouts and ids that this mapper does not list, including those
    // from the common module's bindings.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    return result;
  }
}
