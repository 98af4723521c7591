/*
 * Binds the main screen layout: a ConstraintLayout root with bottom and top tab bars, a content
 * frame, a loading-failed text, a waiting progress bar and a nested miniplayer. inflate builds the
 * view tree, then bind resolves each child by ID in a fixed order, stops at the first absent one
 * and throws with that ID's resource name. The miniplayer view is handed to
 * BooklibraryuiMiniplayerBinding.bind, so its own children are checked too, and a failure there
 * surfaces from that class. The container field and the root are the same object.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import fi.selbenix.booklibraryui.R;

public final class BooklibraryuiMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView booklibraryuiBottomTabBar;

  /**
   * Same view as rootView: bind takes it from the root by a cast rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout booklibraryuiContainer;

  @NonNull
  public final TextView booklibraryuiContentLoadingFailed;

  @NonNull
  public final FrameLayout booklibraryuiContentView;

  /**
   * A nested holder rather than a plain view, giving typed access to the miniplayer's children.
   */
  @NonNull
  public final BooklibraryuiMiniplayerBinding booklibraryuiMiniplayer;

  @NonNull
  public final TabLayout booklibraryuiTopTabBar;

  @NonNull
  public final ProgressBar booklibraryuiWaitingForContentProgress;

  private BooklibraryuiMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView booklibraryuiBottomTabBar,
      @NonNull ConstraintLayout booklibraryuiContainer,
      @NonNull TextView booklibraryuiContentLoadingFailed,
      @NonNull FrameLayout booklibraryuiContentView,
      @NonNull BooklibraryuiMiniplayerBinding booklibraryuiMiniplayer,
      @NonNull TabLayout booklibraryuiTopTabBar,
      @NonNull ProgressBar booklibraryuiWaitingForContentProgress) {
    this.rootView = rootView;
    this.booklibraryuiBottomTabBar = booklibraryuiBottomTabBar;
    this.booklibraryuiContainer = booklibraryuiContainer;
    this.booklibraryuiContentLoadingFailed = booklibraryuiContentLoadingFailed;
    this.booklibraryuiContentView = booklibraryuiContentView;
    this.booklibraryuiMiniplayer = booklibraryuiMiniplayer;
    this.booklibraryuiTopTabBar = booklibraryuiTopTabBar;
    this.booklibraryuiWaitingForContentProgress = booklibraryuiWaitingForContentProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklibraryuiMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklibraryuiMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booklibraryui_main_layout, parent, false);
    // A true attachToParent needs a non-null parent; the view was inflated detached, so bind gets
    // the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklibraryuiMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // code after the block can name exactly which view was absent.
    missingId: {
      id = R.id.booklibraryui_bottom_tab_bar;
      BottomNavigationView booklibraryuiBottomTabBar = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiBottomTabBar == null) {
        break missingId;
      }

      // The root doubles as the container, so no lookup or null check is needed here.
      ConstraintLayout booklibraryuiContainer = (ConstraintLayout) rootView;

      id = R.id.booklibraryui_content_loading_failed;
      TextView booklibraryuiContentLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiContentLoadingFailed == null) {
        break missingId;
      }

      id = R.id.booklibraryui_content_view;
      FrameLayout booklibraryuiContentView = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiContentView == null) {
        break missingId;
      }

      id = R.id.booklibraryui_miniplayer;
      View booklibraryuiMiniplayer = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiMiniplayer == null) {
        break missingId;
      }
      // The miniplayer's children are checked here, before the remaining top-level lookups; if one
      // is missing, the exception comes from the nested bind and carries that nested ID.
      BooklibraryuiMiniplayerBinding binding_booklibraryuiMiniplayer = BooklibraryuiMiniplayerBinding.bind(booklibraryuiMiniplayer);

      id = R.id.booklibraryui_top_tab_bar;
      TabLayout booklibraryuiTopTabBar = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiTopTabBar == null) {
        break missingId;
      }

      id = R.id.booklibraryui_waiting_for_content_progress;
      ProgressBar booklibraryuiWaitingForContentProgress = ViewBindings.findChildViewById(rootView, id);
      if (booklibraryuiWaitingForContentProgress == null) {
        break missingId;
      }

      return new BooklibraryuiMainLayoutBinding((ConstraintLayout) rootView,
          booklibraryuiBottomTabBar, booklibraryuiContainer, booklibraryuiContentLoadingFailed,
          booklibraryuiContentView, binding_booklibraryuiMiniplayer, booklibraryuiTopTabBar,
          booklibraryuiWaitingForContentProgress);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. For
    // example, a layout lacking only the top tab bar passes the earlier lookups and then reports
    // the booklibraryui_top_tab_bar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
