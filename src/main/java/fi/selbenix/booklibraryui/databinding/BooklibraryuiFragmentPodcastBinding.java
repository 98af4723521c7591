/*
 * Binds the podcast screen's LinearLayout-rooted layout to typed references: an action bar
 * binding, the loading spinner and loading error overlay bindings, and the RecyclerView that shows
 * the list. The inflate overloads build the podcast layout and pass its root to bind. bind
 * resolves the four views in declaration order, then either constructs the holder or throws with
 * the name of the first id that had no view. The two overlays use the same ids and overlay binding
 * classes as the library screen binding.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiFragmentPodcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar;

  /**
   * The spinner and error overlays are reached through their own bindings, whose inner views are
   * not repeated on this class.
   */
  @NonNull
  public final BooklibraryuiLoadingSpinnerOverlayBinding booklibraryuiLibraryLoading;

  @NonNull
  public final BooklibraryuiLoadingErrorOverlayBinding booklibraryuiLibraryLoadingError;

  @NonNull
  public final RecyclerView booklibraryuiPodcastRecyclerView;

  /**
   * Private; bind passes only views it found and the bindings built from them.
   */
  private BooklibraryuiFragmentPodcastBinding(@NonNull LinearLayout rootView,
      @NonNull BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar,
      @NonNull BooklibraryuiLoadingSpinnerOverlayBinding booklibraryuiLibraryLoading,
      @NonNull BooklibraryuiLoadingErrorOverlayBinding booklibraryuiLibraryLoadingError,
      @NonNull RecyclerView booklibraryuiPodcastRecyclerView) {
    this.rootView = rootView;
    this.booklibraryCustomActionBar = booklibraryCustomActionBar;
    this.booklibraryuiLibraryLoading = booklibraryuiLibraryLoading;
    this.booklibraryuiLibraryLoadingError = booklibraryuiLibraryLoadingError;
    this.booklibraryuiPodcastRecyclerView = booklibraryuiPodcastRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiFragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiFragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and returns the layout's own root, which is what bind expects.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.booklibraryui_fragment_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiFragmentPodcastBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    // Lookups run in the order action bar, spinner, error overlay, recycler view. The first null
    // ends the block, with id pointing at that view.
    missingId: {
      id = R.id.booklibrary_custom_action_bar;
      View booklibraryCustomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryCustomActionBar == null) {
        break missingId;
      }
      BooklibraryuiCustomActionBarBinding binding_booklibraryCustomActionBar = BooklibraryuiCustomActionBarBinding.bind(booklibraryCustomActionBar);

      id = R.id.booklibraryuiLibraryLoading;
      View booklibraryuiLibraryLoading = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiLibraryLoading == null) {
        break missingId;
      }
      // Each overlay is wrapped right after its own lookup, so every nested binding is built from
      // the view just found under its id.
      BooklibraryuiLoadingSpinnerOverlayBinding binding_booklibraryuiLibraryLoading = BooklibraryuiLoadingSpinnerOverlayBinding.bind(booklibraryuiLibraryLoading);

      id = R.id.booklibraryuiLibraryLoadingError;
      View booklibraryuiLibraryLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiLibraryLoadingError == null) {
        break missingId;
      }
      BooklibraryuiLoadingErrorOverlayBinding binding_booklibraryuiLibraryLoadingError = BooklibraryuiLoadingErrorOverlayBinding.bind(booklibraryuiLibraryLoadingError);

      id = R.id.booklibraryui_podcast_recycler_view;
      // The typed assignment casts the found view. A view with this id that is not a RecyclerView
      // throws ClassCastException here, not the missing-view error.
      RecyclerView booklibraryuiPodcastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiPodcastRecyclerView == null) {
        break missingId;
      }

      return new BooklibraryuiFragmentPodcastBinding((LinearLayout) rootView,
          binding_booklibraryCustomActionBar, binding_booklibraryuiLibraryLoading,
          binding_booklibraryuiLibraryLoadingError, booklibraryuiPodcastRecyclerView);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
