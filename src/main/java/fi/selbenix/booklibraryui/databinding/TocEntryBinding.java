/*
 * Binds the toc_entry layout: a LinearLayout root with two required TextViews, one for a page
 * number and one for a title. The inflate overloads create the view and hand it to bind, which
 * looks both labels up by id and builds the holder only if both exist, so its public fields are
 * never null. A missing label ends in NullPointerException naming that id.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class TocEntryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tocEntryPageNumberLabel;

  @NonNull
  public final TextView tocEntryTitleLabel;

  private TocEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tocEntryPageNumberLabel, @NonNull TextView tocEntryTitleLabel) {
    this.rootView = rootView;
    this.tocEntryPageNumberLabel = tocEntryPageNumberLabel;
    this.tocEntryTitleLabel = tocEntryTitleLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added only below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toc_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocEntryBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The page number label is looked up first, so when both labels are missing the exception
    // names tocEntryPageNumberLabel.
    missingId: {
      id = R.id.tocEntryPageNumberLabel;
      TextView tocEntryPageNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tocEntryPageNumberLabel == null) {
        break missingId;
      }

      id = R.id.tocEntryTitleLabel;
      TextView tocEntryTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tocEntryTitleLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both labels are found; a root of another class
      // throws ClassCastException here.
      return new TocEntryBinding((LinearLayout) rootView, tocEntryPageNumberLabel, tocEntryTitleLabel);
    }
    // Reached only through a break, with id set to the label that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
