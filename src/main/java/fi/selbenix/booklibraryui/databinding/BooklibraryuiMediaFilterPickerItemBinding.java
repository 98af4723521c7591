/*
 * Binds one item of the media filter picker: a FrameLayout root with a label text, a count text,
 * an icon, an arrow image, and top and bottom divider layouts. bind checks each child by ID in
 * order and throws at the first absent one, naming it; when all are present it returns a holder
 * whose fields are all non-null. The root is exposed both through getRoot and through a public
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiMediaFilterPickerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView booklibraryuiFilterItem;

  @NonNull
  public final TextView booklibraryuiFilterItemCount;

  @NonNull
  public final LinearLayout booklibraryuiFilterItemDivider;

  @NonNull
  public final ImageView booklibraryuiFilterItemIcon;

  @NonNull
  public final LinearLayout booklibraryuiFilterItemTopDivider;

  /**
   * Refers to the root itself, assigned in bind from a cast rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout booklibraryuiMediaFilterPickerItem;

  @NonNull
  public final ImageView filterItemArrow;

  private BooklibraryuiMediaFilterPickerItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView booklibraryuiFilterItem, @NonNull TextView booklibraryuiFilterItemCount,
      @NonNull LinearLayout booklibraryuiFilterItemDivider,
      @NonNull ImageView booklibraryuiFilterItemIcon,
      @NonNull LinearLayout booklibraryuiFilterItemTopDivider,
      @NonNull FrameLayout booklibraryuiMediaFilterPickerItem, @NonNull ImageView filterItemArrow) {
    this.rootView = rootView;
    this.booklibraryuiFilterItem = booklibraryuiFilterItem;
    this.booklibraryuiFilterItemCount = booklibraryuiFilterItemCount;
    this.booklibraryuiFilterItemDivider = booklibraryuiFilterItemDivider;
    this.booklibraryuiFilterItemIcon = booklibraryuiFilterItemIcon;
    this.booklibraryuiFilterItemTopDivider = booklibraryuiFilterItemTopDivider;
    this.booklibraryuiMediaFilterPickerItem = booklibraryuiMediaFilterPickerItem;
    this.filterItemArrow = filterItemArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiMediaFilterPickerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiMediaFilterPickerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters, so bind always sees the
    // item's FrameLayout root.
    View root = inflater.inflate(R.layout.booklibraryui_media_filter_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiMediaFilterPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child the break skips the constructor call and leaves id at the ID that failed,
    // which the message after the block reports.
    missingId: {
      id = R.id.booklibraryuiFilterItem;
      TextView booklibraryuiFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiFilterItem == null) {
        break missingId;
      }

      id = R.id.booklibraryuiFilterItemCount;
      TextView booklibraryuiFilterItemCount = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiFilterItemCount == null) {
        break missingId;
      }

      // IDs mix camelCase and snake_case names, so each lookup must use the exact constant
      // declared for the layout.
      id = R.id.booklibraryui_filter_item_divider;
      LinearLayout booklibraryuiFilterItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiFilterItemDivider == null) {
        break missingId;
      }

      id = R.id.booklibraryuiFilterItemIcon;
      ImageView booklibraryuiFilterItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiFilterItemIcon == null) {
        break missingId;
      }

      id = R.id.booklibraryui_filter_item_top_divider;
      LinearLayout booklibraryuiFilterItemTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiFilterItemTopDivider == null) {
        break missingId;
      }

      // No check is needed here because the root was passed in non-null; a root that is not a
      // FrameLayout fails with ClassCastException.
      FrameLayout booklibraryuiMediaFilterPickerItem = (FrameLayout) rootView;

      // Checked last, so when the arrow and an earlier child are both missing, the earlier one is
      // named in the exception.
      id = R.id.filterItemArrow;
      ImageView filterItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterItemArrow == null) {
        break missingId;
      }

      return new BooklibraryuiMediaFilterPickerItemBinding((FrameLayout) rootView,
          booklibraryuiFilterItem, booklibraryuiFilterItemCount, booklibraryuiFilterItemDivider,
          booklibraryuiFilterItemIcon, booklibraryuiFilterItemTopDivider,
          booklibraryuiMediaFilterPickerItem, filterItemArrow);
    }
    // For example, if only the arrow is missing, id still holds R.id.filterItemArrow and the
    // message ends with that resource's full name, whose entry is filterItemArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
