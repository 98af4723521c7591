/*
 * Gives typed access to the weather forecast layout (weather_fragment), whose root is a
 * SwipeRefreshLayout. inflate creates it and calls bind, which looks up the eleven child views by
 * id in field order and stops at the first missing one. The root is not looked up; it is cast and
 * passed twice, as rootView and as weatherSwipeRefresh. After bind returns, every public field
 * holds a non-null view and, being final, keeps it for the binding's life.
 */
package fi.hs.android.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.hs.android.weather.R;

/**
 * Typed references to the views of the weather forecast layout, looked up once in bind.
 */
public final class WeatherFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView bigImage;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityLayout;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies the lookup. The
   * other fields need a view of their declared type or a subclass.
   */
  @NonNull
  public final View colorbg;

  @NonNull
  public final TextView date;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final LinearLayout weatherDays;

  /**
   * The same object as rootView: the layout's root carries this id.
   */
  @NonNull
  public final SwipeRefreshLayout weatherSwipeRefresh;

  @NonNull
  public final TextView weekday;

  @NonNull
  public final TextView wind;

  @NonNull
  public final ImageView windimage;

  private WeatherFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView bigImage, @NonNull TextView city, @NonNull LinearLayout cityLayout, @NonNull View colorbg, @NonNull TextView date, @NonNull ScrollView scrollView, @NonNull TextView temperature, @NonNull LinearLayout weatherDays, @NonNull SwipeRefreshLayout weatherSwipeRefresh, @NonNull TextView weekday, @NonNull TextView wind, @NonNull ImageView windimage) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.city = city;
    this.cityLayout = cityLayout;
    this.colorbg = colorbg;
    this.date = date;
    this.scrollView = scrollView;
    this.temperature = temperature;
    this.weatherDays = weatherDays;
    this.weatherSwipeRefresh = weatherSwipeRefresh;
    this.weekday = weekday;
    this.wind = wind;
    this.windimage = windimage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but left unattached, so the root gets parent's layout
    // params. When attachToParent is true it is added, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of the block leaves id naming the first
    // missing view. For example, a layout lacking only cityLayout stops at the third lookup with
    // id = R.id.cityLayout, and none of the later eight are searched.
    missingId: {
      id = R.id.bigImage;
      // findChildViewById searches only below the root, never the root itself. That is why the
      // root's own id, that of weatherSwipeRefresh, is not among these lookups. The result is cast
      // to the variable's type, so a view of another class with this id throws ClassCastException.
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.colorbg;
      View colorbg = ViewBindings.findChildViewById(rootView, id);
      if (colorbg == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.weatherDays;
      LinearLayout weatherDays = ViewBindings.findChildViewById(rootView, id);
      if (weatherDays == null) {
        break missingId;
      }

      id = R.id.weekday;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      id = R.id.wind;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      id = R.id.windimage;
      ImageView windimage = ViewBindings.findChildViewById(rootView, id);
      if (windimage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a SwipeRefreshLayout
      // throws ClassCastException at the first cast.
      return new WeatherFragmentBinding((SwipeRefreshLayout) rootView, bigImage, city, cityLayout, colorbg, date, scrollView, temperature, weatherDays, (SwipeRefreshLayout) rootView, weekday, wind, windimage);
    }
    // getResourceName turns the id into its resource name, so the exception names the missing
    // view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
