/*
 * Wraps the custom action bar layout in a typed binding whose inflate methods create the layout
 * and whose bind checks that its required views exist. The nested top tab bar padding view is
 * itself wrapped in its own binding type, so callers reach the nested layout through one object.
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

public final class BooklibraryuiCustomActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout booklibraryuiCustomActionBar;

  @NonNull
  public final LinearLayout booklibraryuiCustomActionBarContainer;

  /**
   * Holds a binding object instead of a view, because the padding is a nested layout with a
   * binding type of its own.
   */
  @NonNull
  public final BooklibraryuiTopTabBarPaddingBinding booklibraryuiTopTabBarPadding;

  private BooklibraryuiCustomActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout booklibraryuiCustomActionBar,
      @NonNull LinearLayout booklibraryuiCustomActionBarContainer,
      @NonNull BooklibraryuiTopTabBarPaddingBinding booklibraryuiTopTabBarPadding) {
    this.rootView = rootView;
    this.booklibraryuiCustomActionBar = booklibraryuiCustomActionBar;
    this.booklibraryuiCustomActionBarContainer = booklibraryuiCustomActionBarContainer;
    this.booklibraryuiTopTabBarPadding = booklibraryuiTopTabBarPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiCustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiCustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booklibraryui_custom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiCustomActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.booklibraryui_custom_action_bar;
      LinearLayout booklibraryuiCustomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiCustomActionBar == null) {
        break missingId;
      }

      // No ID lookup for the container; the root itself is used, and the cast fails if the root is
      // not a LinearLayout.
      LinearLayout booklibraryuiCustomActionBarContainer = (LinearLayout) rootView;

      id = R.id.booklibraryui_top_tab_bar_padding;
      View booklibraryuiTopTabBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiTopTabBarPadding == null) {
        break missingId;
      }
      // Only reached after the padding view was found, so bind on the nested binding always
      // receives a non-null view.
      BooklibraryuiTopTabBarPaddingBinding binding_booklibraryuiTopTabBarPadding = BooklibraryuiTopTabBarPaddingBinding.bind(booklibraryuiTopTabBarPadding);

      return new BooklibraryuiCustomActionBarBinding((LinearLayout) rootView,
          booklibraryuiCustomActionBar, booklibraryuiCustomActionBarContainer,
          binding_booklibraryuiTopTabBarPadding);
    }
    // id still holds whichever of the two looked-up IDs was not found, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
