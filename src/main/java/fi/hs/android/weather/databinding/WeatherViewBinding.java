/*
 * Declares the weather widget's five bindable variables and inflates R.layout.weather_view through
 * ViewDataBinding.inflateInternal. Getters read the protected fields, and each setter is abstract.
 * WeatherViewBindingImpl's setters store the value, set a dirty bit and request a rebind, so a new
 * value reaches the views only once pending bindings run. The four holders are also watched for
 * their own changes, while the click listener changes the view only when it is set again.
 */
package fi.hs.android.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.weather.R;

/**
 * Base binding of the weather_view layout: the toolbar's weather widget (symbol, temperature and
 * city).
 */
public abstract class WeatherViewBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * A drawable resource id. A value of 0, or no holder at all, clears the image when bound.
   */
  @Bindable
  protected ObservableInt mImageResId;

  @Bindable
  protected ObservableField<String> mLocation;

  @Bindable
  protected ObservableField<String> mTemperature;

  /**
   * No holder, or one holding false, hides the root through viewVisibleIf.
   */
  @Bindable
  protected ObservableBoolean mVisible;

  protected WeatherViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The setters accept null: a null text holder binds as no text, and a null listener removes the
   * click handler.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setImageResId(@Nullable ObservableInt imageResId);

  @Nullable
  public ObservableInt getImageResId() {
    return mImageResId;
  }

  public abstract void setLocation(@Nullable ObservableField<String> location);

  @Nullable
  public ObservableField<String> getLocation() {
    return mLocation;
  }

  public abstract void setTemperature(@Nullable ObservableField<String> temperature);

  @Nullable
  public ObservableField<String> getTemperature() {
    return mTemperature;
  }

  public abstract void setVisible(@Nullable ObservableBoolean visible);

  @Nullable
  public ObservableBoolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static WeatherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherViewBinding>inflateInternal(inflater, R.layout.weather_view, root, attachToRoot, component);
  }
}
