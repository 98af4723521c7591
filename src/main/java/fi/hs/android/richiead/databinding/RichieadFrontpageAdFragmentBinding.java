/*
 * Gives typed access to the views of the richiead_frontpage_ad_fragment layout. The inflate
 * overloads build the view tree and pass its root to bind. bind finds the ad container and the
 * cover date by id and keeps them together with the root, so a layout that lacks either view fails
 * here rather than later, when a field is used.
 */
package fi.hs.android.richiead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fi.hs.android.richiead.R;

/**
 * Binding for the edition cover ad page: the cover date above the ad's container.
 */
public final class RichieadFrontpageAdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView coverDate;

  private RichieadFrontpageAdFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull TextView coverDate) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.coverDate = coverDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichieadFrontpageAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichieadFrontpageAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root gets layout params that suit it;
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.richiead_frontpage_ad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichieadFrontpageAdFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the exception names the first missing view: with
    // adContainer found but coverDate missing, the message names coverDate.
    int id = R.id.adContainer;
    LinearLayout adContainer = rootView.findViewById(id);
    if (adContainer != null) {
      id = R.id.coverDate;
      TextView coverDate = rootView.findViewById(id);
      if (coverDate != null) {
        return new RichieadFrontpageAdFragmentBinding((LinearLayout) rootView, adContainer, coverDate);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
