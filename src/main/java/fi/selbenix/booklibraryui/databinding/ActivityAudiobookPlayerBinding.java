/*
 * Holds direct references to the views of the audiobook player layout, whose root is a
 * DrawerLayout, so callers reach each view through a public final field instead of repeated
 * lookups. The inflate overloads inflate the layout resource, optionally attach it to a parent,
 * and hand the root to bind. bind resolves every required view by id in a fixed order and calls
 * the private constructor only once all of them are found. If any id has no matching view, bind
 * stops at the first missing one and throws a NullPointerException naming that id's resource name.
 * An instance keeps no state beyond these final references to one inflated view tree.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class ActivityAudiobookPlayerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to DrawerLayout; getRoot returns it, and it is also stored as
   * audiobooksDrawerLayout, so both name the same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView audiobooksAuthorLabel;

  @NonNull
  public final ImageView audiobooksBlurredCover;

  @NonNull
  public final TextView audiobooksBookTitleLabel;

  @NonNull
  public final ImageButton audiobooksCloseButton;

  @NonNull
  public final FrameLayout audiobooksCoverGradient;

  @NonNull
  public final ImageView audiobooksCoverImage;

  /**
   * Not found by id: bind fills it with the root view itself, so it is always the same instance
   * that getRoot returns.
   */
  @NonNull
  public final DrawerLayout audiobooksDrawerLayout;

  @NonNull
  public final ImageButton audiobooksForwardButton;

  @NonNull
  public final LinearLayout audiobooksNoConnectionContainer;

  @NonNull
  public final TextView audiobooksNoConnectionLabel;

  @NonNull
  public final ImageButton audiobooksPlayPauseButton;

  @NonNull
  public final SeekBar audiobooksPositionSeekBar;

  @NonNull
  public final ImageButton audiobooksRewindButton;

  @NonNull
  public final LinearLayout audiobooksSeekBarContainer;

  @NonNull
  public final TextView audiobooksSeekBarPositionLabel;

  @NonNull
  public final TextView audiobooksSeekBarRemainingLabel;

  @NonNull
  public final TextView audiobooksSeekBarTotalTimeRemainingLabel;

  @NonNull
  public final LinearLayout audiobooksSleepTimerButton;

  @NonNull
  public final Button audiobooksSleepTimerIconButton;

  @NonNull
  public final TextView audiobooksSleepTimerLabel;

  @NonNull
  public final Button audiobooksSpeedButton;

  @NonNull
  public final ImageButton audiobooksTocButton;

  @NonNull
  public final LinearLayout audiobooksTocDrawer;

  @NonNull
  public final FrameLayout audiobooksTocHeader;

  @NonNull
  public final TextView audiobooksTocHeaderProgress;

  @NonNull
  public final TextView audiobooksTocHeaderRemaining;

  @NonNull
  public final ListView audiobooksTocView;

  @NonNull
  public final ConstraintLayout audiobooksTopContainer;

  @NonNull
  public final TextView audiobooksTrackTitleLabel;

  @NonNull
  public final LinearLayout container;

  private ActivityAudiobookPlayerBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView audiobooksAuthorLabel, @NonNull ImageView audiobooksBlurredCover,
      @NonNull TextView audiobooksBookTitleLabel, @NonNull ImageButton audiobooksCloseButton,
      @NonNull FrameLayout audiobooksCoverGradient, @NonNull ImageView audiobooksCoverImage,
      @NonNull DrawerLayout audiobooksDrawerLayout, @NonNull ImageButton audiobooksForwardButton,
      @NonNull LinearLayout audiobooksNoConnectionContainer,
      @NonNull TextView audiobooksNoConnectionLabel, @NonNull ImageButton audiobooksPlayPauseButton,
      @NonNull SeekBar audiobooksPositionSeekBar, @NonNull ImageButton audiobooksRewindButton,
      @NonNull LinearLayout audiobooksSeekBarContainer,
      @NonNull TextView audiobooksSeekBarPositionLabel,
      @NonNull TextView audiobooksSeekBarRemainingLabel,
      @NonNull TextView audiobooksSeekBarTotalTimeRemainingLabel,
      @NonNull LinearLayout audiobooksSleepTimerButton,
      @NonNull Button audiobooksSleepTimerIconButton, @NonNull TextView audiobooksSleepTimerLabel,
      @NonNull Button audiobooksSpeedButton, @NonNull ImageButton audiobooksTocButton,
      @NonNull LinearLayout audiobooksTocDrawer, @NonNull FrameLayout audiobooksTocHeader,
      @NonNull TextView audiobooksTocHeaderProgress,
      @NonNull TextView audiobooksTocHeaderRemaining, @NonNull ListView audiobooksTocView,
      @NonNull ConstraintLayout audiobooksTopContainer,
      @NonNull TextView audiobooksTrackTitleLabel, @NonNull LinearLayout container) {
    // Assignments only; no view is configured here, so listeners, text and visibility are left for
    // the caller to set after binding.
    this.rootView = rootView;
    this.audiobooksAuthorLabel = audiobooksAuthorLabel;
    this.audiobooksBlurredCover = audiobooksBlurredCover;
    this.audiobooksBookTitleLabel = audiobooksBookTitleLabel;
    this.audiobooksCloseButton = audiobooksCloseButton;
    this.audiobooksCoverGradient = audiobooksCoverGradient;
    this.audiobooksCoverImage = audiobooksCoverImage;
    this.audiobooksDrawerLayout = audiobooksDrawerLayout;
    this.audiobooksForwardButton = audiobooksForwardButton;
    this.audiobooksNoConnectionContainer = audiobooksNoConnectionContainer;
    this.audiobooksNoConnectionLabel = audiobooksNoConnectionLabel;
    this.audiobooksPlayPauseButton = audiobooksPlayPauseButton;
    this.audiobooksPositionSeekBar = audiobooksPositionSeekBar;
    this.audiobooksRewindButton = audiobooksRewindButton;
    this.audiobooksSeekBarContainer = audiobooksSeekBarContainer;
    this.audiobooksSeekBarPositionLabel = audiobooksSeekBarPositionLabel;
    this.audiobooksSeekBarRemainingLabel = audiobooksSeekBarRemainingLabel;
    this.audiobooksSeekBarTotalTimeRemainingLabel = audiobooksSeekBarTotalTimeRemainingLabel;
    this.audiobooksSleepTimerButton = audiobooksSleepTimerButton;
    this.audiobooksSleepTimerIconButton = audiobooksSleepTimerIconButton;
    this.audiobooksSleepTimerLabel = audiobooksSleepTimerLabel;
    this.audiobooksSpeedButton = audiobooksSpeedButton;
    this.audiobooksTocButton = audiobooksTocButton;
    this.audiobooksTocDrawer = audiobooksTocDrawer;
    this.audiobooksTocHeader = audiobooksTocHeader;
    this.audiobooksTocHeaderProgress = audiobooksTocHeaderProgress;
    this.audiobooksTocHeaderRemaining = audiobooksTocHeaderRemaining;
    this.audiobooksTocView = audiobooksTocView;
    this.audiobooksTopContainer = audiobooksTopContainer;
    this.audiobooksTrackTitleLabel = audiobooksTrackTitleLabel;
    this.container = container;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower DrawerLayout return type, so callers get the
    // drawer without casting.
    return rootView;
  }

  @NonNull
  public static ActivityAudiobookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudiobookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching: with true, LayoutInflater.inflate
    // would return the parent rather than the new root, and bind must receive the layout's own
    // root. Passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_audiobook_player, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, because addView is called on it directly and would throw NullPointerException
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the views found are the ones now in the parent's
    // hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityAudiobookPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The label shares its name with the String local declared after the block; labels and
    // variables are separate namespaces in Java, so both can exist. The block can only be left by
    // a break, since its last statement is a return.
    missingId: {
      // Each step assigns id before its lookup, so at a break id holds exactly the id that failed.
      // Lookup order decides which id is reported when several are absent: with both
      // audiobooksAuthorLabel and container missing, the message names audiobooksAuthorLabel.
      id = R.id.audiobooksAuthorLabel;
      // findChildViewById returns a generic View subtype, so this assignment casts; a view with
      // this id but another class throws ClassCastException here instead of being reported as
      // missing.
      TextView audiobooksAuthorLabel = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksAuthorLabel == null) {
        break missingId;
      }

      id = R.id.audiobooksBlurredCover;
      ImageView audiobooksBlurredCover = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksBlurredCover == null) {
        break missingId;
      }

      id = R.id.audiobooksBookTitleLabel;
      TextView audiobooksBookTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksBookTitleLabel == null) {
        break missingId;
      }

      id = R.id.audiobooksCloseButton;
      ImageButton audiobooksCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksCloseButton == null) {
        break missingId;
      }

      id = R.id.audiobooksCoverGradient;
      FrameLayout audiobooksCoverGradient = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksCoverGradient == null) {
        break missingId;
      }

      id = R.id.audiobooksCoverImage;
      ImageView audiobooksCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksCoverImage == null) {
        break missingId;
      }

      // The drawer is the root itself, not a child lookup, so id is not changed and nothing can
      // break here. The cast throws ClassCastException if the root is not a DrawerLayout, but
      // because it comes after six lookups, a view missing among those six is reported first.
      DrawerLayout audiobooksDrawerLayout = (DrawerLayout) rootView;

      id = R.id.audiobooksForwardButton;
      ImageButton audiobooksForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksForwardButton == null) {
        break missingId;
      }

      id = R.id.audiobooksNoConnectionContainer;
      LinearLayout audiobooksNoConnectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksNoConnectionContainer == null) {
        break missingId;
      }

      id = R.id.audiobooksNoConnectionLabel;
      TextView audiobooksNoConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksNoConnectionLabel == null) {
        break missingId;
      }

      id = R.id.audiobooksPlayPauseButton;
      ImageButton audiobooksPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.audiobooksPositionSeekBar;
      SeekBar audiobooksPositionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksPositionSeekBar == null) {
        break missingId;
      }

      id = R.id.audiobooksRewindButton;
      ImageButton audiobooksRewindButton = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksRewindButton == null) {
        break missingId;
      }

      id = R.id.audiobooksSeekBarContainer;
      LinearLayout audiobooksSeekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksSeekBarContainer == null) {
        break missingId;
      }

      id = R.id.audiobooksSeekBarPositionLabel;
      TextView audiobooksSeekBarPositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksSeekBarPositionLabel == null) {
        break missingId;
      }

      id = R.id.audiobooksSeekBarRemainingLabel;
      TextView audiobooksSeekBarRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksSeekBarRemainingLabel == null) {
        break missingId;
      }

      id = R.id.audiobooksSeekBarTotalTimeRemainingLabel;
      TextView audiobooksSeekBarTotalTimeRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksSeekBarTotalTimeRemainingLabel == null) {
        break missingId;
      }

      id = R.id.audiobooksSleepTimerButton;
      LinearLayout audiobooksSleepTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksSleepTimerButton == null) {
        break missingId;
      }

      id = R.id.audiobooksSleepTimerIconButton;
      Button audiobooksSleepTimerIconButton = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksSleepTimerIconButton == null) {
        break missingId;
      }

      id = R.id.audiobooksSleepTimerLabel;
      TextView audiobooksSleepTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksSleepTimerLabel == null) {
        break missingId;
      }

      id = R.id.audiobooksSpeedButton;
      Button audiobooksSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksSpeedButton == null) {
        break missingId;
      }

      id = R.id.audiobooksTocButton;
      ImageButton audiobooksTocButton = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocButton == null) {
        break missingId;
      }

      id = R.id.audiobooksTocDrawer;
      LinearLayout audiobooksTocDrawer = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocDrawer == null) {
        break missingId;
      }

      id = R.id.audiobooksTocHeader;
      FrameLayout audiobooksTocHeader = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocHeader == null) {
        break missingId;
      }

      id = R.id.audiobooksTocHeaderProgress;
      TextView audiobooksTocHeaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocHeaderProgress == null) {
        break missingId;
      }

      id = R.id.audiobooksTocHeaderRemaining;
      TextView audiobooksTocHeaderRemaining = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocHeaderRemaining == null) {
        break missingId;
      }

      id = R.id.audiobooksTocView;
      ListView audiobooksTocView = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocView == null) {
        break missingId;
      }

      id = R.id.audiobooksTopContainer;
      ConstraintLayout audiobooksTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTopContainer == null) {
        break missingId;
      }

      id = R.id.audiobooksTrackTitleLabel;
      TextView audiobooksTrackTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTrackTitleLabel == null) {
        break missingId;
      }

      // container is the last of the 29 lookups; passing its check means every looked-up view is
      // non-null.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument; it is the same object already
      // held in audiobooksDrawerLayout.
      return new ActivityAudiobookPlayerBinding((DrawerLayout) rootView, audiobooksAuthorLabel,
          audiobooksBlurredCover, audiobooksBookTitleLabel, audiobooksCloseButton,
          audiobooksCoverGradient, audiobooksCoverImage, audiobooksDrawerLayout,
          audiobooksForwardButton, audiobooksNoConnectionContainer, audiobooksNoConnectionLabel,
          audiobooksPlayPauseButton, audiobooksPositionSeekBar, audiobooksRewindButton,
          audiobooksSeekBarContainer, audiobooksSeekBarPositionLabel,
          audiobooksSeekBarRemainingLabel, audiobooksSeekBarTotalTimeRemainingLabel,
          audiobooksSleepTimerButton, audiobooksSleepTimerIconButton, audiobooksSleepTimerLabel,
          audiobooksSpeedButton, audiobooksTocButton, audiobooksTocDrawer, audiobooksTocHeader,
          audiobooksTocHeaderProgress, audiobooksTocHeaderRemaining, audiobooksTocView,
          audiobooksTopContainer, audiobooksTrackTitleLabel, container);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName turns
    // that number into its package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, keeping the @NonNull promise on every
    // field: a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
