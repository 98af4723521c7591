/*
 * Binds one add-to-playlist list row: a ConstraintLayout root holding a cover image, a cover
 * container, a title and two divider layouts. The inflate overloads inflate the row layout and
 * hand its root to bind. bind looks up the five children in a fixed order and either returns one
 * binding holding all of them or throws a NullPointerException naming the first child it could not
 * find. The fields are final, so a binding keeps the same view references for its whole life.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiAddToPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView booklibraryuiAddToPlaylistItemCover;

  /**
   * Found by its own lookup under the root, independently of the cover image field.
   */
  @NonNull
  public final FrameLayout booklibraryuiAddToPlaylistItemCoverContainer;

  @NonNull
  public final LinearLayout booklibraryuiAddToPlaylistItemDivider;

  @NonNull
  public final TextView booklibraryuiAddToPlaylistItemTitle;

  @NonNull
  public final LinearLayout booklibraryuiAddToPlaylistItemTopDivider;

  private BooklibraryuiAddToPlaylistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView booklibraryuiAddToPlaylistItemCover,
      @NonNull FrameLayout booklibraryuiAddToPlaylistItemCoverContainer,
      @NonNull LinearLayout booklibraryuiAddToPlaylistItemDivider,
      @NonNull TextView booklibraryuiAddToPlaylistItemTitle,
      @NonNull LinearLayout booklibraryuiAddToPlaylistItemTopDivider) {
    this.rootView = rootView;
    this.booklibraryuiAddToPlaylistItemCover = booklibraryuiAddToPlaylistItemCover;
    this.booklibraryuiAddToPlaylistItemCoverContainer = booklibraryuiAddToPlaylistItemCoverContainer;
    this.booklibraryuiAddToPlaylistItemDivider = booklibraryuiAddToPlaylistItemDivider;
    this.booklibraryuiAddToPlaylistItemTitle = booklibraryuiAddToPlaylistItemTitle;
    this.booklibraryuiAddToPlaylistItemTopDivider = booklibraryuiAddToPlaylistItemTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiAddToPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiAddToPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout parameters, and the explicit addView
    // keeps the inflated row, not the parent, as the value passed to bind. Passing true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.booklibraryui_add_to_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiAddToPlaylistItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cover, container, divider, title, top divider, and the first null
    // breaks out with id still pointing at it; if the cover is found but the container is missing,
    // the message names booklibraryui_add_to_playlist_item_cover_container and the last three are
    // never searched.
    missingId: {
      id = R.id.booklibraryui_add_to_playlist_item_cover;
      ImageView booklibraryuiAddToPlaylistItemCover = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiAddToPlaylistItemCover == null) {
        break missingId;
      }

      id = R.id.booklibraryui_add_to_playlist_item_cover_container;
      FrameLayout booklibraryuiAddToPlaylistItemCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiAddToPlaylistItemCoverContainer == null) {
        break missingId;
      }

      id = R.id.booklibraryui_add_to_playlist_item_divider;
      LinearLayout booklibraryuiAddToPlaylistItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiAddToPlaylistItemDivider == null) {
        break missingId;
      }

      id = R.id.booklibraryui_add_to_playlist_item_title;
      TextView booklibraryuiAddToPlaylistItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiAddToPlaylistItemTitle == null) {
        break missingId;
      }

      id = R.id.booklibraryui_add_to_playlist_item_top_divider;
      LinearLayout booklibraryuiAddToPlaylistItemTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiAddToPlaylistItemTopDivider == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new BooklibraryuiAddToPlaylistItemBinding((ConstraintLayout) rootView,
          booklibraryuiAddToPlaylistItemCover, booklibraryuiAddToPlaylistItemCoverContainer,
          booklibraryuiAddToPlaylistItemDivider, booklibraryuiAddToPlaylistItemTitle,
          booklibraryuiAddToPlaylistItemTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
