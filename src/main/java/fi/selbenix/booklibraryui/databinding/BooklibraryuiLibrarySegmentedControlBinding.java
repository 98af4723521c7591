/*
 * Binds a layout whose root is itself a SegmentedGroup, so no child lookups are needed. bind casts
 * the root and stores it twice, as the private root and as the public fragmentLibraryBookType
 * field. inflate builds the library segmented control layout and passes its root to bind.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fi.selbenix.booklibraryui.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class BooklibraryuiLibrarySegmentedControlBinding implements ViewBinding {
  @NonNull
  private final SegmentedGroup rootView;

  @NonNull
  public final SegmentedGroup fragmentLibraryBookType;

  private BooklibraryuiLibrarySegmentedControlBinding(@NonNull SegmentedGroup rootView,
      @NonNull SegmentedGroup fragmentLibraryBookType) {
    this.rootView = rootView;
    this.fragmentLibraryBookType = fragmentLibraryBookType;
  }

  @Override
  @NonNull
  public SegmentedGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiLibrarySegmentedControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiLibrarySegmentedControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booklibraryui_library_segmented_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiLibrarySegmentedControlBinding bind(@NonNull View rootView) {
    // Checks for a null root even though the parameter is annotated NonNull, because that
    // annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to this same object. The cast throws ClassCastException if the root is any
    // other view type.
    SegmentedGroup fragmentLibraryBookType = (SegmentedGroup) rootView;

    return new BooklibraryuiLibrarySegmentedControlBinding((SegmentedGroup) rootView,
        fragmentLibraryBookType);
  }
}
