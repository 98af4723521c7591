/*
 * Holds typed references to the views of the playlist action bar layout: the back button, the
 * nested title, and the cancel and edit text views. Both inflate overloads inflate the layout and
 * end in bind, and bind can also take a root inflated elsewhere. bind checks every required child
 * and builds one instance whose final fields never change, wrapping the title in its own
 * BooklibraryuiActionBarTitleBinding.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiActionBarPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout booklibraryActionBarPlaylist;

  /**
   * Wraps the title child found under the root, so its TextView is reached through that binding's
   * getRoot.
   */
  @NonNull
  public final BooklibraryuiActionBarTitleBinding booklibraryActionBarTitle;

  @NonNull
  public final TextView booklibraryuiActionBarPlaylistCancelButton;

  @NonNull
  public final TextView booklibraryuiActionBarPlaylistEditButton;

  private BooklibraryuiActionBarPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout booklibraryActionBarPlaylist,
      @NonNull BooklibraryuiActionBarTitleBinding booklibraryActionBarTitle,
      @NonNull TextView booklibraryuiActionBarPlaylistCancelButton,
      @NonNull TextView booklibraryuiActionBarPlaylistEditButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.booklibraryActionBarPlaylist = booklibraryActionBarPlaylist;
    this.booklibraryActionBarTitle = booklibraryActionBarTitle;
    this.booklibraryuiActionBarPlaylistCancelButton = booklibraryuiActionBarPlaylistCancelButton;
    this.booklibraryuiActionBarPlaylistEditButton = booklibraryuiActionBarPlaylistEditButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiActionBarPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiActionBarPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so a given parent only supplies layout parameters, then
    // adds the view by hand so the inflated root, not the parent, goes to bind. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.booklibraryui_action_bar_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiActionBarPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched, so
    // the message names the first missing view; e.g. back button found but title absent gives
    // booklibrary_action_bar_title.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before the later lookups run.
      LinearLayout booklibraryActionBarPlaylist = (LinearLayout) rootView;

      id = R.id.booklibrary_action_bar_title;
      View booklibraryActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryActionBarTitle == null) {
        break missingId;
      }
      BooklibraryuiActionBarTitleBinding booklibraryActionBarTitleBinding = BooklibraryuiActionBarTitleBinding.bind(booklibraryActionBarTitle);

      id = R.id.booklibraryui_action_bar_playlist_cancel_button;
      TextView booklibraryuiActionBarPlaylistCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiActionBarPlaylistCancelButton == null) {
        break missingId;
      }

      id = R.id.booklibraryui_action_bar_playlist_edit_button;
      TextView booklibraryuiActionBarPlaylistEditButton = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiActionBarPlaylistEditButton == null) {
        break missingId;
      }

      return new BooklibraryuiActionBarPlaylistBinding((LinearLayout) rootView, backButton,
          booklibraryActionBarPlaylist, booklibraryActionBarTitleBinding,
          booklibraryuiActionBarPlaylistCancelButton, booklibraryuiActionBarPlaylistEditButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
