/*
 * Binds the featured action bar title layout: a LinearLayout root holding a nested title and an
 * ImageView. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * title first and wraps it at once, then finds the image, so each instance it returns has all
 * three references set.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiActionBarTitleFeaturedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BooklibraryuiActionBarTitleBinding booklibraryuiActionBarTitle;

  @NonNull
  public final ImageView imageView;

  private BooklibraryuiActionBarTitleFeaturedBinding(@NonNull LinearLayout rootView,
      @NonNull BooklibraryuiActionBarTitleBinding booklibraryuiActionBarTitle,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.booklibraryuiActionBarTitle = booklibraryuiActionBarTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiActionBarTitleFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiActionBarTitleFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booklibraryui_action_bar_title_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiActionBarTitleFeaturedBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id set to that lookup's ID; e.g. a title that is found
    // with a missing image yields a message naming imageView.
    missingId: {
      id = R.id.booklibraryui_action_bar_title;
      View booklibraryuiActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiActionBarTitle == null) {
        break missingId;
      }
      // Wrapping happens before the image lookup, so a title child that is not a TextView throws
      // ClassCastException even when the image is missing.
      BooklibraryuiActionBarTitleBinding booklibraryuiActionBarTitleBinding = BooklibraryuiActionBarTitleBinding.bind(booklibraryuiActionBarTitle);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than a missing-ID message.
      return new BooklibraryuiActionBarTitleFeaturedBinding((LinearLayout) rootView,
          booklibraryuiActionBarTitleBinding, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
