/*
 * Wraps the inflated loading-error overlay, a LinearLayout root holding one retry Button, and
 * gives typed access to both. Both inflate overloads lead into bind. bind looks up the button by
 * ID and either builds the holder or throws an exception naming the absent view, so every instance
 * has a non-null button.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiLoadingErrorOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button booklibraryuiLoadingErrorOverlayRetryButton;

  private BooklibraryuiLoadingErrorOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull Button booklibraryuiLoadingErrorOverlayRetryButton) {
    this.rootView = rootView;
    this.booklibraryuiLoadingErrorOverlayRetryButton = booklibraryuiLoadingErrorOverlayRetryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiLoadingErrorOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiLoadingErrorOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the parent supply layout parameters.
    // The call still returns the overlay root rather than the parent, so bind receives the right
    // view, and attaching is done as a separate step.
    View root = inflater.inflate(R.layout.booklibraryui_loading_error_overlay, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiLoadingErrorOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.booklibraryuiLoadingErrorOverlayRetryButton;
      Button booklibraryuiLoadingErrorOverlayRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiLoadingErrorOverlayRetryButton == null) {
        break missingId;
      }

      return new BooklibraryuiLoadingErrorOverlayBinding((LinearLayout) rootView,
          booklibraryuiLoadingErrorOverlayRetryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
