/*
 * Wraps the booklibraryui_search_button layout, whose root view is itself an ImageButton, so
 * getRoot() and the booklibraryuiSearchButton field return the same object. Both inflate overloads
 * end in bind, which checks for null, casts the view and builds the holder, so a root of another
 * class fails there with ClassCastException.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiSearchButtonBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton booklibraryuiSearchButton;

  private BooklibraryuiSearchButtonBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton booklibraryuiSearchButton) {
    this.rootView = rootView;
    this.booklibraryuiSearchButton = booklibraryuiSearchButton;
  }

  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiSearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params; addView
    // below attaches the view, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.booklibraryui_search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiSearchButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the button is the root, cast a second time for the public field.
    ImageButton booklibraryuiSearchButton = (ImageButton) rootView;

    return new BooklibraryuiSearchButtonBinding((ImageButton) rootView, booklibraryuiSearchButton);
  }
}
