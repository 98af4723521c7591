/*
 * Binds the booklibraryui_segmented_control_book_type layout, whose root is a SegmentedGroup from
 * the info.hoang8f segmented library, and keeps no references to its children. inflate creates the
 * view, adds it to parent only when asked, then calls bind, which rejects null and casts the view,
 * so a root of any other class throws ClassCastException.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.selbenix.booklibraryui.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class BooklibraryuiSegmentedControlBookTypeBinding {
  @NonNull
  private final SegmentedGroup rootView;

  private BooklibraryuiSegmentedControlBookTypeBinding(@NonNull SegmentedGroup rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public SegmentedGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiSegmentedControlBookTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiSegmentedControlBookTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booklibraryui_segmented_control_book_type, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiSegmentedControlBookTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BooklibraryuiSegmentedControlBookTypeBinding((SegmentedGroup) rootView);
  }
}
