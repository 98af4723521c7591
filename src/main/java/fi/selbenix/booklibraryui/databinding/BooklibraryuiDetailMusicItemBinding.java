/*
 * Wraps one inflated music-row layout and holds direct references to its ConstraintLayout root and
 * eleven child views. The two inflate overloads load the layout resource, optionally attach it to
 * a parent, and pass the resulting root to bind. bind can also be called directly on a view that
 * is already inflated. It looks up each child by resource id in a fixed order and builds the
 * object only when every lookup succeeds; otherwise it throws, naming the first id it could not
 * find. Every field is final and set once in the private constructor, so a binding never changes
 * after it is created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiDetailMusicItemBinding
  implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the bound root to that type before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView booklibraryuiDetailMusicItemArtist;

  @NonNull
  public final ImageView booklibraryuiDetailMusicItemCaret;

  @NonNull
  public final ImageView booklibraryuiDetailMusicItemCover;

  @NonNull
  public final FrameLayout booklibraryuiDetailMusicItemCoverContainer;

  @NonNull
  public final LinearLayout booklibraryuiDetailMusicItemDivider;

  @NonNull
  public final ImageView booklibraryuiDetailMusicItemDragHandle;

  @NonNull
  public final ImageView booklibraryuiDetailMusicItemPlay;

  @NonNull
  public final ImageView booklibraryuiDetailMusicItemPlaying;

  @NonNull
  public final ImageView booklibraryuiDetailMusicItemRemove;

  @NonNull
  public final TextView booklibraryuiDetailMusicItemTitle;

  @NonNull
  public final LinearLayout booklibraryuiDetailMusicItemTopDivider;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null before calling.
   */
  private BooklibraryuiDetailMusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView booklibraryuiDetailMusicItemArtist,
      @NonNull ImageView booklibraryuiDetailMusicItemCaret,
      @NonNull ImageView booklibraryuiDetailMusicItemCover,
      @NonNull FrameLayout booklibraryuiDetailMusicItemCoverContainer,
      @NonNull LinearLayout booklibraryuiDetailMusicItemDivider,
      @NonNull ImageView booklibraryuiDetailMusicItemDragHandle,
      @NonNull ImageView booklibraryuiDetailMusicItemPlay,
      @NonNull ImageView booklibraryuiDetailMusicItemPlaying,
      @NonNull ImageView booklibraryuiDetailMusicItemRemove,
      @NonNull TextView booklibraryuiDetailMusicItemTitle,
      @NonNull LinearLayout booklibraryuiDetailMusicItemTopDivider) {
    // No checks are made here; the NonNull annotations hold because bind returns early through the
    // throw whenever any lookup yields null.
    this.rootView = rootView;
    this.booklibraryuiDetailMusicItemArtist = booklibraryuiDetailMusicItemArtist;
    this.booklibraryuiDetailMusicItemCaret = booklibraryuiDetailMusicItemCaret;
    this.booklibraryuiDetailMusicItemCover = booklibraryuiDetailMusicItemCover;
    this.booklibraryuiDetailMusicItemCoverContainer = booklibraryuiDetailMusicItemCoverContainer;
    this.booklibraryuiDetailMusicItemDivider = booklibraryuiDetailMusicItemDivider;
    this.booklibraryuiDetailMusicItemDragHandle = booklibraryuiDetailMusicItemDragHandle;
    this.booklibraryuiDetailMusicItemPlay = booklibraryuiDetailMusicItemPlay;
    this.booklibraryuiDetailMusicItemPlaying = booklibraryuiDetailMusicItemPlaying;
    this.booklibraryuiDetailMusicItemRemove = booklibraryuiDetailMusicItemRemove;
    this.booklibraryuiDetailMusicItemTitle = booklibraryuiDetailMusicItemTitle;
    this.booklibraryuiDetailMusicItemTopDivider = booklibraryuiDetailMusicItemTopDivider;
  }

  /**
   * Returns the same view that was passed to bind. The return type narrows ViewBinding's View to
   * ConstraintLayout, so callers can use it without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiDetailMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater builds no layout params for the root from the
    // layout file, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiDetailMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true, inflate
    // would return the parent instead of the layout's own root, and bind would then receive the
    // wrong view. Attaching is done explicitly below instead.
    View root = inflater.inflate(R.layout.booklibraryui_detail_music_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiDetailMusicItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be used for the error message.
    int id;
    // The labeled block serves as a jump target. Any failed lookup breaks out past the return to
    // the throw below, so only a fully populated binding is ever built.
    missingId: {
      id = R.id.booklibraryui_detail_music_item_artist;
      // findChildViewById searches below rootView, and a null result sends control to the throw.
      // Lookups run top to bottom: if both the caret and the title were absent, the error names
      // the caret id, because its check comes first.
      TextView booklibraryuiDetailMusicItemArtist = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailMusicItemArtist == null) {
        break missingId;
      }

      id = R.id.booklibraryui_detail_music_item_caret;
      ImageView booklibraryuiDetailMusicItemCaret = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailMusicItemCaret == null) {
        break missingId;
      }

      id = R.id.booklibraryui_detail_music_item_cover;
      ImageView booklibraryuiDetailMusicItemCover = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailMusicItemCover == null) {
        break missingId;
      }

      id = R.id.booklibraryui_detail_music_item_cover_container;
      FrameLayout booklibraryuiDetailMusicItemCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailMusicItemCoverContainer == null) {
        break missingId;
      }

      id = R.id.booklibraryui_detail_music_item_divider;
      LinearLayout booklibraryuiDetailMusicItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailMusicItemDivider == null) {
        break missingId;
      }

      id = R.id.booklibraryui_detail_music_item_drag_handle;
      ImageView booklibraryuiDetailMusicItemDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailMusicItemDragHandle == null) {
        break missingId;
      }

      id = R.id.booklibraryui_detail_music_item_play;
      ImageView booklibraryuiDetailMusicItemPlay = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailMusicItemPlay == null) {
        break missingId;
      }

      id = R.id.booklibraryui_detail_music_item_playing;
      ImageView booklibraryuiDetailMusicItemPlaying = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailMusicItemPlaying == null) {
        break missingId;
      }

      id = R.id.booklibraryui_detail_music_item_remove;
      ImageView booklibraryuiDetailMusicItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailMusicItemRemove == null) {
        break missingId;
      }

      id = R.id.booklibraryui_detail_music_item_title;
      TextView booklibraryuiDetailMusicItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailMusicItemTitle == null) {
        break missingId;
      }

      id = R.id.booklibraryui_detail_music_item_top_divider;
      LinearLayout booklibraryuiDetailMusicItemTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiDetailMusicItemTopDivider == null) {
        break missingId;
      }

      // This cast assumes the bound root is a ConstraintLayout. Binding a root of another type
      // throws ClassCastException here, and only after all eleven child lookups have succeeded.
      return new BooklibraryuiDetailMusicItemBinding((ConstraintLayout) rootView,
          booklibraryuiDetailMusicItemArtist, booklibraryuiDetailMusicItemCaret,
          booklibraryuiDetailMusicItemCover, booklibraryuiDetailMusicItemCoverContainer,
          booklibraryuiDetailMusicItemDivider, booklibraryuiDetailMusicItemDragHandle,
          booklibraryuiDetailMusicItemPlay, booklibraryuiDetailMusicItemPlaying,
          booklibraryuiDetailMusicItemRemove, booklibraryuiDetailMusicItemTitle,
          booklibraryuiDetailMusicItemTopDivider);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the missing view. NullPointerException is unchecked, so callers of bind need no throws
    // clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
