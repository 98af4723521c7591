/*
 * Binds the miniplayer bar: a LinearLayout root holding close and play/pause images, a progress
 * bar, a progress bar container frame, and remaining and title texts. bind resolves the children
 * in a fixed order and throws at the first absent one. The main layout binding also calls bind on
 * the miniplayer view it finds, so this check runs both for standalone inflation and when the
 * miniplayer is nested.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiMiniplayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one cast.
   */
  @NonNull
  public final LinearLayout booklibraryuiMiniplayer;

  @NonNull
  public final ImageView booklibraryuiMiniplayerClose;

  @NonNull
  public final ImageView booklibraryuiMiniplayerPlayPause;

  @NonNull
  public final ProgressBar booklibraryuiMiniplayerProgressBar;

  /**
   * Looked up separately from the progress bar, so both must exist under the root for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout booklibraryuiMiniplayerProgressBarContainer;

  @NonNull
  public final TextView booklibraryuiMiniplayerRemaining;

  @NonNull
  public final TextView booklibraryuiMiniplayerTitle;

  private BooklibraryuiMiniplayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout booklibraryuiMiniplayer,
      @NonNull ImageView booklibraryuiMiniplayerClose,
      @NonNull ImageView booklibraryuiMiniplayerPlayPause,
      @NonNull ProgressBar booklibraryuiMiniplayerProgressBar,
      @NonNull FrameLayout booklibraryuiMiniplayerProgressBarContainer,
      @NonNull TextView booklibraryuiMiniplayerRemaining,
      @NonNull TextView booklibraryuiMiniplayerTitle) {
    this.rootView = rootView;
    this.booklibraryuiMiniplayer = booklibraryuiMiniplayer;
    this.booklibraryuiMiniplayerClose = booklibraryuiMiniplayerClose;
    this.booklibraryuiMiniplayerPlayPause = booklibraryuiMiniplayerPlayPause;
    this.booklibraryuiMiniplayerProgressBar = booklibraryuiMiniplayerProgressBar;
    this.booklibraryuiMiniplayerProgressBarContainer =
        booklibraryuiMiniplayerProgressBarContainer;
    this.booklibraryuiMiniplayerRemaining = booklibraryuiMiniplayerRemaining;
    this.booklibraryuiMiniplayerTitle = booklibraryuiMiniplayerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiMiniplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiMiniplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation so the returned root is the miniplayer
    // LinearLayout; when it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.booklibraryui_miniplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiMiniplayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any missing child can be reported.
      LinearLayout booklibraryuiMiniplayer = (LinearLayout) rootView;

      // From here on each lookup sets id first, so a break leaves it naming the child that was
      // just searched for.
      id = R.id.booklibraryui_miniplayer_close;
      ImageView booklibraryuiMiniplayerClose = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiMiniplayerClose == null) {
        break missingId;
      }

      id = R.id.booklibraryui_miniplayer_play_pause;
      ImageView booklibraryuiMiniplayerPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiMiniplayerPlayPause == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the progress bar is found whatever nesting
      // the layout gives it.
      id = R.id.booklibraryui_miniplayer_progress_bar;
      ProgressBar booklibraryuiMiniplayerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiMiniplayerProgressBar == null) {
        break missingId;
      }

      id = R.id.booklibraryui_miniplayer_progress_bar_container;
      FrameLayout booklibraryuiMiniplayerProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiMiniplayerProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.booklibraryui_miniplayer_remaining;
      TextView booklibraryuiMiniplayerRemaining = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiMiniplayerRemaining == null) {
        break missingId;
      }

      // The title is checked last, so a layout missing several children reports whichever comes
      // first in this order, starting with close.
      id = R.id.booklibraryui_miniplayer_title;
      TextView booklibraryuiMiniplayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiMiniplayerTitle == null) {
        break missingId;
      }

      return new BooklibraryuiMiniplayerBinding((LinearLayout) rootView, booklibraryuiMiniplayer,
          booklibraryuiMiniplayerClose, booklibraryuiMiniplayerPlayPause,
          booklibraryuiMiniplayerProgressBar, booklibraryuiMiniplayerProgressBarContainer,
          booklibraryuiMiniplayerRemaining, booklibraryuiMiniplayerTitle);
    }
    // Reached only through a break. The ID is resolved to its full resource name; for example,
    // when only the title is absent the name ends with the entry booklibraryui_miniplayer_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
