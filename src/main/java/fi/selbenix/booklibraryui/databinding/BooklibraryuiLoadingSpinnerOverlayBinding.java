/*
 * Holds the root of the spinner overlay layout, a FrameLayout, with no child references; inflate
 * produces the view and bind wraps it after a null check and a cast.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiLoadingSpinnerOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BooklibraryuiLoadingSpinnerOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiLoadingSpinnerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiLoadingSpinnerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only, so the returned root is the FrameLayout and
    // not the parent; a true attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.booklibraryui_loading_spinner_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiLoadingSpinnerOverlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new BooklibraryuiLoadingSpinnerOverlayBinding((FrameLayout) rootView);
  }
}
