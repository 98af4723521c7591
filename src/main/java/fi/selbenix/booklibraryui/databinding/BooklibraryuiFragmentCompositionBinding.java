/*
 * Binds the composition layout: a custom action bar, a loading overlay, an error overlay and a
 * RecyclerView. The three overlays and the action bar are included layouts, so bind wraps each one
 * in its own binding; the RecyclerView is kept as a plain view. inflate produces the tree and
 * delegates to bind, and bind creates the instance only after every lookup has found its view.
 * Switching between loading, error and list display is left to whatever code uses these fields.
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

public final class BooklibraryuiFragmentCompositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar;

  @NonNull
  public final BooklibraryuiLoadingSpinnerOverlayBinding booklibraryuiCompositionLoading;

  @NonNull
  public final BooklibraryuiLoadingErrorOverlayBinding booklibraryuiCompositionLoadingError;

  /**
   * The only direct view field. Its adapter and layout manager are not set here, so the user of
   * this binding must supply them before items appear.
   */
  @NonNull
  public final RecyclerView booklibraryuiCompositionView;

  /**
   * Reached only from bind, which checks each argument for null first.
   */
  private BooklibraryuiFragmentCompositionBinding(@NonNull LinearLayout rootView,
      @NonNull BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar,
      @NonNull BooklibraryuiLoadingSpinnerOverlayBinding booklibraryuiCompositionLoading,
      @NonNull BooklibraryuiLoadingErrorOverlayBinding booklibraryuiCompositionLoadingError,
      @NonNull RecyclerView booklibraryuiCompositionView) {
    this.rootView = rootView;
    this.booklibraryCustomActionBar = booklibraryCustomActionBar;
    this.booklibraryuiCompositionLoading = booklibraryuiCompositionLoading;
    this.booklibraryuiCompositionLoadingError = booklibraryuiCompositionLoadingError;
    this.booklibraryuiCompositionView = booklibraryuiCompositionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiFragmentCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiFragmentCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params for the root without attaching it.
    // The attach, if requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.booklibraryui_fragment_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiFragmentCompositionBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block with id still set to the ID being tried.
    missingId: {
      id = R.id.booklibrary_custom_action_bar;
      View booklibraryCustomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryCustomActionBar == null) {
        break missingId;
      }
      BooklibraryuiCustomActionBarBinding binding_booklibraryCustomActionBar = BooklibraryuiCustomActionBarBinding.bind(booklibraryCustomActionBar);

      id = R.id.booklibraryuiCompositionLoading;
      View booklibraryuiCompositionLoading = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiCompositionLoading == null) {
        break missingId;
      }
      // The spinner overlay's binding is built from the view found under
      // booklibraryuiCompositionLoading. Any exception from that nested bind leaves this method as
      // is.
      BooklibraryuiLoadingSpinnerOverlayBinding binding_booklibraryuiCompositionLoading = BooklibraryuiLoadingSpinnerOverlayBinding.bind(booklibraryuiCompositionLoading);

      id = R.id.booklibraryuiCompositionLoadingError;
      View booklibraryuiCompositionLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiCompositionLoadingError == null) {
        break missingId;
      }
      BooklibraryuiLoadingErrorOverlayBinding binding_booklibraryuiCompositionLoadingError = BooklibraryuiLoadingErrorOverlayBinding.bind(booklibraryuiCompositionLoadingError);

      // findChildViewById returns the view typed as RecyclerView, so a view of another type under
      // this ID would fail with a ClassCastException rather than reach the null check.
      id = R.id.booklibraryuiCompositionView;
      RecyclerView booklibraryuiCompositionView = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiCompositionView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, after all four children were found.
      return new BooklibraryuiFragmentCompositionBinding((LinearLayout) rootView,
          binding_booklibraryCustomActionBar, binding_booklibraryuiCompositionLoading,
          binding_booklibraryuiCompositionLoadingError, booklibraryuiCompositionView);
    }
    // Example: if only the RecyclerView is absent, the three earlier lookups pass, id holds
    // R.id.booklibraryuiCompositionView, and its resource name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
