/*
 * Holds a typed reference to each child view of the booklibraryui_detail_cover_header layout that
 * it looks up by ID, so callers read fields instead of searching the view tree. A caller gets an
 * instance either from inflate, which builds the layout and then passes its root to bind, or by
 * calling bind directly on a root already inflated from that layout. bind resolves every ID in a
 * fixed order and either returns a fully populated instance or throws, so a returned object never
 * holds a null field. Two included layouts are exposed as their own binding objects rather than as
 * plain views. All fields are final and are set once, in the private constructor.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances can only
 * come from bind, because the constructor is private.
 */
public final class BooklibraryuiDetailCoverHeaderBinding implements ViewBinding {
  /**
   * The layout's root. It is kept private and handed out by getRoot. bind casts the view it
   * receives to LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here down is the child found under its matching R.id. bind leaves none
   * of them null, so callers need no null checks for as long as this object is used.
   */
  @NonNull
  public final ImageView bookDetailsBlurredCover;

  @NonNull
  public final ImageView bookDetailsCover;

  @NonNull
  public final LinearLayout bookDetailsCoverArtContainer;

  @NonNull
  public final FrameLayout bookDetailsCoverGradient;

  @NonNull
  public final LinearLayout bookDetailsEditionButton;

  @NonNull
  public final TextView bookDetailsEditionButtonText;

  @NonNull
  public final LinearLayout bookDetailsListenButton;

  @NonNull
  public final LinearLayout bookDetailsReadButton;

  /**
   * This is not a plain view but a binding for an included layout. It is built by passing the view
   * with ID booklibraryui_cover_overlay to BooklibraryuiBookCoverOverlayBinding.bind. Reach that
   * layout's children through this object.
   */
  @NonNull
  public final BooklibraryuiBookCoverOverlayBinding booklibraryuiCoverOverlay;

  @NonNull
  public final ConstraintLayout booklibraryuiDetailDownloadReviewContainer;

  @NonNull
  public final TextView booklibraryuiDetailHeaderDescription;

  @NonNull
  public final TextView booklibraryuiDetailReviewCount;

  @NonNull
  public final LinearLayout booklibraryuiDetailReviewCountContainer;

  @NonNull
  public final LinearLayout booklibraryuiDetailReviewCountStars;

  @NonNull
  public final LinearLayout booklibraryuiDetailSecondaryContainer;

  @NonNull
  public final LinearLayout booklibraryuiDetailSecondaryDownloadButton;

  @NonNull
  public final TextView booklibraryuiDetailSecondaryDownloadButtonLabel;

  @NonNull
  public final ProgressBar booklibraryuiDetailSecondaryProgress;

  @NonNull
  public final LinearLayout booklibraryuiDetailSecondaryRateButton;

  @NonNull
  public final TextView booklibraryuiDetailSecondaryRateButtonContentLabel;

  @NonNull
  public final ImageView booklibraryuiDetailSecondaryRateButtonIcon;

  @NonNull
  public final TextView booklibraryuiDetailSecondaryRateButtonLabel;

  @NonNull
  public final LinearLayout booklibraryuiDetailSecondaryReadingListButton;

  @NonNull
  public final LinearLayout booklibraryuiDetailSecondaryReadingListButtonBackground;

  @NonNull
  public final ImageView booklibraryuiDetailSecondaryReadingListButtonImage;

  @NonNull
  public final TextView booklibraryuiDetailSecondaryReadingListButtonLabel;

  @NonNull
  public final LinearLayout booklibraryuiDetailTitleAuthorBottomContainer;

  @NonNull
  public final LinearLayout booklibraryuiDetailTitleAuthorTopContainer;

  /**
   * Like booklibraryuiCoverOverlay, this wraps the included view with ID
   * booklibraryui_progress_overlay in its own binding type instead of exposing the raw view.
   */
  @NonNull
  public final BooklibraryuiProgressOverlayBinding booklibraryuiProgressOverlay;

  @NonNull
  public final FrameLayout booklibraryuiSecondaryGradient;

