/*
 * Declares the loading text and progress bar views of the feedback loading screen and inflates its
 * layout; it has no data variable. Both inflate overloads end in inflateInternal with
 * R.layout.iap_feedback_loading_fragment, and the shorter one passes DataBindingUtil's default
 * component.
 */
package fi.hs.android.inapppurchase.ui.databinding;

import fi.hs.android.inapppurchase.ui.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class IapFeedbackLoadingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The impl supplies the views from slots 2 and 1 of its mapped array, and 0 for
   * _localFieldCount.
   */
  public IapFeedbackLoadingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loadingText, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingText = loadingText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static IapFeedbackLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IapFeedbackLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IapFeedbackLoadingFragmentBinding>inflateInternal(inflater, R.layout.iap_feedback_loading_fragment, root, attachToRoot, component);
  }
}
