/*
 * Declares the views and the RestoreFailUi variable of the restore error screen, and inflates that
 * layout. The screen has an action container, a details text, and retry and skip buttons. setData
 * is abstract and left to a subclass, while getData returns mData as it stands, which may be null.
 * Both inflate overloads end in inflateInternal with R.layout.iap_restore_error_fragment, and the
 * three-argument one passes DataBindingUtil's default component.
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

import fi.hs.android.inapppurchase.ui.RestoreFailUi;

public abstract class IapRestoreErrorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView moreDetailsTxt;

  @NonNull
  public final SnapButton retryButton;

  @NonNull
  public final SnapButton skipButton;

  /**
   * Null until something assigns it.
   */
  @Bindable
  public RestoreFailUi mData;

  /**
   * DataBinderMapperImpl builds the concrete binding for this layout only when the root view's tag
   * is layout/iap_restore_error_fragment_0; any other tag throws IllegalArgumentException there.
   */
  public IapRestoreErrorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionContainer, TextView moreDetailsTxt,
      SnapButton retryButton, SnapButton skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.moreDetailsTxt = moreDetailsTxt;
    this.retryButton = retryButton;
    this.skipButton = skipButton;
  }

  @Nullable
  public RestoreFailUi getData() {
    return mData;
  }

  public abstract void setData(@Nullable RestoreFailUi data);

  @NonNull
  public static IapRestoreErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IapRestoreErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IapRestoreErrorFragmentBinding>inflateInternal(inflater, R.layout.iap_restore_error_fragment, root, attachToRoot, component);
  }
}
