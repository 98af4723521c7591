/*
 * Holds the widget's two bindable values, a FrontTopCenterWidgetData and a background colour int,
 * and inflates front_top_center_widget. The setters are abstract: the subclass stores each value
 * into these fields and schedules the view update. The getters only read the fields back.
 */
package fi.hs.android.fronttopcenterwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData;
import fi.hs.android.fronttopcenterwidget.R;

/**
 * Base binding of the front_top_center_widget layout.
 */
public abstract class FrontTopCenterWidgetBinding extends ViewDataBinding {
  @Bindable
  protected FrontTopCenterWidgetData mData;

  /**
   * Starts at 0, and the subclass applies only a non-zero colour to the root, so 0 leaves the
   * layout's own background.
   */
  @Bindable
  protected int mBackgroundColor;

  protected FrontTopCenterWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable FrontTopCenterWidgetData data);

  @Nullable
  public FrontTopCenterWidgetData getData() {
    return mData;
  }

  public abstract void setBackgroundColor(int backgroundColor);

  public int getBackgroundColor() {
    return mBackgroundColor;
  }

  @NonNull
  public static FrontTopCenterWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrontTopCenterWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrontTopCenterWidgetBinding>inflateInternal(inflater, R.layout.front_top_center_widget, root, attachToRoot, component);
  }
}
