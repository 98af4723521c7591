/*
 * Wraps a loading-spinner layout whose root is itself a ProgressBar, so there are no child views
 * to look up and the holder carries only the root.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiLoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private BooklibraryuiLoadingSpinnerBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens in the next step when
    // requested, so bind always gets the spinner root.
    View root = inflater.inflate(R.layout.booklibraryui_loading_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiLoadingSpinnerBinding bind(@NonNull View rootView) {
    // Rejects a null root up front; a root that is not a ProgressBar fails instead with a
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BooklibraryuiLoadingSpinnerBinding((ProgressBar) rootView);
  }
}
