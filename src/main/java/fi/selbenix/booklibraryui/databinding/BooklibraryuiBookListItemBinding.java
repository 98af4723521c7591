/*
 * Wraps a book list row: a LinearLayout root with title, author and cover views, four image
 * buttons, a rating icon and label, cover containers and a selection overlay. It also holds two
 * nested bindings, one for an included cover overlay and one for a progress overlay. inflate
 * creates the row and forwards it to bind, or callers pass an existing view to bind directly. bind
 * looks up all sixteen children by id in a fixed order, builds each nested binding right after its
 * view is found, and throws naming the first absent id. A returned instance therefore has every
 * field filled for that one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

@SuppressWarnings("checkstyle:all")
public final class BooklibraryuiBookListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bookListItemAuthor;

    @NonNull
    public final ImageView bookListItemCover;

    @NonNull
    public final TextView bookListItemTitle;

    /**
     * The listen, listen-disk, read and read-disk buttons are each required; the layout must
     * contain all four or bind fails.
     */
    @NonNull
    public final ImageView bookListListenButton;

    @NonNull
    public final ImageView bookListListenDiskButton;

    @NonNull
    public final ImageView bookListReadButton;

    @NonNull
    public final ImageView bookListReadDiskButton;

    @NonNull
    public final LinearLayout bookListTitleContainer;

    /**
     * Not a view but a binding built from the included view found under id
     * booklibrary_book_cover_overlay; reach that overlay's own children through this object.
     */
    @NonNull
    public final BooklibraryuiBookCoverOverlayBinding booklibraryBookCoverOverlay;

    /**
     * Typed as ConstraintLayout, so the view at this id must be one; a view of another class found
     * there fails at the assignment in bind with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout booklibraryuiBookListItemCoverContainer;

    /**
     * Held as plain View, so any view class at that id is accepted.
     */
    @NonNull
    public final View booklibraryuiBookListItemCoverPositioningContainer;

    @NonNull
    public final View booklibraryuiBookListItemCoverSelectedOverlay;

    @NonNull
    public final LinearLayout booklibraryuiBookListItemRatingContainer;

    @NonNull
    public final ImageView booklibraryuiBookListItemRatingIcon;

    @NonNull
    public final TextView booklibraryuiBookListItemRatingLabel;

    /**
     * Binding built from the view found under id booklibraryui_progress_overlay, made in bind just
     * before the constructor runs.
     */
    @NonNull
    public final BooklibraryuiProgressOverlayBinding booklibraryuiProgressOverlay;

    /**
     * Private so that only bind, after every lookup and both nested binds, can create an instance.
     * The argument order must match the call at the end of bind, since many arguments share a type
     * and a swap would still compile.
     */
    private BooklibraryuiBookListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bookListItemAuthor, @NonNull ImageView bookListItemCover,
            @NonNull TextView bookListItemTitle, @NonNull ImageView bookListListenButton,
            @NonNull ImageView bookListListenDiskButton, @NonNull ImageView bookListReadButton,
            @NonNull ImageView bookListReadDiskButton,
            @NonNull LinearLayout bookListTitleContainer,
            @NonNull BooklibraryuiBookCoverOverlayBinding booklibraryBookCoverOverlay,
            @NonNull ConstraintLayout booklibraryuiBookListItemCoverContainer,
            @NonNull View booklibraryuiBookListItemCoverPositioningContainer,
            @NonNull View booklibraryuiBookListItemCoverSelectedOverlay,
            @NonNull LinearLayout booklibraryuiBookListItemRatingContainer,
            @NonNull ImageView booklibraryuiBookListItemRatingIcon,
            @NonNull TextView booklibraryuiBookListItemRatingLabel,
            @NonNull BooklibraryuiProgressOverlayBinding booklibraryuiProgressOverlay) {
        this.rootView = rootView;
        this.bookListItemAuthor = bookListItemAuthor;
        this.bookListItemCover = bookListItemCover;
        this.bookListItemTitle = bookListItemTitle;
        this.bookListListenButton = bookListListenButton;
        this.bookListListenDiskButton = bookListListenDiskButton;
        this.bookListReadButton = bookListReadButton;
        this.bookListReadDiskButton = bookListReadDiskButton;
        this.bookListTitleContainer = bookListTitleContainer;
        this.booklibraryBookCoverOverlay = booklibraryBookCoverOverlay;
        this.booklibraryuiBookListItemCoverContainer = booklibraryuiBookListItemCoverContainer;
        this.booklibraryuiBookListItemCoverPositioningContainer = booklibraryuiBookListItemCoverPositioningContainer;
        this.booklibraryuiBookListItemCoverSelectedOverlay = booklibraryuiBookListItemCoverSelectedOverlay;
        this.booklibraryuiBookListItemRatingContainer = booklibraryuiBookListItemRatingContainer;
        this.booklibraryuiBookListItemRatingIcon = booklibraryuiBookListItemRatingIcon;
        this.booklibraryuiBookListItemRatingLabel = booklibraryuiBookListItemRatingLabel;
        this.booklibraryuiProgressOverlay = booklibraryuiProgressOverlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BooklibraryuiBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: no layout params from a container are applied and nothing is
        // attached, leaving placement of getRoot() to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BooklibraryuiBookListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the view is added only by the addView below; the parent
        // still supplies layout params. Passing attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.booklibraryui_book_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BooklibraryuiBookListItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the error names the
            // earliest one here, for example bookListItemAuthor before bookListReadButton.
            id = R.id.bookListItemAuthor;
            TextView bookListItemAuthor = ViewBindings.findChildViewById(rootView, id);
            if (bookListItemAuthor == null) {
                break missingId;
            }

            id = R.id.bookListItemCover;
            ImageView bookListItemCover = ViewBindings.findChildViewById(rootView, id);
            if (bookListItemCover == null) {
                break missingId;
            }

            id = R.id.bookListItemTitle;
            TextView bookListItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookListItemTitle == null) {
                break missingId;
            }

            id = R.id.bookListListenButton;
            ImageView bookListListenButton = ViewBindings.findChildViewById(rootView, id);
            if (bookListListenButton == null) {
                break missingId;
            }

            id = R.id.bookListListenDiskButton;
            ImageView bookListListenDiskButton = ViewBindings.findChildViewById(rootView, id);
            if (bookListListenDiskButton == null) {
                break missingId;
            }

            id = R.id.bookListReadButton;
            ImageView bookListReadButton = ViewBindings.findChildViewById(rootView, id);
            if (bookListReadButton == null) {
                break missingId;
            }

            id = R.id.bookListReadDiskButton;
            ImageView bookListReadDiskButton = ViewBindings.findChildViewById(rootView, id);
            if (bookListReadDiskButton == null) {
                break missingId;
            }

            id = R.id.bookListTitleContainer;
            LinearLayout bookListTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (bookListTitleContainer == null) {
                break missingId;
            }

            // The included overlay is found by its id in this layout, then wrapped by its own
            // binding. An exception from that nested bind passes out of this method unchanged
            // instead of reaching the missing-id message below.
            id = R.id.booklibrary_book_cover_overlay;
            View booklibraryBookCoverOverlay = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryBookCoverOverlay == null) {
                break missingId;
            }
            BooklibraryuiBookCoverOverlayBinding booklibraryuiBookCoverOverlayBinding = BooklibraryuiBookCoverOverlayBinding.bind(booklibraryBookCoverOverlay);

            id = R.id.booklibraryuiBookListItemCoverContainer;
            ConstraintLayout booklibraryuiBookListItemCoverContainer = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiBookListItemCoverContainer == null) {
                break missingId;
            }

            id = R.id.booklibraryuiBookListItemCoverPositioningContainer;
            View booklibraryuiBookListItemCoverPositioningContainer = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiBookListItemCoverPositioningContainer == null) {
                break missingId;
            }

            id = R.id.booklibraryuiBookListItemCoverSelectedOverlay;
            View booklibraryuiBookListItemCoverSelectedOverlay = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiBookListItemCoverSelectedOverlay == null) {
                break missingId;
            }

            id = R.id.booklibraryuiBookListItemRatingContainer;
            LinearLayout booklibraryuiBookListItemRatingContainer = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiBookListItemRatingContainer == null) {
                break missingId;
            }

            id = R.id.booklibraryuiBookListItemRatingIcon;
            ImageView booklibraryuiBookListItemRatingIcon = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiBookListItemRatingIcon == null) {
                break missingId;
            }

            id = R.id.booklibraryuiBookListItemRatingLabel;
            TextView booklibraryuiBookListItemRatingLabel = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiBookListItemRatingLabel == null) {
                break missingId;
            }

            id = R.id.booklibraryui_progress_overlay;
            View booklibraryuiProgressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (booklibraryuiProgressOverlay == null) {
                break missingId;
            }
            // Built only after every earlier lookup has passed, so a missing view earlier in the
            // list stops bind before this nested binding is made.
            BooklibraryuiProgressOverlayBinding booklibraryuiProgressOverlayBinding = BooklibraryuiProgressOverlayBinding.bind(booklibraryuiProgressOverlay);

            // The root must itself be a LinearLayout; any other view type passed to bind throws
            // ClassCastException here rather than a missing-id error.
            return new BooklibraryuiBookListItemBinding((LinearLayout) rootView, bookListItemAuthor,
                    bookListItemCover, bookListItemTitle, bookListListenButton,
                    bookListListenDiskButton, bookListReadButton, bookListReadDiskButton,
                    bookListTitleContainer, booklibraryuiBookCoverOverlayBinding,
                    booklibraryuiBookListItemCoverContainer, booklibraryuiBookListItemCoverPositioningContainer, booklibraryuiBookListItemCoverSelectedOverlay, booklibraryuiBookListItemRatingContainer, booklibraryuiBookListItemRatingIcon,
                    booklibraryuiBookListItemRatingLabel, booklibraryuiProgressOverlayBinding);
        }
        // Reached only through a break, with id set to the failed lookup; the resource name, such
        // as one ending in id/bookListTitleContainer, makes the message point at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
