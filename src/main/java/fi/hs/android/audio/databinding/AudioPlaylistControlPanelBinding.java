/*
 * Binds audio_playlist_control_panel: one panel view and four variables. These are the service
 * status, the current playlist item, the handlers and a skip amount. The getters return the
 * protected fields as stored; the setters are abstract, and inflate uses
 * ViewDataBinding.inflateInternal.
 */
package fi.hs.android.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.audio.R;

/**
 * Base class for the audio_playlist_control_panel layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlaylistControlPanelBinding extends ViewDataBinding {
  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceStatus mStatus;

  /**
   * The playlist item held for the layout, null before setCurrentItem runs.
   */
  @Nullable
  protected fi.hs.android.common.api.audio.PlaylistItem mCurrentItem;

  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceBindingHandler mHandlers;

  protected int mSkipAmountSeconds;

  /**
   * The single view field, final and assigned in the constructor.
   */
  @NonNull
  public final android.widget.FrameLayout panel;

  protected AudioPlaylistControlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout panel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panel = panel;
  }

  @Nullable
  public fi.hs.android.common.api.audio.AudioServiceStatus getStatus() {
    return mStatus;
  }

  public abstract void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus status);

  @Nullable
  public fi.hs.android.common.api.audio.PlaylistItem getCurrentItem() {
    return mCurrentItem;
  }

  public abstract void setCurrentItem(@Nullable fi.hs.android.common.api.audio.PlaylistItem currentItem);

  @Nullable
  public fi.hs.android.common.api.audio.AudioServiceBindingHandler getHandlers() {
    return mHandlers;
  }

  public abstract void setHandlers(@Nullable fi.hs.android.common.api.audio.AudioServiceBindingHandler handlers);

  public int getSkipAmountSeconds() {
    return mSkipAmountSeconds;
  }

  /**
   * Takes an int, so the skip amount can never be cleared back to null.
   */
  public abstract void setSkipAmountSeconds(int skipAmountSeconds);

  @NonNull
  public static AudioPlaylistControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlaylistControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates audio_playlist_control_panel through inflateInternal; attachToRoot decides whether
    // root receives the view.
    return ViewDataBinding.<AudioPlaylistControlPanelBinding>inflateInternal(inflater, R.layout.audio_playlist_control_panel, root, attachToRoot, component);
  }
}
