/*
 * Binds the all-books screen, a LinearLayout root holding a custom action bar and a RecyclerView
 * field named categoryListView. inflate loads the layout, optionally attaches it, and passes the
 * root to bind. bind finds the action bar by id and wraps it in its own binding, then finds the
 * RecyclerView. It throws with the first missing id's resource name.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

/**
 * A view binding for the layout booklibraryui_fragment_all_books
 */
public final class BooklibraryuiFragmentAllBooksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the action bar's own binding, so its child views are reached through this field.
     */
    @NonNull
    public final BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar;

    @NonNull
    public final RecyclerView categoryListView;

    private BooklibraryuiFragmentAllBooksBinding(@NonNull LinearLayout rootView,
            @NonNull BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar,
            @NonNull RecyclerView categoryListView) {
        this.rootView = rootView;
        this.booklibraryCustomActionBar = booklibraryCustomActionBar;
        this.categoryListView = categoryListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BooklibraryuiFragmentAllBooksBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BooklibraryuiFragmentAllBooksBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that the returned view is this
        // layout's root. It is added to the parent only when requested, and a null parent on that
        // path makes addView throw.
        View root = inflater.inflate(R.layout.booklibraryui_fragment_all_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BooklibraryuiFragmentAllBooksBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the same id the add-to-playlist binding uses for its action bar, and both
            // screens wrap the found view with the same nested binding class.
            id = R.id.booklibrary_custom_action_bar;
            View booklibraryCustomActionBar = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryCustomActionBar == null) {
                break missingId;
            }
            // The wrapping runs as soon as the action bar view is found, before categoryListView
            // is looked up.
            BooklibraryuiCustomActionBarBinding binding_booklibraryCustomActionBar = BooklibraryuiCustomActionBarBinding.bind(booklibraryCustomActionBar);

            id = R.id.categoryListView;
            RecyclerView categoryListView = ViewBindings.findChildViewById(rootView, id);
            if (categoryListView == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if bind was called on a root of
            // another type.
            return new BooklibraryuiFragmentAllBooksBinding((LinearLayout) rootView,
                    binding_booklibraryCustomActionBar, categoryListView);
        }
        // Reached only through a break. id names the failed lookup: the action bar if it was
        // absent, otherwise categoryListView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
