/*
 * Binds the progress overlay layout, a FrameLayout root with one TextView, through inflate and
 * bind. bind throws an exception naming the text view's ID if it is absent, so a returned holder
 * always has both views.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiProgressOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView booklibraryuiProgressOverlayText;

  private BooklibraryuiProgressOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView booklibraryuiProgressOverlayText) {
    this.rootView = rootView;
    this.booklibraryuiProgressOverlayText = booklibraryuiProgressOverlayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the overlay root; a true attachToParent adds it
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.booklibraryui_progress_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiProgressOverlayBinding bind(@NonNull View rootView) {
    int id;
    // This is the only lookup; failing it jumps past the return with id still set, and the message
    // below uses that ID.
    missingId: {
      id = R.id.booklibraryui_progress_overlay_text;
      TextView booklibraryuiProgressOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiProgressOverlayText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new BooklibraryuiProgressOverlayBinding((FrameLayout) rootView,
          booklibraryuiProgressOverlayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
