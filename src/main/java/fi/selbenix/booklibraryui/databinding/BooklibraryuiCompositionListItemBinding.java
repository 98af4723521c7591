/*
 * Wraps one inflated composition list item layout in a single object that holds a typed, non-null
 * reference to each view the layout must contain, so callers can fill the item without looking up
 * IDs themselves. A caller either inflates the layout through one of the two inflate methods or
 * hands an already inflated root to bind; both paths end in bind. bind resolves every required ID
 * in a fixed order and builds the instance only when all are found. If any is absent it throws
 * with that ID's resource name, so a returned binding never holds a null view.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiCompositionListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout booklibraryuiCompositionFeatureGradient;

  @NonNull
  public final TextView booklibraryuiCompositionListItemBookAuthor;

  @NonNull
  public final TextView booklibraryuiCompositionListItemBookTitle;

  @NonNull
  public final ImageView compositionBlurredCover;

  @NonNull
  public final FrameLayout compositionCoverGradient;

  /**
   * Typed as plain View, so the view found under this ID may be any View subclass.
   */
  @NonNull
  public final View compositionListItemBook;

  /**
   * Only looked up here; this file sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView compositionListItemBookList;

  @NonNull
  public final TextView compositionListItemBookListTitle;

  @NonNull
  public final LinearLayout compositionListItemBookListTitleContainer;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with
   * this ID.
   */
  @NonNull
  public final ConstraintLayout compositionListItemContainer;

  @NonNull
  public final ImageView compositionListItemCover;

  @NonNull
  public final CardView compositionListItemCoverWrapper;

  @NonNull
  public final LinearLayout compositionListItemDescriptionContainer;

  @NonNull
  public final TextView compositionListItemDescriptionText;

  @NonNull
  public final TextView compositionListItemPodcastEpisodeCount;

  @NonNull
  public final TextView compositionListItemTitle;

  @NonNull
  public final LinearLayout compositionListItemTitleSeparator;

  @NonNull
  public final TextView compositionListItemTitleSmall;

  @NonNull
  public final ConstraintLayout compositionListItemTopContainer;

  /**
   * Private, so bind is the only way an instance is made, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private BooklibraryuiCompositionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout booklibraryuiCompositionFeatureGradient,
      @NonNull TextView booklibraryuiCompositionListItemBookAuthor,
      @NonNull TextView booklibraryuiCompositionListItemBookTitle,
      @NonNull ImageView compositionBlurredCover, @NonNull FrameLayout compositionCoverGradient,
      @NonNull View compositionListItemBook, @NonNull RecyclerView compositionListItemBookList,
      @NonNull TextView compositionListItemBookListTitle,
      @NonNull LinearLayout compositionListItemBookListTitleContainer,
      @NonNull ConstraintLayout compositionListItemContainer,
      @NonNull ImageView compositionListItemCover,
      @NonNull CardView compositionListItemCoverWrapper,
      @NonNull LinearLayout compositionListItemDescriptionContainer,
      @NonNull TextView compositionListItemDescriptionText,
      @NonNull TextView compositionListItemPodcastEpisodeCount,
      @NonNull TextView compositionListItemTitle,
      @NonNull LinearLayout compositionListItemTitleSeparator,
      @NonNull TextView compositionListItemTitleSmall,
      @NonNull ConstraintLayout compositionListItemTopContainer) {
    this.rootView = rootView;
    this.booklibraryuiCompositionFeatureGradient = booklibraryuiCompositionFeatureGradient;
    this.booklibraryuiCompositionListItemBookAuthor = booklibraryuiCompositionListItemBookAuthor;
    this.booklibraryuiCompositionListItemBookTitle = booklibraryuiCompositionListItemBookTitle;
    this.compositionBlurredCover = compositionBlurredCover;
    this.compositionCoverGradient = compositionCoverGradient;
    this.compositionListItemBook = compositionListItemBook;
    this.compositionListItemBookList = compositionListItemBookList;
    this.compositionListItemBookListTitle = compositionListItemBookListTitle;
    this.compositionListItemBookListTitleContainer = compositionListItemBookListTitleContainer;
    this.compositionListItemContainer = compositionListItemContainer;
    this.compositionListItemCover = compositionListItemCover;
    this.compositionListItemCoverWrapper = compositionListItemCoverWrapper;
    this.compositionListItemDescriptionContainer = compositionListItemDescriptionContainer;
    this.compositionListItemDescriptionText = compositionListItemDescriptionText;
    this.compositionListItemPodcastEpisodeCount = compositionListItemPodcastEpisodeCount;
    this.compositionListItemTitle = compositionListItemTitle;
    this.compositionListItemTitleSeparator = compositionListItemTitleSeparator;
    this.compositionListItemTitleSmall = compositionListItemTitleSmall;
    this.compositionListItemTopContainer = compositionListItemTopContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the item is built with no parent, so no parent layout
   * params are applied and it is not attached anywhere.
   */
  @NonNull
  public static BooklibraryuiCompositionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiCompositionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is used only to create fitting
    // layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.booklibraryui_composition_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the new tree, so a layout that lacks a required ID fails here rather than later,
    // when a field is used.
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiCompositionListItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup either continues or breaks out of this block; the success path returns from
    // inside it, so code after the block only runs when some view was not found.
    missingId: {
      id = R.id.booklibraryuiCompositionFeatureGradient;
      // findChildViewById returns null when no descendant carries the ID; a view found with a
      // different class fails the cast on assignment with a ClassCastException rather than
      // reaching the null check.
      FrameLayout booklibraryuiCompositionFeatureGradient = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiCompositionFeatureGradient == null) {
        break missingId;
      }

      id = R.id.booklibraryuiCompositionListItemBookAuthor;
      TextView booklibraryuiCompositionListItemBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiCompositionListItemBookAuthor == null) {
        break missingId;
      }

      id = R.id.booklibraryuiCompositionListItemBookTitle;
      TextView booklibraryuiCompositionListItemBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiCompositionListItemBookTitle == null) {
        break missingId;
      }

      id = R.id.compositionBlurredCover;
      ImageView compositionBlurredCover = ViewBindings.findChildViewById(rootView, id);
      if (compositionBlurredCover == null) {
        break missingId;
      }

      id = R.id.compositionCoverGradient;
      FrameLayout compositionCoverGradient = ViewBindings.findChildViewById(rootView, id);
      if (compositionCoverGradient == null) {
        break missingId;
      }

      id = R.id.compositionListItemBook;
      View compositionListItemBook = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemBook == null) {
        break missingId;
      }

      id = R.id.compositionListItemBookList;
      RecyclerView compositionListItemBookList = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemBookList == null) {
        break missingId;
      }

      id = R.id.compositionListItemBookListTitle;
      TextView compositionListItemBookListTitle = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemBookListTitle == null) {
        break missingId;
      }

      id = R.id.compositionListItemBookListTitleContainer;
      LinearLayout compositionListItemBookListTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemBookListTitleContainer == null) {
        break missingId;
      }

      // The root view itself is the container
      ConstraintLayout compositionListItemContainer = (ConstraintLayout) rootView;

      // Lookups after the container resume the same pattern; the order only decides which ID is
      // reported when several are missing.
      id = R.id.compositionListItemCover;
      ImageView compositionListItemCover = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemCover == null) {
        break missingId;
      }

      id = R.id.compositionListItemCoverWrapper;
      CardView compositionListItemCoverWrapper = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemCoverWrapper == null) {
        break missingId;
      }

      id = R.id.compositionListItemDescriptionContainer;
      LinearLayout compositionListItemDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.compositionListItemDescriptionText;
      TextView compositionListItemDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemDescriptionText == null) {
        break missingId;
      }

      id = R.id.compositionListItemPodcastEpisodeCount;
      TextView compositionListItemPodcastEpisodeCount = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemPodcastEpisodeCount == null) {
        break missingId;
      }

      id = R.id.compositionListItemTitle;
      TextView compositionListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemTitle == null) {
        break missingId;
      }

      id = R.id.compositionListItemTitleSeparator;
      LinearLayout compositionListItemTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemTitleSeparator == null) {
        break missingId;
      }

      id = R.id.compositionListItemTitleSmall;
      TextView compositionListItemTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemTitleSmall == null) {
        break missingId;
      }

      id = R.id.compositionListItemTopContainer;
      ConstraintLayout compositionListItemTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (compositionListItemTopContainer == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the inflated root is not a
      // ConstraintLayout; the same root object fills both rootView and
      // compositionListItemContainer.
      return new BooklibraryuiCompositionListItemBinding((ConstraintLayout) rootView,
          booklibraryuiCompositionFeatureGradient, booklibraryuiCompositionListItemBookAuthor,
          booklibraryuiCompositionListItemBookTitle, compositionBlurredCover,
          compositionCoverGradient, compositionListItemBook, compositionListItemBookList,
          compositionListItemBookListTitle, compositionListItemBookListTitleContainer,
          compositionListItemContainer, compositionListItemCover, compositionListItemCoverWrapper,
          compositionListItemDescriptionContainer, compositionListItemDescriptionText,
          compositionListItemPodcastEpisodeCount, compositionListItemTitle,
          compositionListItemTitleSeparator, compositionListItemTitleSmall,
          compositionListItemTopContainer);
    }
    // For example, if the cover image is absent, the nine lookups before it succeed, id holds
    // R.id.compositionListItemCover, and getResourceName gives its full name in
    // package:id/compositionListItemCover form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the message names
    // exactly the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
