/*
 * Wraps a category list row whose root is a FrameLayout holding a title TextView, an icon and an
 * arrow ImageView, and two divider containers, one of them a top divider. inflate creates the row
 * and passes it to bind, or callers bind an existing view. bind finds the five children in a fixed
 * order and throws naming the first absent one, so a returned instance has all fields set.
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

@SuppressWarnings("checkstyle:all")
public final class BooklibraryuiCategoryListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout booklibraryuiCategoryListItemDivider;

    @NonNull
    public final ImageView booklibraryuiCategoryListItemIcon;

    @NonNull
    public final LinearLayout booklibraryuiCategoryListItemTopDivider;

    @NonNull
    public final TextView categoryListItem;

    @NonNull
    public final ImageView categoryListItemArrow;

    /**
     * Private, so the only route to an instance is bind. The arguments are positional and two
     * pairs share a type, so their order must match the call in bind.
     */
    private BooklibraryuiCategoryListItemBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout booklibraryuiCategoryListItemDivider,
            @NonNull ImageView booklibraryuiCategoryListItemIcon,
            @NonNull LinearLayout booklibraryuiCategoryListItemTopDivider,
            @NonNull TextView categoryListItem, @NonNull ImageView categoryListItemArrow) {
        this.rootView = rootView;
        this.booklibraryuiCategoryListItemDivider = booklibraryuiCategoryListItemDivider;
        this.booklibraryuiCategoryListItemIcon = booklibraryuiCategoryListItemIcon;
        this.booklibraryuiCategoryListItemTopDivider = booklibraryuiCategoryListItemTopDivider;
        this.categoryListItem = categoryListItem;
        this.categoryListItemArrow = categoryListItemArrow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BooklibraryuiCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the row is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BooklibraryuiCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the row is added only once, by addView below. With attachToParent
        // true, parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.booklibraryui_category_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BooklibraryuiCategoryListItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // The layout mixes underscore ids and camelCase ids, so a field name does not always
            // match its id; the error message reports the id as written in the layout.
            id = R.id.booklibraryui_category_list_item_divider;
            LinearLayout booklibraryuiCategoryListItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiCategoryListItemDivider == null) {
                break missingId;
            }

            id = R.id.booklibraryuiCategoryListItemIcon;
            ImageView booklibraryuiCategoryListItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiCategoryListItemIcon == null) {
                break missingId;
            }

            id = R.id.booklibraryui_category_list_item_top_divider;
            LinearLayout booklibraryuiCategoryListItemTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiCategoryListItemTopDivider == null) {
                break missingId;
            }

            id = R.id.categoryListItem;
            TextView categoryListItem = ViewBindings.findChildViewById(rootView, id);
            if (categoryListItem == null) {
                break missingId;
            }

            id = R.id.categoryListItemArrow;
            ImageView categoryListItemArrow = ViewBindings.findChildViewById(rootView, id);
            if (categoryListItemArrow == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root passed to bind is not a FrameLayout.
            return new BooklibraryuiCategoryListItemBinding((FrameLayout) rootView,
                    booklibraryuiCategoryListItemDivider, booklibraryuiCategoryListItemIcon,
                    booklibraryuiCategoryListItemTopDivider, categoryListItem, categoryListItemArrow);
        }
        // Reached only by a break, with id naming the failed view, for example a name ending in
        // id/categoryListItemArrow when only the arrow is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
