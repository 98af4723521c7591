/*
 * Binds the overlay shown over a book cover: a LinearLayout root with a description and a title
 * TextView. The container field is the root itself rather than a looked-up child, so only two IDs
 * are checked. bind returns one binding with both texts found, or throws a NullPointerException
 * naming the first missing ID.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiBookCoverOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, but public, while rootView is private and reached through getRoot.
   */
  @NonNull
  public final LinearLayout booklibraryuiBookListItemCoverOverlayContainer;

  @NonNull
  public final TextView booklibraryuiBookListItemCoverOverlayDescription;

  @NonNull
  public final TextView booklibraryuiBookListItemCoverOverlayTitle;

  private BooklibraryuiBookCoverOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout booklibraryuiBookListItemCoverOverlayContainer,
      @NonNull TextView booklibraryuiBookListItemCoverOverlayDescription,
      @NonNull TextView booklibraryuiBookListItemCoverOverlayTitle) {
    this.rootView = rootView;
    this.booklibraryuiBookListItemCoverOverlayContainer = booklibraryuiBookListItemCoverOverlayContainer;
    this.booklibraryuiBookListItemCoverOverlayDescription = booklibraryuiBookListItemCoverOverlayDescription;
    this.booklibraryuiBookListItemCoverOverlayTitle = booklibraryuiBookListItemCoverOverlayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiBookCoverOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiBookCoverOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set only layout parameters; the optional addView
    // then attaches the overlay, and fails with NullPointerException if the flag is true but the
    // parent is null.
    View root = inflater.inflate(R.layout.booklibraryui_book_cover_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiBookCoverOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of the wrong type throws ClassCastException and
      // never reaches the missing-ID message.
      LinearLayout booklibraryuiBookListItemCoverOverlayContainer = (LinearLayout) rootView;

      // The description is searched first, so if both are absent the message names
      // booklibraryuiBookListItemCoverOverlayDescription.
      id = R.id.booklibraryuiBookListItemCoverOverlayDescription;
      TextView booklibraryuiBookListItemCoverOverlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiBookListItemCoverOverlayDescription == null) {
        break missingId;
      }

      id = R.id.booklibraryuiBookListItemCoverOverlayTitle;
      TextView booklibraryuiBookListItemCoverOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiBookListItemCoverOverlayTitle == null) {
        break missingId;
      }

      return new BooklibraryuiBookCoverOverlayBinding((LinearLayout) rootView,
          booklibraryuiBookListItemCoverOverlayContainer,
          booklibraryuiBookListItemCoverOverlayDescription,
          booklibraryuiBookListItemCoverOverlayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
