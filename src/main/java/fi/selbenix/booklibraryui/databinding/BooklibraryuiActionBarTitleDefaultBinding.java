/*
 * Binds the default action bar title layout: a LinearLayout root holding a back button and a
 * nested title view. Both inflate overloads feed bind, which looks up the two children in order,
 * wraps the title in BooklibraryuiActionBarTitleBinding and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiActionBarTitleDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Nested binding built from the child with ID booklibraryui_action_bar_title, whose root is the
   * title TextView.
   */
  @NonNull
  public final BooklibraryuiActionBarTitleBinding booklibraryuiActionBarTitle;

  private BooklibraryuiActionBarTitleDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull BooklibraryuiActionBarTitleBinding booklibraryuiActionBarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.booklibraryuiActionBarTitle = booklibraryuiActionBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiActionBarTitleDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiActionBarTitleDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here, and adding happens on the next
    // lines; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.booklibraryui_action_bar_title_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiActionBarTitleDefaultBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the ID just searched and jumps past the return; with the back
    // button present and the title absent, the message names booklibraryui_action_bar_title.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.booklibraryui_action_bar_title;
      View booklibraryuiActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiActionBarTitle == null) {
        break missingId;
      }
      BooklibraryuiActionBarTitleBinding booklibraryuiActionBarTitleBinding = BooklibraryuiActionBarTitleBinding.bind(booklibraryuiActionBarTitle);

      return new BooklibraryuiActionBarTitleDefaultBinding((LinearLayout) rootView, backButton,
          booklibraryuiActionBarTitleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
