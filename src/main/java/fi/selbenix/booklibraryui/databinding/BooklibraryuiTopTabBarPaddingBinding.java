/*
 * Holds the inflated booklibraryui_top_tab_bar_padding layout, whose root is a Space and which has
 * no child views to bind. inflate creates the view, adds it to parent only when attachToParent is
 * true, then calls bind, which rejects null and casts the view to Space, so a root of another
 * class throws ClassCastException.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiTopTabBarPaddingBinding {
  @NonNull
  private final Space rootView;

  private BooklibraryuiTopTabBarPaddingBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiTopTabBarPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiTopTabBarPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent here means no LayoutParams are applied, and it must not be combined with
    // attachToParent true.
    View root = inflater.inflate(R.layout.booklibraryui_top_tab_bar_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiTopTabBarPaddingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BooklibraryuiTopTabBarPaddingBinding((Space) rootView);
  }
}
