/*
 * Wraps a layout whose root view is itself the book list RecyclerView, so bind needs no child
 * lookup: it casts the given view and stores it twice, as root and as bookListView. inflate
 * creates that view from the layout and forwards it to bind.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fi.selbenix.booklibraryui.R;

@SuppressWarnings("checkstyle:all")
public final class BooklibraryuiBookListViewBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Same object that getRoot returns, kept under its own name for callers.
     */
    @NonNull
    public final RecyclerView bookListView;

    private BooklibraryuiBookListViewBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView bookListView) {
        this.rootView = rootView;
        this.bookListView = bookListView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static BooklibraryuiBookListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BooklibraryuiBookListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.booklibraryui_book_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BooklibraryuiBookListViewBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a binding with null fields could be
        // built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView throws ClassCastException here.
        RecyclerView bookListView = (RecyclerView) rootView;

        return new BooklibraryuiBookListViewBinding((RecyclerView) rootView, bookListView);
    }
}
