package fi.hs.android.common.svg;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Written by hand in the form Glide's annotation processor generates for the app's
 * {@link SvgModule}: the entry point to Glide with the module's components registered. Only the
 * member the app calls; requests are Glide's own RequestManager.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context);
  }
}
