/*
 * Binds the add-to-playlist screen, a LinearLayout root holding a custom action bar and a
 * RecyclerView. bind finds the action bar's view by id and wraps it in its own binding class, then
 * finds the recycler view. If either view is absent, it throws with the id's resource name.
 * Callers reach the action bar's child views through the nested binding field rather than through
 * direct view references.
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

/**
 * A view binding for the layout booklibraryui_fragment_add_to_playlist
 */
public final class BooklibraryuiFragmentAddToPlaylistBinding
  implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; it is created inside bind from the view found under the
   * action-bar id.
   */
  @NonNull
  public final BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar;

  @NonNull
  public final RecyclerView booklibraryuiAddToPlaylistRecyclerView;

  private BooklibraryuiFragmentAddToPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar,
      @NonNull RecyclerView booklibraryuiAddToPlaylistRecyclerView) {
    this.rootView = rootView;
    this.booklibraryCustomActionBar = booklibraryCustomActionBar;
    this.booklibraryuiAddToPlaylistRecyclerView = booklibraryuiAddToPlaylistRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiFragmentAddToPlaylistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiFragmentAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives this layout's root. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.booklibraryui_fragment_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiFragmentAddToPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.booklibrary_custom_action_bar;
      // Looked up as a plain View; handling its specific type is left to the nested binding class.
      View booklibraryCustomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryCustomActionBar == null) {
        break missingId;
      }
      // The action bar is wrapped as soon as it is found, before the recycler view lookup.
      BooklibraryuiCustomActionBarBinding binding_booklibraryCustomActionBar = BooklibraryuiCustomActionBarBinding.bind(booklibraryCustomActionBar);

      id = R.id.booklibraryui_add_to_playlist_recycler_view;
      RecyclerView booklibraryuiAddToPlaylistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiAddToPlaylistRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new BooklibraryuiFragmentAddToPlaylistBinding((LinearLayout) rootView,
          binding_booklibraryCustomActionBar, booklibraryuiAddToPlaylistRecyclerView);
    }
    // id still holds whichever of the two lookups returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
