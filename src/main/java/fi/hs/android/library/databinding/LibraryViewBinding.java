/*
 * Holds the inflated library_view layout, whose root FrameLayout is the only view the binding
 * exposes.
 */
package fi.hs.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fi.hs.android.library.R;

/**
 * Binding for the library tab: the container the book library lays its own views into.
 */
public final class LibraryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * layout_2 is the same FrameLayout object as the root, as bind shows.
   */
  @NonNull
  public final FrameLayout layout_2;

  private LibraryViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout_2) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the view is
    // added afterwards.
    View root = inflater.inflate(R.layout.library_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryViewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the root view is a FrameLayout.
    return new LibraryViewBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
