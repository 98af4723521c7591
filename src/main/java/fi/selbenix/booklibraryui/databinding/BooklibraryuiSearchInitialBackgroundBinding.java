/*
 * Holds the inflated booklibraryui_search_initial_background layout and exposes only its
 * LinearLayout root; no child views are looked up. The inflate overloads create the view and pass
 * it to bind, which needs a non-null view whose class is LinearLayout or a subclass, or the cast
 * throws ClassCastException.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiSearchInitialBackgroundBinding {
  @NonNull
  private final LinearLayout rootView;

  private BooklibraryuiSearchInitialBackgroundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiSearchInitialBackgroundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiSearchInitialBackgroundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its LayoutParams without adding the view; the
    // one-argument inflate passes null, so no params are set.
    View root = inflater.inflate(R.layout.booklibraryui_search_initial_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiSearchInitialBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BooklibraryuiSearchInitialBackgroundBinding((LinearLayout) rootView);
  }
}
