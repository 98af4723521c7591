/*
 * Binds a layout whose three radio buttons are inflated straight into an existing parent, so the
 * binding's root is that parent rather than a view of its own. inflate requires the parent and
 * attaches the layout's views to it. bind then searches the parent for the three buttons and
 * throws with the name of the first missing id.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiLibrarySegmentedControlSegmentsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton segmentedControlButtonAllBooks;

  @NonNull
  public final RadioButton segmentedControlButtonAllBooksFiltered;

  @NonNull
  public final RadioButton segmentedControlButtonDownloaded;

  private BooklibraryuiLibrarySegmentedControlSegmentsBinding(@NonNull View rootView,
      @NonNull RadioButton segmentedControlButtonAllBooks,
      @NonNull RadioButton segmentedControlButtonAllBooksFiltered,
      @NonNull RadioButton segmentedControlButtonDownloaded) {
    this.rootView = rootView;
    this.segmentedControlButtonAllBooks = segmentedControlButtonAllBooks;
    this.segmentedControlButtonAllBooksFiltered = segmentedControlButtonAllBooksFiltered;
    this.segmentedControlButtonDownloaded = segmentedControlButtonDownloaded;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload and its parent is required; there is no parentless form or
   * attach flag.
   */
  @NonNull
  public static BooklibraryuiLibrarySegmentedControlSegmentsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent and
    // returns parent, so the buttons are found by searching parent next.
    inflater.inflate(R.layout.booklibraryui_library_segmented_control_segments, parent);
    // getRoot will therefore return the caller's parent, not a view created here.
    return bind(parent);
  }

  @NonNull
  public static BooklibraryuiLibrarySegmentedControlSegmentsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    // Buttons are checked in the order all books, all books filtered, downloaded, and the first
    // one missing is the one reported.
    missingId: {
      id = R.id.segmentedControlButtonAllBooks;
      RadioButton segmentedControlButtonAllBooks = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlButtonAllBooks == null) {
        break missingId;
      }

      id = R.id.segmentedControlButtonAllBooksFiltered;
      RadioButton segmentedControlButtonAllBooksFiltered = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlButtonAllBooksFiltered == null) {
        break missingId;
      }

      id = R.id.segmentedControlButtonDownloaded;
      RadioButton segmentedControlButtonDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlButtonDownloaded == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root here.
      return new BooklibraryuiLibrarySegmentedControlSegmentsBinding(rootView,
          segmentedControlButtonAllBooks, segmentedControlButtonAllBooksFiltered,
          segmentedControlButtonDownloaded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
