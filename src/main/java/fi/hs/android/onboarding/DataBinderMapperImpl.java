/*
 * Resolves this module's layouts to their binding classes for the Android data-binding runtime. A
 * layout resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag is then checked against that layout's expected tag string before the
 * matching binding is built. getLayoutId runs the other way, from tag to resource id, and
 * convertBrIdToString turns BR ids back into property names. collectDependencies lists the mappers
 * of the modules these layouts draw on.
 */
package fi.hs.android.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.onboarding.databinding.OnboardingAccountMigrationBindingImpl;
import fi.hs.android.onboarding.databinding.OnboardingComponentFooterBindingImpl;
import fi.hs.android.onboarding.databinding.OnboardingComponentHeaderBindingImpl;
import fi.hs.android.onboarding.databinding.OnboardingLocationBindingImpl;
import fi.hs.android.onboarding.databinding.OnboardingLoginBindingImpl;
import fi.hs.android.onboarding.databinding.OnboardingNotificationsBindingImpl;
import fi.hs.android.onboarding.databinding.OnboardingPersonalizationBindingImpl;
import fi.hs.android.onboarding.databinding.OnboardingTermsOfUseBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get yields 0 for an absent key, and the > 0
   * checks below read 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ONBOARDINGACCOUNTMIGRATION = 1;

  private static final int LAYOUT_ONBOARDINGCOMPONENTFOOTER = 2;

  private static final int LAYOUT_ONBOARDINGCOMPONENTHEADER = 3;

  private static final int LAYOUT_ONBOARDINGLOCATION = 4;

  private static final int LAYOUT_ONBOARDINGLOGIN = 5;

  private static final int LAYOUT_ONBOARDINGNOTIFICATIONS = 6;

  private static final int LAYOUT_ONBOARDINGPERSONALIZATION = 7;

  private static final int LAYOUT_ONBOARDINGTERMSOFUSE = 8;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants, sized 8 for the eight put calls
   * below; both getDataBinder overloads read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_account_migration, LAYOUT_ONBOARDINGACCOUNTMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_component_footer, LAYOUT_ONBOARDINGCOMPONENTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_component_header, LAYOUT_ONBOARDINGCOMPONENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_location, LAYOUT_ONBOARDINGLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_login, LAYOUT_ONBOARDINGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_notifications, LAYOUT_ONBOARDINGNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_personalization, LAYOUT_ONBOARDINGPERSONALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_terms_of_use, LAYOUT_ONBOARDINGTERMSOFUSE);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not one of the
   * eight here, throws when the view's tag is missing or wrong, and otherwise returns a new
   * binding bound to that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id not put in the static block returns 0, skips the whole block and ends in
    // null, so this mapper does not claim that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag means the view cannot be matched to a layout, so this is a hard failure
      // rather than a null return.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string. Any other tag throws IllegalArgumentException
      // naming the layout and the tag received, so a layout id paired with a view from another
      // layout fails loudly.
      switch(localizedLayoutId) {
        case  LAYOUT_ONBOARDINGACCOUNTMIGRATION: {
          if ("layout/onboarding_account_migration_0".equals(tag)) {
            return new OnboardingAccountMigrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_account_migration is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGCOMPONENTFOOTER: {
          if ("layout/onboarding_component_footer_0".equals(tag)) {
            return new OnboardingComponentFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_component_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGCOMPONENTHEADER: {
          if ("layout/onboarding_component_header_0".equals(tag)) {
            return new OnboardingComponentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_component_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGLOCATION: {
          if ("layout/onboarding_location_0".equals(tag)) {
            return new OnboardingLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGLOGIN: {
          if ("layout/onboarding_login_0".equals(tag)) {
            return new OnboardingLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGNOTIFICATIONS: {
          if ("layout/onboarding_notifications_0".equals(tag)) {
            return new OnboardingNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPERSONALIZATION: {
          if ("layout/onboarding_personalization_0".equals(tag)) {
            return new OnboardingPersonalizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_personalization is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGTERMSOFUSE: {
          if ("layout/onboarding_terms_of_use_0".equals(tag)) {
            return new OnboardingTermsOfUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_terms_of_use is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root variant, and a null or empty array returns null at once. For a known
    // layout it still requires views[0] to carry a tag, but every path then ends in null.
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
    // Reverse lookup from root tag to R.layout id, using the same tag strings as getDataBinder; a
    // null or unrecognised tag gives 0.
    if (tag == null) {
      return 0;
    }
    if ("layout/onboarding_account_migration_0".equals(tag)) {
      return R.layout.onboarding_account_migration;
    }
    if ("layout/onboarding_component_footer_0".equals(tag)) {
      return R.layout.onboarding_component_footer;
    }
    if ("layout/onboarding_component_header_0".equals(tag)) {
      return R.layout.onboarding_component_header;
    }
    if ("layout/onboarding_location_0".equals(tag)) {
      return R.layout.onboarding_location;
    }
    if ("layout/onboarding_login_0".equals(tag)) {
      return R.layout.onboarding_login;
    }
    if ("layout/onboarding_notifications_0".equals(tag)) {
      return R.layout.onboarding_notifications;
    }
    if ("layout/onboarding_personalization_0".equals(tag)) {
      return R.layout.onboarding_personalization;
    }
    if ("layout/onboarding_terms_of_use_0".equals(tag)) {
      return R.layout.onboarding_terms_of_use;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Maps each BR constant back to its field name; for example, 51 gives "okAction". An id not
    // declared in BR returns null.
    if (localId == BR._all) {
      return "_all";
    }
    if (localId == BR.accept) {
      return "accept";
    }
    if (localId == BR.cancelAction) {
      return "cancelAction";
    }
    if (localId == BR.cancelText) {
      return "cancelText";
    }
    if (localId == BR.complete) {
      return "complete";
    }
    if (localId == BR.data) {
      return "data";
    }
    if (localId == BR.okAction) {
      return "okAction";
    }
    if (localId == BR.okText) {
      return "okText";
    }
    if (localId == BR.text) {
      return "text";
    }
    if (localId == BR.title) {
      return "title";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten mappers are added, matching the initial capacity, and the returned list keeps the order
    // in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenravo.android.DataBinderMapperImpl());
    result.add(new com.fenravo.snap.button.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.api.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    result.add(new fi.hs.android.consent.DataBinderMapperImpl());
    result.add(new fi.hs.android.dialogs.DataBinderMapperImpl());
    result.add(new fi.hs.android.inapppurchase.ui.DataBinderMapperImpl());
    result.add(new fi.hs.android.notificationsettings.DataBinderMapperImpl());
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    return result;
  }
}
