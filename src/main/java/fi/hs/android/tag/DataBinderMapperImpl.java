/*
 * Resolves the tag module's four data-binding layouts. getDataBinder turns a layout resource id
 * into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries the
 * matching "layout/<name>_0" tag, and only then builds the Impl class. getLayoutId goes from such
 * a tag back to the resource id. convertBrIdToString names the same ids that BR declares, so the
 * two must change together.
 */
package fi.hs.android.tag;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.tag.databinding.TagCardBindingImpl;
import fi.hs.android.tag.databinding.TagFragmentBindingImpl;
import fi.hs.android.tag.databinding.TagItemBindingImpl;
import fi.hs.android.tag.databinding.TagLoadingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. Any other layout yields null
 * here and is left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout of another module.
   */
  private static final int LAYOUT_TAGCARD = 1;
  private static final int LAYOUT_TAGFRAGMENT = 2;
  private static final int LAYOUT_TAGITEM = 3;
  private static final int LAYOUT_TAGLOADINGFRAGMENT = 4;

  /**
   * Filled once in the static block below, with one entry per layout; getDataBinder reads it on
   * every call.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.tag.R.layout.tag_card, LAYOUT_TAGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.tag.R.layout.tag_fragment, LAYOUT_TAGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.tag.R.layout.tag_item, LAYOUT_TAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.tag.R.layout.tag_loading_fragment, LAYOUT_TAGLOADINGFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a layout id of another module the lookup yields 0, the check below fails and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module whose root has no tag is an error, not a case left to the other
      // mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's exact tag and throws on any other, so a matched layout
      // never returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_TAGCARD: {
          if ("layout/tag_card_0".equals(tag)) {
            return new TagCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tag_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGFRAGMENT: {
          if ("layout/tag_fragment_0".equals(tag)) {
            return new TagFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tag_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGITEM: {
          if ("layout/tag_item_0".equals(tag)) {
            return new TagItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGLOADINGFRAGMENT: {
          if ("layout/tag_loading_fragment_0".equals(tag)) {
            return new TagLoadingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tag_loading_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With no views there is nothing to bind, so null comes back before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For this module's layouts the only effect is the tag check on the first view; every path
    // still ends in null.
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
    // 0 is the no-layout answer, the same value the lookup above gives for unknown ids.
    if (tag == null) {
      return 0;
    }
    // Tags compare by equals, so "layout/tag_item_0" gives R.layout.tag_item and any other string
    // falls through to 0.
    if ("layout/tag_card_0".equals(tag)) {
      return fi.hs.android.tag.R.layout.tag_card;
    }
    if ("layout/tag_fragment_0".equals(tag)) {
      return fi.hs.android.tag.R.layout.tag_fragment;
    }
    if ("layout/tag_item_0".equals(tag)) {
      return fi.hs.android.tag.R.layout.tag_item;
    }
    if ("layout/tag_loading_fragment_0".equals(tag)) {
      return fi.hs.android.tag.R.layout.tag_loading_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Each case mirrors a constant in BR, e.g. 29 gives "hasTags"; an id not listed gives null.
    switch (localId) {
      case 0: return "_all";
      case 11: return "checkedImageViewData";
      case 17: return "data";
      case 29: return "hasTags";
      case 35: return "inSuggestedTagsActivity";
      case 44: return "loggedIn";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, in the order base adapters, common module, checked image
    // view.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    result.add(new com.fenravo.snap.checkedimageview.DataBinderMapperImpl());
    return result;
  }
}
