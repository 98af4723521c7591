/*
 * Binds the search screen's LinearLayout-rooted layout to typed references: the search input, the
 * no-results text, and bindings for the book list, action bar, initial background and book-type
 * segmented control. The inflate overloads inflate the search layout and hand its root to bind.
 * bind resolves the six views in a fixed order and wraps the four included layouts in their
 * binding classes. It returns the holder only when every lookup succeeds and otherwise throws,
 * naming the first missing id. The book list and action bar ids match those the library screen
 * binding uses.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BooklibraryuiBookListViewBinding booklibraryBookListView;

  @NonNull
  public final BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar;

  /**
   * Binding for the included layout found under booklibrary_search_initial_background.
   */
  @NonNull
  public final BooklibraryuiSearchInitialBackgroundBinding booklibrarySearchInitialBackground;

  @NonNull
  public final TextView booklibraryuiSearchNoResults;

  /**
   * Binding for the book-type segmented control included under fragmentSearchBookType. Its buttons
   * are reached through this field, not looked up here.
   */
  @NonNull
  public final BooklibraryuiSegmentedControlBookTypeBinding fragmentSearchBookType;

  @NonNull
  public final SearchView fragmentSearchSearchView;

  /**
   * Private; only bind calls it, with all six references already resolved.
   */
  private BooklibraryuiFragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull BooklibraryuiBookListViewBinding booklibraryBookListView,
      @NonNull BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar,
      @NonNull BooklibraryuiSearchInitialBackgroundBinding booklibrarySearchInitialBackground,
      @NonNull TextView booklibraryuiSearchNoResults,
      @NonNull BooklibraryuiSegmentedControlBookTypeBinding fragmentSearchBookType,
      @NonNull SearchView fragmentSearchSearchView) {
    this.rootView = rootView;
    this.booklibraryBookListView = booklibraryBookListView;
    this.booklibraryCustomActionBar = booklibraryCustomActionBar;
    this.booklibrarySearchInitialBackground = booklibrarySearchInitialBackground;
    this.booklibraryuiSearchNoResults = booklibraryuiSearchNoResults;
    this.fragmentSearchBookType = fragmentSearchBookType;
    this.fragmentSearchSearchView = fragmentSearchSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no parent-derived layout params, and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind. Attachment happens
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.booklibraryui_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiFragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    // Lookup order is book list, action bar, initial background, no-results text, book type,
    // search view. For example, if only the search view is missing, the first five succeed and the
    // block breaks with id set to fragmentSearchSearchView.
    missingId: {
      id = R.id.booklibrary_book_list_view;
      View booklibraryBookListView = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryBookListView == null) {
        break missingId;
      }
      BooklibraryuiBookListViewBinding binding_booklibraryBookListView = BooklibraryuiBookListViewBinding.bind(booklibraryBookListView);

      id = R.id.booklibrary_custom_action_bar;
      View booklibraryCustomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryCustomActionBar == null) {
        break missingId;
      }
      BooklibraryuiCustomActionBarBinding binding_booklibraryCustomActionBar = BooklibraryuiCustomActionBarBinding.bind(booklibraryCustomActionBar);

      id = R.id.booklibrary_search_initial_background;
      View booklibrarySearchInitialBackground = ViewBindings.findChildViewById(rootView, id);
      if (booklibrarySearchInitialBackground == null) {
        break missingId;
      }
      BooklibraryuiSearchInitialBackgroundBinding binding_booklibrarySearchInitialBackground = BooklibraryuiSearchInitialBackgroundBinding.bind(booklibrarySearchInitialBackground);

      id = R.id.booklibraryui_search_no_results;
      // The typed assignment casts to TextView. A view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      TextView booklibraryuiSearchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiSearchNoResults == null) {
        break missingId;
      }

      id = R.id.fragmentSearchBookType;
      View fragmentSearchBookType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchBookType == null) {
        break missingId;
      }
      BooklibraryuiSegmentedControlBookTypeBinding binding_fragmentSearchBookType = BooklibraryuiSegmentedControlBookTypeBinding.bind(fragmentSearchBookType);

      id = R.id.fragmentSearchSearchView;
      // The field type is androidx.appcompat's SearchView. A framework android.widget.SearchView
      // with this id would fail this cast.
      SearchView fragmentSearchSearchView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchSearchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Every reference is final from
      // here on.
      return new BooklibraryuiFragmentSearchBinding((LinearLayout) rootView,
          binding_booklibraryBookListView, binding_booklibraryCustomActionBar,
          binding_booklibrarySearchInitialBackground, booklibraryuiSearchNoResults,
          binding_fragmentSearchBookType, fragmentSearchSearchView);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
