/*
 * Resolves binding classes for the ten layouts of this module in both directions: from a layout
 * resource id to a new binding, and from a root view's tag back to the layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local constant. getDataBinder
 * switches on that constant, checks that the view's tag matches the layout, and constructs the
 * matching Impl. Ids outside the table give null or 0, which lets the mappers from
 * collectDependencies take over. convertBrIdToString names the two variable ids declared in BR.
 */
package fi.hs.android.personal;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.personal.databinding.PersonalCheckedItemViewBindingImpl;
import fi.hs.android.personal.databinding.PersonalInterestsActivityBindingImpl;
import fi.hs.android.personal.databinding.PersonalInterestsButtonsBindingImpl;
import fi.hs.android.personal.databinding.PersonalInterestsContainerBindingImpl;
import fi.hs.android.personal.databinding.PersonalInterestsFragmentBindingImpl;
import fi.hs.android.personal.databinding.PersonalInterestsItemBindingImpl;
import fi.hs.android.personal.databinding.PersonalInterestsItemContainerBindingImpl;
import fi.hs.android.personal.databinding.PersonalInterestsItemRowBindingImpl;
import fi.hs.android.personal.databinding.PersonalMoreTagsItemBindingImpl;
import fi.hs.android.personal.databinding.PersonalTagsStripeBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. Any other layout yields null
 * here and is left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not from this module.
   */
  private static final int LAYOUT_PERSONALCHECKEDITEMVIEW = 1;
  private static final int LAYOUT_PERSONALINTERESTSACTIVITY = 2;
  private static final int LAYOUT_PERSONALINTERESTSBUTTONS = 3;
  private static final int LAYOUT_PERSONALINTERESTSCONTAINER = 4;
  private static final int LAYOUT_PERSONALINTERESTSFRAGMENT = 5;
  private static final int LAYOUT_PERSONALINTERESTSITEM = 6;
  private static final int LAYOUT_PERSONALINTERESTSITEMCONTAINER = 7;
  private static final int LAYOUT_PERSONALINTERESTSITEMROW = 8;
  private static final int LAYOUT_PERSONALMORETAGSITEM = 9;
  private static final int LAYOUT_PERSONALTAGSSTRIPE = 10;

  /**
   * Keyed by R.layout id, with capacity for the ten entries. It is filled in the static block and
   * read by both getDataBinder overloads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.personal.R.layout.personal_checked_item_view, LAYOUT_PERSONALCHECKEDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.personal.R.layout.personal_interests_activity, LAYOUT_PERSONALINTERESTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.personal.R.layout.personal_interests_buttons, LAYOUT_PERSONALINTERESTSBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.personal.R.layout.personal_interests_container, LAYOUT_PERSONALINTERESTSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.personal.R.layout.personal_interests_fragment, LAYOUT_PERSONALINTERESTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.personal.R.layout.personal_interests_item, LAYOUT_PERSONALINTERESTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.personal.R.layout.personal_interests_item_container, LAYOUT_PERSONALINTERESTSITEMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.personal.R.layout.personal_interests_item_row, LAYOUT_PERSONALINTERESTSITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.personal.R.layout.personal_more_tags_item, LAYOUT_PERSONALMORETAGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.personal.R.layout.personal_tags_stripe, LAYOUT_PERSONALTAGSSTRIPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.personal_tags_stripe gives 10 and reaches the last case, while a
    // layout from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than a miss, so
      // this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case: as the static block fills the table, any positive value is one
      // of the ten constants below.
      switch(localizedLayoutId) {
        case  LAYOUT_PERSONALCHECKEDITEMVIEW: {
          // The tag must match exactly. Any other tag on a view of this layout raises
          // IllegalArgumentException carrying the received value.
          if ("layout/personal_checked_item_view_0".equals(tag)) {
            return new PersonalCheckedItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_checked_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALINTERESTSACTIVITY: {
          if ("layout/personal_interests_activity_0".equals(tag)) {
            return new PersonalInterestsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_interests_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALINTERESTSBUTTONS: {
          if ("layout/personal_interests_buttons_0".equals(tag)) {
            return new PersonalInterestsButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_interests_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALINTERESTSCONTAINER: {
          if ("layout/personal_interests_container_0".equals(tag)) {
            return new PersonalInterestsContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_interests_container is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALINTERESTSFRAGMENT: {
          if ("layout/personal_interests_fragment_0".equals(tag)) {
            return new PersonalInterestsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_interests_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALINTERESTSITEM: {
          if ("layout/personal_interests_item_0".equals(tag)) {
            return new PersonalInterestsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_interests_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALINTERESTSITEMCONTAINER: {
          if ("layout/personal_interests_item_container_0".equals(tag)) {
            return new PersonalInterestsItemContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_interests_item_container is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALINTERESTSITEMROW: {
          if ("layout/personal_interests_item_row_0".equals(tag)) {
            return new PersonalInterestsItemRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_interests_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALMORETAGSITEM: {
          if ("layout/personal_more_tags_item_0".equals(tag)) {
            return new PersonalMoreTagsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_more_tags_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALTAGSSTRIPE: {
          if ("layout/personal_tags_stripe_0".equals(tag)) {
            return new PersonalTagsStripeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for personal_tags_stripe is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input has no first view to inspect, so the method returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for this module's layouts. After that check
      // the method returns null for every layout, so no binding is built from a view array here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The inverse of the tag checks in getDataBinder: each known tag gives its R.layout id, for
    // example layout/personal_interests_item_0 gives R.layout.personal_interests_item. A null tag
    // gives 0.
    if (tag == null) {
      return 0;
    }
    if ("layout/personal_checked_item_view_0".equals(tag)) {
      return fi.hs.android.personal.R.layout.personal_checked_item_view;
    }
    if ("layout/personal_interests_activity_0".equals(tag)) {
      return fi.hs.android.personal.R.layout.personal_interests_activity;
    }
    if ("layout/personal_interests_buttons_0".equals(tag)) {
      return fi.hs.android.personal.R.layout.personal_interests_buttons;
    }
    if ("layout/personal_interests_container_0".equals(tag)) {
      return fi.hs.android.personal.R.layout.personal_interests_container;
    }
    if ("layout/personal_interests_fragment_0".equals(tag)) {
      return fi.hs.android.personal.R.layout.personal_interests_fragment;
    }
    if ("layout/personal_interests_item_0".equals(tag)) {
      return fi.hs.android.personal.R.layout.personal_interests_item;
    }
    if ("layout/personal_interests_item_container_0".equals(tag)) {
      return fi.hs.android.personal.R.layout.personal_interests_item_container;
    }
    if ("layout/personal_interests_item_row_0".equals(tag)) {
      return fi.hs.android.personal.R.layout.personal_interests_item_row;
    }
    if ("layout/personal_more_tags_item_0".equals(tag)) {
      return fi.hs.android.personal.R.layout.personal_more_tags_item;
    }
    if ("layout/personal_tags_stripe_0".equals(tag)) {
      return fi.hs.android.personal.R.layout.personal_tags_stripe;
    }
    // Tags from other modules also end here with 0, leaving them to the dependency mappers.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The ids follow BR: 0 is _all and 17 is data. Any other id returns null.
    switch (localId) {
      case 0: return "_all";
      case 17: return "data";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns four mappers: the data binding library's base adapters, then the common, checked
    // image view and cards modules. The library consults them for layouts this mapper does not
    // own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    result.add(new com.fenravo.snap.checkedimageview.DataBinderMapperImpl());
    result.add(new fi.hs.android.cards.DataBinderMapperImpl());
    return result;
  }
}
