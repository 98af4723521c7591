/*
 * Exposes an author TextView and a title EditText found under a parent view. The layout is
 * inflated directly into the given parent, and that parent becomes the binding's root, so there is
 * no attachToParent flag and no overload without a parent. bind looks up the author first and then
 * the title, and throws with the resource name of the first one missing.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

/**
 * A view binding for the layout booklibraryui_detail_title_author
 */
public final class BooklibraryuiDetailTitleAuthorBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent the layout was inflated into, so no
     * cast is needed.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView bookDetailsAuthor;

    @NonNull
    public final EditText bookDetailsTitle;

    private BooklibraryuiDetailTitleAuthorBinding(@NonNull View rootView,
            @NonNull TextView bookDetailsAuthor, @NonNull EditText bookDetailsTitle) {
        this.rootView = rootView;
        this.bookDetailsAuthor = bookDetailsAuthor;
        this.bookDetailsTitle = bookDetailsTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BooklibraryuiDetailTitleAuthorBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // An explicit runtime check, since the annotation alone does not stop a null. The message
        // names the offending parameter.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. bind is therefore called
        // on parent, not on the return value, and both views are looked up among parent's
        // descendants.
        inflater.inflate(R.layout.booklibraryui_detail_title_author, parent);
        return bind(parent);
    }

    @NonNull
    public static BooklibraryuiDetailTitleAuthorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bookDetailsAuthor;
            TextView bookDetailsAuthor = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailsAuthor == null) {
                break missingId;
            }

            id = R.id.bookDetailsTitle;
            EditText bookDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailsTitle == null) {
                break missingId;
            }

            return new BooklibraryuiDetailTitleAuthorBinding(rootView, bookDetailsAuthor,
                    bookDetailsTitle);
        }
        // Reached only through a break; id then names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
