/*
 * Binds the related-list layout, a LinearLayout root holding a RecyclerView and a title TextView,
 * to typed fields. inflate loads the layout and optionally adds it to a parent before handing the
 * root to bind. bind checks the list first and then the title, and throws with the name of the
 * first id it cannot find. The root and both views are fixed once the private constructor has
 * stored them.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

/**
 * A view binding for the layout booklibraryui_detail_related_list
 */
public final class BooklibraryuiDetailRelatedListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView booklibraryuiDetailRelatedItemBookList;

    @NonNull
    public final TextView booklibraryuiDetailRelatedItemTitle;

    private BooklibraryuiDetailRelatedListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView booklibraryuiDetailRelatedItemBookList,
            @NonNull TextView booklibraryuiDetailRelatedItemTitle) {
        this.rootView = rootView;
        this.booklibraryuiDetailRelatedItemBookList = booklibraryuiDetailRelatedItemBookList;
        this.booklibraryuiDetailRelatedItemTitle = booklibraryuiDetailRelatedItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BooklibraryuiDetailRelatedListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BooklibraryuiDetailRelatedListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout's own root rather than the
        // parent. addView attaches it only when asked, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.booklibraryui_detail_related_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BooklibraryuiDetailRelatedListBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break the throw below names exactly the view that
        // was not found. For example, a layout that has the list but no title reports the title
        // id.
        int id;
        // Each null lookup breaks out of this block, skipping the constructor call and falling
        // through to the throw.
        missingId: {
            id = R.id.booklibraryuiDetailRelatedItemBookList;
            RecyclerView booklibraryuiDetailRelatedItemBookList = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiDetailRelatedItemBookList == null) {
                break missingId;
            }

            id = R.id.booklibraryuiDetailRelatedItemTitle;
            TextView booklibraryuiDetailRelatedItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiDetailRelatedItemTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if bind is called on a root that is not a
            // LinearLayout.
            return new BooklibraryuiDetailRelatedListBinding((LinearLayout) rootView,
                    booklibraryuiDetailRelatedItemBookList, booklibraryuiDetailRelatedItemTitle);
        }
        // Converts the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
