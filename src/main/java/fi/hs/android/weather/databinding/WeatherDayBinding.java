/*
 * Gives typed access to one forecast row (weather_day). inflate creates the row and calls bind,
 * which finds date, image, temperature, wind and windArrow among the root's children by id. The
 * binding is built only when all five exist. The root itself must be a LinearLayout, because bind
 * casts it, and getRoot returns it.
 */
package fi.hs.android.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.hs.android.weather.R;

/**
 * Typed references to the views of one forecast row, looked up once in bind.
 */
public final class WeatherDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView wind;

  @NonNull
  public final ImageView windArrow;

  private WeatherDayBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull ImageView image, @NonNull TextView temperature, @NonNull TextView wind, @NonNull ImageView windArrow) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.temperature = temperature;
    this.wind = wind;
    this.windArrow = windArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent but left unattached, so the root takes its layout params
    // from parent. It is added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.weather_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDayBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first missing view.
    // Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.wind;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      id = R.id.windArrow;
      ImageView windArrow = ViewBindings.findChildViewById(rootView, id);
      if (windArrow == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new WeatherDayBinding((LinearLayout) rootView, date, image, temperature, wind, windArrow);
    }
    // getResourceName turns the missing id into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
