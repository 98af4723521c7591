/*
 * Wraps a book detail row whose root is a LinearLayout holding a left and a right container, each
 * with a title and a description TextView, and keeps those six children in final fields. Callers
 * either inflate the layout, which creates the view and passes it to bind, or hand an existing
 * view straight to bind. bind finds the children by id in a fixed order and throws with the
 * resource name of the first one absent. Any instance it returns therefore has every field set and
 * stays tied to that one view tree.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

@SuppressWarnings("checkstyle:all")
public final class BooklibraryuiBookDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bookDetailContainerLeft;

    @NonNull
    public final LinearLayout bookDetailContainerRight;

    @NonNull
    public final TextView bookDetailLeftDescription;

    @NonNull
    public final TextView bookDetailLeftTitle;

    @NonNull
    public final TextView bookDetailRightDescription;

    @NonNull
    public final TextView bookDetailRightTitle;

    /**
     * Private, so instances come only from bind, and only after all six lookups have found a view.
     */
    private BooklibraryuiBookDetailItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bookDetailContainerLeft,
            @NonNull LinearLayout bookDetailContainerRight,
            @NonNull TextView bookDetailLeftDescription, @NonNull TextView bookDetailLeftTitle,
            @NonNull TextView bookDetailRightDescription, @NonNull TextView bookDetailRightTitle) {
        this.rootView = rootView;
        this.bookDetailContainerLeft = bookDetailContainerLeft;
        this.bookDetailContainerRight = bookDetailContainerRight;
        this.bookDetailLeftDescription = bookDetailLeftDescription;
        this.bookDetailLeftTitle = bookDetailLeftTitle;
        this.bookDetailRightDescription = bookDetailRightDescription;
        this.bookDetailRightTitle = bookDetailRightTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BooklibraryuiBookDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not
        // attached; the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BooklibraryuiBookDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false; the parent only supplies layout params, and
        // attaching is done by the addView call below. With attachToParent true and a null parent,
        // that call throws a NullPointerException.
        View root = inflater.inflate(R.layout.booklibraryui_book_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BooklibraryuiBookDetailItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.bookDetailContainerLeft;
            LinearLayout bookDetailContainerLeft = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailContainerLeft == null) {
                break missingId;
            }

            id = R.id.bookDetailContainerRight;
            LinearLayout bookDetailContainerRight = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailContainerRight == null) {
                break missingId;
            }

            id = R.id.bookDetailLeftDescription;
            TextView bookDetailLeftDescription = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailLeftDescription == null) {
                break missingId;
            }

            id = R.id.bookDetailLeftTitle;
            TextView bookDetailLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailLeftTitle == null) {
                break missingId;
            }

            id = R.id.bookDetailRightDescription;
            TextView bookDetailRightDescription = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailRightDescription == null) {
                break missingId;
            }

            id = R.id.bookDetailRightTitle;
            TextView bookDetailRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookDetailRightTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a view of another type passed to bind throws
            // ClassCastException here.
            return new BooklibraryuiBookDetailItemBinding((LinearLayout) rootView,
                    bookDetailContainerLeft, bookDetailContainerRight, bookDetailLeftDescription,
                    bookDetailLeftTitle, bookDetailRightDescription, bookDetailRightTitle);
        }
        // Reached only through a break, where id still holds the id that failed; getResourceName
        // turns it into a name of the form package:id/entry for the message, for example one
        // ending in id/bookDetailRightTitle when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
