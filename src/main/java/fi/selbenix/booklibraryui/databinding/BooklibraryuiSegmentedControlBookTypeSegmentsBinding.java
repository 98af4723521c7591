/*
 * Binds the booklibraryui_segmented_control_book_type_segments layout, which has to be inflated
 * into an existing parent and provides two RadioButtons found by id. The holder has no root of its
 * own: inflate adds the layout's views to parent and then binds parent, so getRoot() returns the
 * caller's parent view.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiSegmentedControlBookTypeSegmentsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton segmentedControlButtonAllBooks;

  @NonNull
  public final RadioButton segmentedControlButtonAllBooksFiltered;

  private BooklibraryuiSegmentedControlBookTypeSegmentsBinding(@NonNull View rootView,
      @NonNull RadioButton segmentedControlButtonAllBooks,
      @NonNull RadioButton segmentedControlButtonAllBooksFiltered) {
    this.rootView = rootView;
    this.segmentedControlButtonAllBooks = segmentedControlButtonAllBooks;
    this.segmentedControlButtonAllBooksFiltered = segmentedControlButtonAllBooksFiltered;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiSegmentedControlBookTypeSegmentsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required, because the two-argument LayoutInflater.inflate attaches to it and bind
    // then searches it for the buttons.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's views to parent and
    // returns parent, so the return value is not needed.
    inflater.inflate(R.layout.booklibraryui_segmented_control_book_type_segments, parent);
    return bind(parent);
  }

  @NonNull
  public static BooklibraryuiSegmentedControlBookTypeSegmentsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each missing view breaks out of this labeled block with id set to that view's id, skipping
    // the constructor and reaching the throw. Example: if segmentedControlButtonAllBooks is found
    // and segmentedControlButtonAllBooksFiltered is not, id is
    // R.id.segmentedControlButtonAllBooksFiltered and the message names that resource.
    missingId: {
      id = R.id.segmentedControlButtonAllBooks;
      // findChildViewById searches only the descendants of rootView, and returns null when none of
      // them has the id.
      RadioButton segmentedControlButtonAllBooks = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlButtonAllBooks == null) {
        break missingId;
      }

      id = R.id.segmentedControlButtonAllBooksFiltered;
      RadioButton segmentedControlButtonAllBooksFiltered = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlButtonAllBooksFiltered == null) {
        break missingId;
      }

      return new BooklibraryuiSegmentedControlBookTypeSegmentsBinding(rootView, segmentedControlButtonAllBooks, segmentedControlButtonAllBooksFiltered);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
