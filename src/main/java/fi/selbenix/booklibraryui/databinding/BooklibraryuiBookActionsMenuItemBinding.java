/*
 * Binds one book actions menu entry: a LinearLayout root with an icon ImageView and a title
 * TextView. The inflate overloads inflate the entry layout, optionally add it to a parent, and
 * delegate to bind, which finds both children or throws a NullPointerException naming the first
 * absent ID.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiBookActionsMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView booklibraryuiBookActionsMenuItemIcon;

  @NonNull
  public final TextView booklibraryuiBookActionsMenuItemTitle;

  private BooklibraryuiBookActionsMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView booklibraryuiBookActionsMenuItemIcon,
      @NonNull TextView booklibraryuiBookActionsMenuItemTitle) {
    this.rootView = rootView;
    this.booklibraryuiBookActionsMenuItemIcon = booklibraryuiBookActionsMenuItemIcon;
    this.booklibraryuiBookActionsMenuItemTitle = booklibraryuiBookActionsMenuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiBookActionsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiBookActionsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply only layout parameters, and the code adds the view
    // itself afterwards; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.booklibraryui_book_actions_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiBookActionsMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is searched before the title, so with both missing the message names the icon's ID;
    // a break leaves id at the failed lookup.
    missingId: {
      id = R.id.booklibraryui_book_actions_menu_item_icon;
      ImageView booklibraryuiBookActionsMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiBookActionsMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.booklibraryui_book_actions_menu_item_title;
      TextView booklibraryuiBookActionsMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiBookActionsMenuItemTitle == null) {
        break missingId;
      }

      return new BooklibraryuiBookActionsMenuItemBinding((LinearLayout) rootView,
          booklibraryuiBookActionsMenuItemIcon, booklibraryuiBookActionsMenuItemTitle);
    }
    // Converts the numeric ID left by the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
