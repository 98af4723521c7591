/*
 * Declares the views of the cards_onboarding layout and its nullable data variable, and leaves
 * setData to the generated implementation. The subclass maps the inflated tree and passes the five
 * views to this constructor, which stores them once. getData only returns mData. The static
 * inflate methods create the layout through ViewDataBinding.inflateInternal, and the runtime then
 * picks the implementation by the root view's tag.
 */
package fi.hs.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.cards.R;

/**
 * Base class for the cards_onboarding layout: the views its implementation maps, the variables and
 * their setters.
 */
public abstract class CardsOnboardingBinding extends ViewDataBinding {
  /**
   * setData in the implementation writes this field. It stays null until then, and executeBindings
   * treats null as an empty card.
   */
  @Nullable
  public fi.hs.android.common.api.onboarding.OnboardingCard.Data mData;

  @NonNull
  public final android.widget.Button onboardingCardAcceptButton;

  @NonNull
  public final android.widget.ImageButton onboardingCardCloseButton;

  @NonNull
  public final android.widget.LinearLayout onboardingCardContent;

  @NonNull
  public final android.widget.TextView onboardingCardText;

  @NonNull
  public final android.widget.TextView onboardingCardTitle;

  public CardsOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button onboardingCardAcceptButton,
      android.widget.ImageButton onboardingCardCloseButton,
      android.widget.LinearLayout onboardingCardContent,
      android.widget.TextView onboardingCardText,
      android.widget.TextView onboardingCardTitle) {
    // _localFieldCount is the number of observable slots the runtime reserves for
    // updateRegistration; the implementation passes 8.
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingCardAcceptButton = onboardingCardAcceptButton;
    this.onboardingCardCloseButton = onboardingCardCloseButton;
    this.onboardingCardContent = onboardingCardContent;
    this.onboardingCardText = onboardingCardText;
    this.onboardingCardTitle = onboardingCardTitle;
  }

  @Nullable
  public fi.hs.android.common.api.onboarding.OnboardingCard.Data getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.common.api.onboarding.OnboardingCard.Data data);

  @NonNull
  public static CardsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardsOnboardingBinding>inflateInternal(inflater, R.layout.cards_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static CardsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
