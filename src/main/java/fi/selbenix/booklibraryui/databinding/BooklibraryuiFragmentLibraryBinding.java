/*
 * Wraps the library screen's inflated layout in one object that holds typed references to its
 * widgets and to bindings for its included sub-layouts, so callers need not look views up again.
 * Callers use one of the inflate overloads, which inflate the library fragment layout and pass its
 * root to bind, or they call bind directly with a root they already have. bind finds each required
 * view by id in a fixed order and wraps included layouts in their own binding classes. It then
 * either returns a fully populated instance or throws, naming the first id it could not find.
 * Every reference is final, so an instance stays tied to the one view tree it was bound to.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiFragmentLibraryBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, whose return type
   * narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding for the included book list layout, built by that class's own bind from the
   * view found under booklibrary_book_list_view, not the raw view itself.
   */
  @NonNull
  public final BooklibraryuiBookListViewBinding booklibraryBookListView;

  @NonNull
  public final BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar;

  @NonNull
  public final ConstraintLayout booklibraryuiEditModeButtonContainer;

  @NonNull
  public final Button booklibraryuiEditModeDeleteButton;

  @NonNull
  public final Button booklibraryuiEditModeSelectAllButton;

  @NonNull
  public final FrameLayout booklibraryuiLibraryContent;

  @NonNull
  public final Button booklibraryuiLibraryEmptyButton;

  @NonNull
  public final LinearLayout booklibraryuiLibraryEmptyContainer;

  @NonNull
  public final TextView booklibraryuiLibraryEmptyDescription;

  /**
   * The loading spinner and loading error overlays are each held as their own binding, so callers
   * reach the overlays' inner views through these fields, not through this class.
   */
  @NonNull
  public final BooklibraryuiLoadingSpinnerOverlayBinding booklibraryuiLibraryLoading;

  @NonNull
  public final BooklibraryuiLoadingErrorOverlayBinding booklibraryuiLibraryLoadingError;

  /**
   * Private so that instances come only from bind, which passes only views it has found and
   * bindings built from them.
   */
  private BooklibraryuiFragmentLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull BooklibraryuiBookListViewBinding booklibraryBookListView,
      @NonNull BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar,
      @NonNull ConstraintLayout booklibraryuiEditModeButtonContainer,
      @NonNull Button booklibraryuiEditModeDeleteButton,
      @NonNull Button booklibraryuiEditModeSelectAllButton,
      @NonNull FrameLayout booklibraryuiLibraryContent, @NonNull Button booklibraryuiLibraryEmptyButton,
      @NonNull LinearLayout booklibraryuiLibraryEmptyContainer,
      @NonNull TextView booklibraryuiLibraryEmptyDescription,
      @NonNull BooklibraryuiLoadingSpinnerOverlayBinding booklibraryuiLibraryLoading,
      @NonNull BooklibraryuiLoadingErrorOverlayBinding booklibraryuiLibraryLoadingError) {
    this.rootView = rootView;
    this.booklibraryBookListView = booklibraryBookListView;
    this.booklibraryCustomActionBar = booklibraryCustomActionBar;
    this.booklibraryuiEditModeButtonContainer = booklibraryuiEditModeButtonContainer;
    this.booklibraryuiEditModeDeleteButton = booklibraryuiEditModeDeleteButton;
    this.booklibraryuiEditModeSelectAllButton = booklibraryuiEditModeSelectAllButton;
    this.booklibraryuiLibraryContent = booklibraryuiLibraryContent;
    this.booklibraryuiLibraryEmptyButton = booklibraryuiLibraryEmptyButton;
    this.booklibraryuiLibraryEmptyContainer = booklibraryuiLibraryEmptyContainer;
    this.booklibraryuiLibraryEmptyDescription = booklibraryuiLibraryEmptyDescription;
    this.booklibraryuiLibraryLoading = booklibraryuiLibraryLoading;
    this.booklibraryuiLibraryLoadingError = booklibraryuiLibraryLoadingError;
  }

  /**
   * Returns the same LinearLayout that bind received and cast once at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BooklibraryuiFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the library layout and binds it. When attachToParent is true, parent must be
   * non-null, because parent.addView is then called on it.
   */
  @NonNull
  public static BooklibraryuiFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. inflate then returns the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.booklibraryui_fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a layout that lacks any required id fails here, before
    // the caller ever receives a binding.
    return bind(root);
  }

  /**
   * Looks up all ten required views beneath rootView. rootView itself must be a LinearLayout, or
   * the cast at construction throws ClassCastException.
   */
  @NonNull
  public static BooklibraryuiFragmentLibraryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    // A failed lookup breaks out of this labeled block. That skips the return and falls through to
    // the exception below, with id still holding the id of the failed lookup.
    missingId: {
      id = R.id.booklibrary_book_list_view;
      View booklibraryBookListView = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryBookListView == null) {
        break missingId;
      }
      // Wraps an included layout as soon as it is found. Because lookups run in order, if both the
      // delete button and the empty description were missing, only the delete button would be
      // reported.
      BooklibraryuiBookListViewBinding binding_booklibraryBookListView = BooklibraryuiBookListViewBinding.bind(booklibraryBookListView);

      id = R.id.booklibrary_custom_action_bar;
      View booklibraryCustomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryCustomActionBar == null) {
        break missingId;
      }
      BooklibraryuiCustomActionBarBinding binding_booklibraryCustomActionBar = BooklibraryuiCustomActionBarBinding.bind(booklibraryCustomActionBar);

      id = R.id.booklibraryui_edit_mode_button_container;
      // The generic result is cast on assignment to the typed local. A view that has this id but a
      // different class throws ClassCastException here, not the missing-view error.
      ConstraintLayout booklibraryuiEditModeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiEditModeButtonContainer == null) {
        break missingId;
      }

      id = R.id.booklibraryui_edit_mode_delete_button;
      Button booklibraryuiEditModeDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiEditModeDeleteButton == null) {
        break missingId;
      }

      id = R.id.booklibraryui_edit_mode_select_all_button;
      Button booklibraryuiEditModeSelectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiEditModeSelectAllButton == null) {
        break missingId;
      }

      id = R.id.booklibraryuiLibraryContent;
      FrameLayout booklibraryuiLibraryContent = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiLibraryContent == null) {
        break missingId;
      }

      id = R.id.booklibraryuiLibraryEmptyButton;
      Button booklibraryuiLibraryEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiLibraryEmptyButton == null) {
        break missingId;
      }

      id = R.id.booklibraryuiLibraryEmptyContainer;
      LinearLayout booklibraryuiLibraryEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiLibraryEmptyContainer == null) {
        break missingId;
      }

      id = R.id.booklibraryuiLibraryEmptyDescription;
      TextView booklibraryuiLibraryEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiLibraryEmptyDescription == null) {
        break missingId;
      }

      id = R.id.booklibraryuiLibraryLoading;
      View booklibraryuiLibraryLoading = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiLibraryLoading == null) {
        break missingId;
      }
      BooklibraryuiLoadingSpinnerOverlayBinding binding_booklibraryuiLibraryLoading = BooklibraryuiLoadingSpinnerOverlayBinding.bind(booklibraryuiLibraryLoading);

      id = R.id.booklibraryuiLibraryLoadingError;
      View booklibraryuiLibraryLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiLibraryLoadingError == null) {
        break missingId;
      }
      BooklibraryuiLoadingErrorOverlayBinding binding_booklibraryuiLibraryLoadingError = BooklibraryuiLoadingErrorOverlayBinding.bind(booklibraryuiLibraryLoadingError);

      // Reached only when all ten lookups succeeded. The root cast and every reference stay fixed
      // for the life of the instance.
      return new BooklibraryuiFragmentLibraryBinding((LinearLayout) rootView,
          binding_booklibraryBookListView, binding_booklibraryCustomActionBar,
          booklibraryuiEditModeButtonContainer, booklibraryuiEditModeDeleteButton,
          booklibraryuiEditModeSelectAllButton, booklibraryuiLibraryContent,
          booklibraryuiLibraryEmptyButton, booklibraryuiLibraryEmptyContainer,
          booklibraryuiLibraryEmptyDescription, binding_booklibraryuiLibraryLoading,
          binding_booklibraryuiLibraryLoadingError);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a missing action bar gives a message ending in id/booklibrary_custom_action_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the required reference would otherwise be null. It
    // propagates out of bind and through either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
