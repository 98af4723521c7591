/*
 * Declares the views and the FeedbackSuccessUi variable of the purchase success screen, and
 * inflates that layout. It holds two action containers, whose visibility the impl switches on the
 * data's loggedIn value, plus four buttons and a details text. getData returns mData as last
 * stored. setData is left to IapFeedbackSuccessFragmentBindingImpl, which also marks the bindings
 * dirty. Both inflate overloads end in inflateInternal with
 * R.layout.iap_feedback_success_fragment.
 */
package fi.hs.android.inapppurchase.ui.databinding;

import fi.hs.android.inapppurchase.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenravo.snap.button.SnapButton;

import fi.hs.android.inapppurchase.ui.FeedbackSuccessUi;

public abstract class IapFeedbackSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout anonymousUserActionContainer;

  @NonNull
  public final SnapButton createAccountButton;

  @NonNull
  public final SnapButton goToHomeButton;

  @NonNull
  public final SnapButton loginButton;

  @NonNull
  public final TextView moreDetailsTxt;

  @NonNull
  public final LinearLayout fenravoUserActionContainer;

  @NonNull
  public final SnapButton skipButton;

  /**
   * May be null. In that case the impl blanks the texts and treats the user as not logged in.
   */
  @Bindable
  public FeedbackSuccessUi mData;

  /**
   * The impl passes 0 for _localFieldCount and the views from slots 3, 5, 8, 4, 9, 7 and 6 of its
   * mapped array, in parameter order.
   */
  public IapFeedbackSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout anonymousUserActionContainer,
      SnapButton createAccountButton, SnapButton goToHomeButton, SnapButton loginButton,
      TextView moreDetailsTxt, LinearLayout fenravoUserActionContainer, SnapButton skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anonymousUserActionContainer = anonymousUserActionContainer;
    this.createAccountButton = createAccountButton;
    this.goToHomeButton = goToHomeButton;
    this.loginButton = loginButton;
    this.moreDetailsTxt = moreDetailsTxt;
    this.fenravoUserActionContainer = fenravoUserActionContainer;
    this.skipButton = skipButton;
  }

  public abstract void setData(@Nullable FeedbackSuccessUi data);

  @Nullable
  public FeedbackSuccessUi getData() {
    return mData;
  }

  @NonNull
  public static IapFeedbackSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IapFeedbackSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IapFeedbackSuccessFragmentBinding>inflateInternal(inflater, R.layout.iap_feedback_success_fragment, root, attachToRoot, component);
  }
}