  /**
   * Takes its arguments in the same order as the fields are declared and stores each one
   * unchanged. When adding or removing a view, keep this signature, the field list and the call in
   * bind in the same order.
   */
  private BooklibraryuiDetailCoverHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookDetailsBlurredCover, @NonNull ImageView bookDetailsCover,
      @NonNull LinearLayout bookDetailsCoverArtContainer,
      @NonNull FrameLayout bookDetailsCoverGradient,
      @NonNull LinearLayout bookDetailsEditionButton,
      @NonNull TextView bookDetailsEditionButtonText,
      @NonNull LinearLayout bookDetailsListenButton, @NonNull LinearLayout bookDetailsReadButton,
      @NonNull BooklibraryuiBookCoverOverlayBinding booklibraryuiCoverOverlay,
      @NonNull ConstraintLayout booklibraryuiDetailDownloadReviewContainer,
      @NonNull TextView booklibraryuiDetailHeaderDescription,
      @NonNull TextView booklibraryuiDetailReviewCount,
      @NonNull LinearLayout booklibraryuiDetailReviewCountContainer,
      @NonNull LinearLayout booklibraryuiDetailReviewCountStars,
      @NonNull LinearLayout booklibraryuiDetailSecondaryContainer,
      @NonNull LinearLayout booklibraryuiDetailSecondaryDownloadButton,
      @NonNull TextView booklibraryuiDetailSecondaryDownloadButtonLabel,
      @NonNull ProgressBar booklibraryuiDetailSecondaryProgress,
      @NonNull LinearLayout booklibraryuiDetailSecondaryRateButton,
      @NonNull TextView booklibraryuiDetailSecondaryRateButtonContentLabel,
      @NonNull ImageView booklibraryuiDetailSecondaryRateButtonIcon,
      @NonNull TextView booklibraryuiDetailSecondaryRateButtonLabel,
      @NonNull LinearLayout booklibraryuiDetailSecondaryReadingListButton,
      @NonNull LinearLayout booklibraryuiDetailSecondaryReadingListButtonBackground,
      @NonNull ImageView booklibraryuiDetailSecondaryReadingListButtonImage,
      @NonNull TextView booklibraryuiDetailSecondaryReadingListButtonLabel,
      @NonNull LinearLayout booklibraryuiDetailTitleAuthorBottomContainer,
      @NonNull LinearLayout booklibraryuiDetailTitleAuthorTopContainer,
      @NonNull BooklibraryuiProgressOverlayBinding booklibraryuiProgressOverlay,
      @NonNull FrameLayout booklibraryuiSecondaryGradient) {
    // Nothing is checked here, because bind has already confirmed that every argument is non-null
    // before calling.
    this.rootView = rootView;
    this.bookDetailsBlurredCover = bookDetailsBlurredCover;
    this.bookDetailsCover = bookDetailsCover;
    this.bookDetailsCoverArtContainer = bookDetailsCoverArtContainer;
    this.bookDetailsCoverGradient = bookDetailsCoverGradient;
    this.bookDetailsEditionButton = bookDetailsEditionButton;
    this.bookDetailsEditionButtonText = bookDetailsEditionButtonText;
    this.bookDetailsListenButton = bookDetailsListenButton;
    this.bookDetailsReadButton = bookDetailsReadButton;
    this.booklibraryuiCoverOverlay = booklibraryuiCoverOverlay;
    this.booklibraryuiDetailDownloadReviewContainer = booklibraryuiDetailDownloadReviewContainer;
    this.booklibraryuiDetailHeaderDescription = booklibraryuiDetailHeaderDescription;
    this.booklibraryuiDetailReviewCount = booklibraryuiDetailReviewCount;
    this.booklibraryuiDetailReviewCountContainer = booklibraryuiDetailReviewCountContainer;
    this.booklibraryuiDetailReviewCountStars = booklibraryuiDetailReviewCountStars;
    this.booklibraryuiDetailSecondaryContainer = booklibraryuiDetailSecondaryContainer;
    this.booklibraryuiDetailSecondaryDownloadButton = booklibraryuiDetailSecondaryDownloadButton;
    this.booklibraryuiDetailSecondaryDownloadButtonLabel = booklibraryuiDetailSecondaryDownloadButtonLabel;
    this.booklibraryuiDetailSecondaryProgress = booklibraryuiDetailSecondaryProgress;
    this.booklibraryuiDetailSecondaryRateButton = booklibraryuiDetailSecondaryRateButton;
    this.booklibraryuiDetailSecondaryRateButtonContentLabel = booklibraryuiDetailSecondaryRateButtonContentLabel;
    this.booklibraryuiDetailSecondaryRateButtonIcon = booklibraryuiDetailSecondaryRateButtonIcon;
    this.booklibraryuiDetailSecondaryRateButtonLabel = booklibraryuiDetailSecondaryRateButtonLabel;
    this.booklibraryuiDetailSecondaryReadingListButton = booklibraryuiDetailSecondaryReadingListButton;
    this.booklibraryuiDetailSecondaryReadingListButtonBackground = booklibraryuiDetailSecondaryReadingListButtonBackground;
    this.booklibraryuiDetailSecondaryReadingListButtonImage = booklibraryuiDetailSecondaryReadingListButtonImage;
    this.booklibraryuiDetailSecondaryReadingListButtonLabel = booklibraryuiDetailSecondaryReadingListButtonLabel;
    this.booklibraryuiDetailTitleAuthorBottomContainer = booklibraryuiDetailTitleAuthorBottomContainer;
    this.booklibraryuiDetailTitleAuthorTopContainer = booklibraryuiDetailTitleAuthorTopContainer;
    this.booklibraryuiProgressOverlay = booklibraryuiProgressOverlay;
    this.booklibraryuiSecondaryGradient = booklibraryuiSecondaryGradient;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. When the object came from inflate, this
   * is the freshly inflated root, and it is attached to a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater does not turn
   * the root element's layout_* attributes into LayoutParams. A caller that later adds getRoot()
   * to a container must therefore supply suitable LayoutParams itself.
   */
  @NonNull
  public static BooklibraryuiDetailCoverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it directly.
   */
  @NonNull
  public static BooklibraryuiDetailCoverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. Parent is still passed so the root's layout_* attributes become LayoutParams
    // suited to that parent. Any attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.booklibraryui_detail_cover_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind. If bind throws, the root stays added to parent even though no
    // binding is returned.
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches the views below rootView but not
   * rootView itself. Each found view is cast to the declared local type on assignment. A view that
   * exists under an ID but has a different class therefore fails with ClassCastException rather
   * than the NullPointerException at the end. Each lookup walks the tree, so call this once per
   * inflated root and keep the result.
   */
  @NonNull
  public static BooklibraryuiDetailCoverHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported. For example, if both
      // bookDetailsCover and booklibraryuiSecondaryGradient are absent, the block exits while id
      // holds R.id.bookDetailsCover. Only that name appears in the message.
      id = R.id.bookDetailsBlurredCover;
      ImageView bookDetailsBlurredCover = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsBlurredCover == null) {
        break missingId;
      }

      id = R.id.bookDetailsCover;
      ImageView bookDetailsCover = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsCover == null) {
        break missingId;
      }

      id = R.id.bookDetailsCoverArtContainer;
      LinearLayout bookDetailsCoverArtContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsCoverArtContainer == null) {
        break missingId;
      }

      id = R.id.bookDetailsCoverGradient;
      FrameLayout bookDetailsCoverGradient = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsCoverGradient == null) {
        break missingId;
      }

      id = R.id.bookDetailsEditionButton;
      LinearLayout bookDetailsEditionButton = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsEditionButton == null) {
        break missingId;
      }

      id = R.id.bookDetailsEditionButtonText;
      TextView bookDetailsEditionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsEditionButtonText == null) {
        break missingId;
      }

      id = R.id.bookDetailsListenButton;
      LinearLayout bookDetailsListenButton = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsListenButton == null) {
        break missingId;
      }

      id = R.id.bookDetailsReadButton;
      LinearLayout bookDetailsReadButton = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsReadButton == null) {
        break missingId;
      }

      id = R.id.booklibraryui_cover_overlay;
      // The included layout is looked up only as a View. This block checks that it is present, and
      // the nested binding's own bind reads its inner children.
      View booklibraryuiCoverOverlay = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiCoverOverlay == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws leaves this method
      // at once, before any later ID here is checked.
      BooklibraryuiBookCoverOverlayBinding binding_booklibraryuiCoverOverlay = BooklibraryuiBookCoverOverlayBinding.bind(booklibraryuiCoverOverlay);

      id = R.id.booklibraryuiDetailDownloadReviewContainer;
      ConstraintLayout booklibraryuiDetailDownloadReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailDownloadReviewContainer == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailHeaderDescription;
      TextView booklibraryuiDetailHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailHeaderDescription == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailReviewCount;
      TextView booklibraryuiDetailReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailReviewCount == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailReviewCountContainer;
      LinearLayout booklibraryuiDetailReviewCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailReviewCountContainer == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailReviewCountStars;
      LinearLayout booklibraryuiDetailReviewCountStars = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailReviewCountStars == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailSecondaryContainer;
      LinearLayout booklibraryuiDetailSecondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryContainer == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailSecondaryDownloadButton;
      LinearLayout booklibraryuiDetailSecondaryDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryDownloadButton == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailSecondaryDownloadButtonLabel;
      TextView booklibraryuiDetailSecondaryDownloadButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryDownloadButtonLabel == null) {
        break missingId;
      }

      // Unlike most IDs in this method, this one uses underscores, as
      // R.id.booklibraryui_detail_secondary_progress. The XML ID and this reference must match
      // exactly, or the lookup returns null and bind throws.
      id = R.id.booklibraryui_detail_secondary_progress;
      ProgressBar booklibraryuiDetailSecondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryProgress == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailSecondaryRateButton;
      LinearLayout booklibraryuiDetailSecondaryRateButton = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryRateButton == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailSecondaryRateButtonContentLabel;
      TextView booklibraryuiDetailSecondaryRateButtonContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryRateButtonContentLabel == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailSecondaryRateButtonIcon;
      ImageView booklibraryuiDetailSecondaryRateButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryRateButtonIcon == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailSecondaryRateButtonLabel;
      TextView booklibraryuiDetailSecondaryRateButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryRateButtonLabel == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailSecondaryReadingListButton;
      LinearLayout booklibraryuiDetailSecondaryReadingListButton = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryReadingListButton == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailSecondaryReadingListButtonBackground;
      LinearLayout booklibraryuiDetailSecondaryReadingListButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryReadingListButtonBackground == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailSecondaryReadingListButtonImage;
      ImageView booklibraryuiDetailSecondaryReadingListButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryReadingListButtonImage == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailSecondaryReadingListButtonLabel;
      TextView booklibraryuiDetailSecondaryReadingListButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailSecondaryReadingListButtonLabel == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailTitleAuthorBottomContainer;
      LinearLayout booklibraryuiDetailTitleAuthorBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailTitleAuthorBottomContainer == null) {
        break missingId;
      }

      id = R.id.booklibraryuiDetailTitleAuthorTopContainer;
      LinearLayout booklibraryuiDetailTitleAuthorTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailTitleAuthorTopContainer == null) {
        break missingId;
      }

      // Same pattern as the cover overlay above: confirm the view exists, then wrap it on the next
      // line in BooklibraryuiProgressOverlayBinding.
      id = R.id.booklibraryui_progress_overlay;
      View booklibraryuiProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiProgressOverlay == null) {
        break missingId;
      }
      BooklibraryuiProgressOverlayBinding binding_booklibraryuiProgressOverlay = BooklibraryuiProgressOverlayBinding.bind(booklibraryuiProgressOverlay);

      // This is the last check. Reaching the return below means every lookup found a view.
      id = R.id.booklibraryuiSecondaryGradient;
      FrameLayout booklibraryuiSecondaryGradient = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiSecondaryGradient == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type. A root inflated from another layout
      // usually fails earlier, at the first missing ID. A root of a non-LinearLayout type that
      // still contains all of these IDs fails here instead.
      return new BooklibraryuiDetailCoverHeaderBinding((LinearLayout) rootView,
          bookDetailsBlurredCover, bookDetailsCover, bookDetailsCoverArtContainer,
          bookDetailsCoverGradient, bookDetailsEditionButton, bookDetailsEditionButtonText,
          bookDetailsListenButton, bookDetailsReadButton, binding_booklibraryuiCoverOverlay,
          booklibraryuiDetailDownloadReviewContainer, booklibraryuiDetailHeaderDescription,
          booklibraryuiDetailReviewCount, booklibraryuiDetailReviewCountContainer,
          booklibraryuiDetailReviewCountStars, booklibraryuiDetailSecondaryContainer,
          booklibraryuiDetailSecondaryDownloadButton, booklibraryuiDetailSecondaryDownloadButtonLabel,
          booklibraryuiDetailSecondaryProgress, booklibraryuiDetailSecondaryRateButton,
          booklibraryuiDetailSecondaryRateButtonContentLabel,
          booklibraryuiDetailSecondaryRateButtonIcon,
          booklibraryuiDetailSecondaryRateButtonLabel,
          booklibraryuiDetailSecondaryReadingListButton,
          booklibraryuiDetailSecondaryReadingListButtonBackground,
          booklibraryuiDetailSecondaryReadingListButtonImage,
          booklibraryuiDetailSecondaryReadingListButtonLabel,
          booklibraryuiDetailTitleAuthorBottomContainer,
          booklibraryuiDetailTitleAuthorTopContainer, binding_booklibraryuiProgressOverlay,
          booklibraryuiSecondaryGradient);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    // getResourceName turns the number into text of the form package:type/entry. For example, a
    // missing bookDetailsCover yields a message ending in ":id/bookDetailsCover".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout edit that drops or renames a required ID fails at bind time
    // with the ID's name. It does not surface later as a null field at some unrelated use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
