/*
 * Wraps the featured logo header layout, whose FrameLayout root is the only view it exposes.
 * inflate loads the layout, optionally attaches it to a parent, and hands the root to bind. bind
 * makes no id lookups; it only checks for null and casts, so it has no missing-child error path.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fi.selbenix.booklibraryui.R;

/**
 * A view binding for the layout booklibraryui_featured_logo_header
 */
public final class BooklibraryuiFeaturedLogoHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private BooklibraryuiFeaturedLogoHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BooklibraryuiFeaturedLogoHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BooklibraryuiFeaturedLogoHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached, so that bind gets the header root rather than the
        // parent. It is then added to the parent only on request, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.booklibraryui_featured_logo_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BooklibraryuiFeaturedLogoHeaderBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation bind performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new BooklibraryuiFeaturedLogoHeaderBinding((FrameLayout) rootView);
    }
}
