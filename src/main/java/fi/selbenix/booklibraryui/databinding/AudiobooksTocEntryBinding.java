/*
 * Binds the table-of-contents entry layout, whose LinearLayout root contains a divider, title and
 * duration labels, an icon, a progress bar and a container for it. inflate builds the view tree
 * and optionally attaches it to a parent, then passes the root to bind. bind resolves the six
 * child views by id in a fixed order and constructs the binding only when all of them are present.
 * Otherwise it throws NullPointerException naming the first missing id, so no binding ever holds a
 * null view.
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

public final class AudiobooksTocEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audiobooksTocEntryDivider;

  @NonNull
  public final TextView audiobooksTocEntryDurationLabel;

  @NonNull
  public final ImageView audiobooksTocEntryIcon;

  @NonNull
  public final ProgressBar audiobooksTocEntryProgressBar;

  @NonNull
  public final FrameLayout audiobooksTocEntryProgressBarContainer;

  @NonNull
  public final TextView audiobooksTocEntryTitleLabel;

  /**
   * Private: only bind, after its null checks, creates instances, so every field is non-null once
   * constructed.
   */
  private AudiobooksTocEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audiobooksTocEntryDivider,
      @NonNull TextView audiobooksTocEntryDurationLabel,
      @NonNull ImageView audiobooksTocEntryIcon,
      @NonNull ProgressBar audiobooksTocEntryProgressBar,
      @NonNull FrameLayout audiobooksTocEntryProgressBarContainer,
      @NonNull TextView audiobooksTocEntryTitleLabel) {
    this.rootView = rootView;
    this.audiobooksTocEntryDivider = audiobooksTocEntryDivider;
    this.audiobooksTocEntryDurationLabel = audiobooksTocEntryDurationLabel;
    this.audiobooksTocEntryIcon = audiobooksTocEntryIcon;
    this.audiobooksTocEntryProgressBar = audiobooksTocEntryProgressBar;
    this.audiobooksTocEntryProgressBarContainer = audiobooksTocEntryProgressBarContainer;
    this.audiobooksTocEntryTitleLabel = audiobooksTocEntryTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobooksTocEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobooksTocEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the entry's own root for bind;
    // the manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.audiobooks_toc_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobooksTocEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order example: with both the divider and the title label absent, id still holds
      // audiobooksTocEntryDivider at the break, so that is the name in the error.
      id = R.id.audiobooksTocEntryDivider;
      LinearLayout audiobooksTocEntryDivider = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocEntryDivider == null) {
        break missingId;
      }

      id = R.id.audiobooksTocEntryDurationLabel;
      TextView audiobooksTocEntryDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocEntryDurationLabel == null) {
        break missingId;
      }

      id = R.id.audiobooksTocEntryIcon;
      ImageView audiobooksTocEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocEntryIcon == null) {
        break missingId;
      }

      id = R.id.audiobooksTocEntryProgressBar;
      // The typed assignment casts the found view; a view with this id that is not a ProgressBar
      // fails with ClassCastException instead of the missing-view error.
      ProgressBar audiobooksTocEntryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocEntryProgressBar == null) {
        break missingId;
      }

      id = R.id.audiobooksTocEntryProgressBarContainer;
      FrameLayout audiobooksTocEntryProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocEntryProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.audiobooksTocEntryTitleLabel;
      TextView audiobooksTocEntryTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksTocEntryTitleLabel == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is only detected after all
      // six lookups succeed.
      return new AudiobooksTocEntryBinding((LinearLayout) rootView, audiobooksTocEntryDivider,
          audiobooksTocEntryDurationLabel, audiobooksTocEntryIcon, audiobooksTocEntryProgressBar,
          audiobooksTocEntryProgressBarContainer, audiobooksTocEntryTitleLabel);
    }
    // Reached only by break; getResourceName turns the numeric id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
