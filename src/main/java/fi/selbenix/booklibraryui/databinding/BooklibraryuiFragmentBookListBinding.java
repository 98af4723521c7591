/*
 * Wraps the book list layout in an object holding the bindings of its three included sub-layouts.
 * inflate creates the tree and passes its root to bind. bind finds each included layout's root,
 * binds it through that layout's own binding class, and builds the instance only if all three were
 * found. The root itself comes back from getRoot as a LinearLayout.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

/**
 * Every public field here is a nested binding rather than a view, so the views inside the
 * sub-layouts are reached one level down.
 */
public final class BooklibraryuiFragmentBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BooklibraryuiBookListViewBinding booklibraryBookListView;

  @NonNull
  public final BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar;

  @NonNull
  public final BooklibraryuiSegmentedControlBookTypeBinding fragmentLibraryBookType;

  /**
   * The constructor is private, so bind is the only way in, and bind passes only non-null nested
   * bindings.
   */
  private BooklibraryuiFragmentBookListBinding(@NonNull LinearLayout rootView,
      @NonNull BooklibraryuiBookListViewBinding booklibraryBookListView,
      @NonNull BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar,
      @NonNull BooklibraryuiSegmentedControlBookTypeBinding fragmentLibraryBookType) {
    this.rootView = rootView;
    this.booklibraryBookListView = booklibraryBookListView;
    this.booklibraryCustomActionBar = booklibraryCustomActionBar;
    this.fragmentLibraryBookType = fragmentLibraryBookType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiFragmentBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiFragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. When attachToParent is true, the root
    // is added to parent below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.booklibraryui_fragment_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiFragmentBookListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the lookup that failed, which is the value the error message below
    // reports.
    missingId: {
      id = R.id.booklibrary_book_list_view;
      View booklibraryBookListView = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryBookListView == null) {
        break missingId;
      }
      // Binding happens right after each lookup. If the nested bind throws, the exception
      // propagates unchanged, before the later IDs are checked.
      BooklibraryuiBookListViewBinding binding_booklibraryBookListView = BooklibraryuiBookListViewBinding.bind(booklibraryBookListView);

      id = R.id.booklibrary_custom_action_bar;
      View booklibraryCustomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryCustomActionBar == null) {
        break missingId;
      }
      BooklibraryuiCustomActionBarBinding binding_booklibraryCustomActionBar = BooklibraryuiCustomActionBarBinding.bind(booklibraryCustomActionBar);

      id = R.id.fragmentLibraryBookType;
      View fragmentLibraryBookType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLibraryBookType == null) {
        break missingId;
      }
      BooklibraryuiSegmentedControlBookTypeBinding binding_fragmentLibraryBookType = BooklibraryuiSegmentedControlBookTypeBinding.bind(fragmentLibraryBookType);

      // The root is cast to LinearLayout only once all three lookups succeed, so the layout's root
      // element must be a LinearLayout.
      return new BooklibraryuiFragmentBookListBinding((LinearLayout) rootView,
          binding_booklibraryBookListView, binding_booklibraryCustomActionBar,
          binding_fragmentLibraryBookType);
    }
    // Example: if fragmentLibraryBookType is missing, the two earlier lookups succeed, and the
    // message names that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
