/*
 * Binds the book-rating layout: a LinearLayout root with a RatingBar, a spinner ProgressBar and a
 * title TextView. inflate creates the tree, and bind checks the three children in order and throws
 * with the resource name of the first absent one. Callers can therefore use every field of a
 * returned holder without null checks.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiRateBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar booklibraryuiRateBookRating;

  @NonNull
  public final ProgressBar booklibraryuiRateBookSpinner;

  @NonNull
  public final TextView booklibraryuiRateBookTitle;

  private BooklibraryuiRateBookBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar booklibraryuiRateBookRating,
      @NonNull ProgressBar booklibraryuiRateBookSpinner,
      @NonNull TextView booklibraryuiRateBookTitle) {
    this.rootView = rootView;
    this.booklibraryuiRateBookRating = booklibraryuiRateBookRating;
    this.booklibraryuiRateBookSpinner = booklibraryuiRateBookSpinner;
    this.booklibraryuiRateBookTitle = booklibraryuiRateBookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiRateBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiRateBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets its layout parameters; adding to it is a separate
    // step, skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.booklibraryui_rate_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiRateBookBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the failing child: rating
    // first, then spinner, then title.
    missingId: {
      id = R.id.booklibraryuiRateBookRating;
      RatingBar booklibraryuiRateBookRating = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiRateBookRating == null) {
        break missingId;
      }

      id = R.id.booklibraryuiRateBookSpinner;
      ProgressBar booklibraryuiRateBookSpinner = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiRateBookSpinner == null) {
        break missingId;
      }

      id = R.id.booklibraryuiRateBookTitle;
      TextView booklibraryuiRateBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiRateBookTitle == null) {
        break missingId;
      }

      // The root is cast only once all three children are found, so a wrong root type surfaces
      // here as a ClassCastException.
      return new BooklibraryuiRateBookBinding((LinearLayout) rootView, booklibraryuiRateBookRating,
          booklibraryuiRateBookSpinner, booklibraryuiRateBookTitle);
    }
    // For a layout missing only the spinner, id equals R.id.booklibraryuiRateBookSpinner and that
    // ID's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
