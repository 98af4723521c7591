/*
 * Turns the book details layout into one object that holds typed references to its views. inflate
 * builds the view tree from the layout resource and hands its root to bind. bind finds every
 * required child, wraps each included sub-layout in that layout's own binding object, and passes
 * everything to the private constructor. Because instances come only from bind, one exists only
 * when every lookup succeeded, so each public field can be used without a null check. Callers
 * reach the tree itself through getRoot, for example to return it as a fragment's view.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiFragmentBookDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given root to ConstraintLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bookDetailDescriptionReviewButton;

  @NonNull
  public final Button bookDetailReviewReviewButton;

  @NonNull
  public final TextView bookDetailsDescription;

  @NonNull
  public final LinearLayout bookDetailsDetailContainer;

  @NonNull
  public final LinearLayout bookDetailsRelatedContainer;

  /**
   * This holds the binding of an included spinner layout, not a plain view. It is built from the
   * child found under the bookDetailsRelatedSpinner ID, and that layout's own views are reached
   * through this object.
   */
  @NonNull
  public final BooklibraryuiLoadingSpinnerBinding bookDetailsRelatedSpinner;

  @NonNull
  public final TextView bookDetailsReview;

  @NonNull
  public final LinearLayout bookDetailsReviewContainer;

  @NonNull
  public final LinearLayout bookDetailsSongsContainer;

  /**
   * This field and the three after it also hold bindings of included layouts rather than views.
   * Each is wrapped during bind from the child with the matching ID.
   */
  @NonNull
  public final BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar;

  @NonNull
  public final BooklibraryuiLoadingSpinnerOverlayBinding booklibraryuiBookDetailLoading;

  @NonNull
  public final BooklibraryuiLoadingErrorOverlayBinding booklibraryuiBookDetailLoadingError;

  @NonNull
  public final BooklibraryuiDetailCoverHeaderBinding booklibraryuiDetailCoverHeaderContainer;

  @NonNull
  public final ScrollView booklibraryuiDetailScrollView;

  /**
   * The constructor is private, so an instance can only be obtained through bind. bind supplies
   * each argument only after checking that it is non-null.
   */
  private BooklibraryuiFragmentBookDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bookDetailDescriptionReviewButton,
      @NonNull Button bookDetailReviewReviewButton, @NonNull TextView bookDetailsDescription,
      @NonNull LinearLayout bookDetailsDetailContainer,
      @NonNull LinearLayout bookDetailsRelatedContainer,
      @NonNull BooklibraryuiLoadingSpinnerBinding bookDetailsRelatedSpinner,
      @NonNull TextView bookDetailsReview, @NonNull LinearLayout bookDetailsReviewContainer,
      @NonNull LinearLayout bookDetailsSongsContainer,
      @NonNull BooklibraryuiCustomActionBarBinding booklibraryCustomActionBar,
      @NonNull BooklibraryuiLoadingSpinnerOverlayBinding booklibraryuiBookDetailLoading,
      @NonNull BooklibraryuiLoadingErrorOverlayBinding booklibraryuiBookDetailLoadingError,
      @NonNull BooklibraryuiDetailCoverHeaderBinding booklibraryuiDetailCoverHeaderContainer,
      @NonNull ScrollView booklibraryuiDetailScrollView) {
    this.rootView = rootView;
    this.bookDetailDescriptionReviewButton = bookDetailDescriptionReviewButton;
    this.bookDetailReviewReviewButton = bookDetailReviewReviewButton;
    this.bookDetailsDescription = bookDetailsDescription;
    this.bookDetailsDetailContainer = bookDetailsDetailContainer;
    this.bookDetailsRelatedContainer = bookDetailsRelatedContainer;
    this.bookDetailsRelatedSpinner = bookDetailsRelatedSpinner;
    this.bookDetailsReview = bookDetailsReview;
    this.bookDetailsReviewContainer = bookDetailsReviewContainer;
    this.bookDetailsSongsContainer = bookDetailsSongsContainer;
    this.booklibraryCustomActionBar = booklibraryCustomActionBar;
    this.booklibraryuiBookDetailLoading = booklibraryuiBookDetailLoading;
    this.booklibraryuiBookDetailLoadingError = booklibraryuiBookDetailLoadingError;
    this.booklibraryuiDetailCoverHeaderContainer = booklibraryuiDetailCoverHeaderContainer;
    this.booklibraryuiDetailScrollView = booklibraryuiDetailScrollView;
  }

  /**
   * Returns the same ConstraintLayout instance on every call. The narrowed return type spares
   * callers a cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiFragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiFragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is done by the check below, so when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.booklibraryui_fragment_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiFragmentBookDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call with id still holding
    // the ID just tried. Control cannot fall off the end of the block, because the block ends in a
    // return.
    missingId: {
      id = R.id.bookDetailDescriptionReviewButton;
      Button bookDetailDescriptionReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDescriptionReviewButton == null) {
        break missingId;
      }

      id = R.id.bookDetailReviewReviewButton;
      Button bookDetailReviewReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailReviewReviewButton == null) {
        break missingId;
      }

      id = R.id.bookDetailsDescription;
      TextView bookDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsDescription == null) {
        break missingId;
      }

      id = R.id.bookDetailsDetailContainer;
      LinearLayout bookDetailsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsDetailContainer == null) {
        break missingId;
      }

      id = R.id.bookDetailsRelatedContainer;
      LinearLayout bookDetailsRelatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsRelatedContainer == null) {
        break missingId;
      }

      id = R.id.bookDetailsRelatedSpinner;
      View bookDetailsRelatedSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsRelatedSpinner == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own binding. If that bind throws, the
      // exception leaves this method directly and does not go through the missing-ID message
      // below.
      BooklibraryuiLoadingSpinnerBinding binding_bookDetailsRelatedSpinner = BooklibraryuiLoadingSpinnerBinding.bind(bookDetailsRelatedSpinner);

      id = R.id.bookDetailsReview;
      TextView bookDetailsReview = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsReview == null) {
        break missingId;
      }

      id = R.id.bookDetailsReviewContainer;
      LinearLayout bookDetailsReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsReviewContainer == null) {
        break missingId;
      }

      id = R.id.bookDetailsSongsContainer;
      LinearLayout bookDetailsSongsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsSongsContainer == null) {
        break missingId;
      }

      id = R.id.booklibrary_custom_action_bar;
      View booklibraryCustomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryCustomActionBar == null) {
        break missingId;
      }
      BooklibraryuiCustomActionBarBinding binding_booklibraryCustomActionBar = BooklibraryuiCustomActionBarBinding.bind(booklibraryCustomActionBar);

      id = R.id.booklibraryuiBookDetailLoading;
      View booklibraryuiBookDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiBookDetailLoading == null) {
        break missingId;
      }
      BooklibraryuiLoadingSpinnerOverlayBinding binding_booklibraryuiBookDetailLoading = BooklibraryuiLoadingSpinnerOverlayBinding.bind(booklibraryuiBookDetailLoading);

      id = R.id.booklibraryuiBookDetailLoadingError;
      View booklibraryuiBookDetailLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiBookDetailLoadingError == null) {
        break missingId;
      }
      BooklibraryuiLoadingErrorOverlayBinding binding_booklibraryuiBookDetailLoadingError = BooklibraryuiLoadingErrorOverlayBinding.bind(booklibraryuiBookDetailLoadingError);

      id = R.id.booklibraryuiDetailCoverHeaderContainer;
      View booklibraryuiDetailCoverHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailCoverHeaderContainer == null) {
        break missingId;
      }
      BooklibraryuiDetailCoverHeaderBinding binding_booklibraryuiDetailCoverHeaderContainer = BooklibraryuiDetailCoverHeaderBinding.bind(booklibraryuiDetailCoverHeaderContainer);

      id = R.id.booklibraryui_detail_scroll_view;
      // Like the other lookups, this one searches the root's descendants by ID, not by position in
      // the tree.
      ScrollView booklibraryuiDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailScrollView == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root of the wrong type therefore fails
      // with a ClassCastException rather than a missing-view error.
      return new BooklibraryuiFragmentBookDetailsBinding((ConstraintLayout) rootView,
          bookDetailDescriptionReviewButton, bookDetailReviewReviewButton, bookDetailsDescription,
          bookDetailsDetailContainer, bookDetailsRelatedContainer, binding_bookDetailsRelatedSpinner,
          bookDetailsReview, bookDetailsReviewContainer, bookDetailsSongsContainer,
          binding_booklibraryCustomActionBar, binding_booklibraryuiBookDetailLoading,
          binding_booklibraryuiBookDetailLoadingError, binding_booklibraryuiDetailCoverHeaderContainer,
          booklibraryuiDetailScrollView);
    }
    // Example: if the view with ID bookDetailsReview is absent, id was last set to
    // R.id.bookDetailsReview before the break. getResourceName then turns that integer into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the signal that the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
