/*
 * Declares the binding type for the play/pause button layout. It holds the two image views that a
 * subclass passes in, and it stores the status and handler variables that subclasses set through
 * the abstract setters. Instances are created by inflating the layout through ViewDataBinding.
 * Callers inflate, then set status and handlers, and the concrete subclass decides what each view
 * shows.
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
 * Base class for the audio_playlist_control_play_pause_button layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlaylistControlPlayPauseButtonBinding extends ViewDataBinding {
  /**
   * Last status given to setStatus. Only subclasses assign it, and the getter returns it as is, so
   * it stays null until a status is set.
   */
  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceStatus mStatus;

  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceBindingHandler mHandlers;

  @NonNull
  public final android.widget.ImageView pauseButton;

  @NonNull
  public final android.widget.ImageView playButton;

  /**
   * Subclasses pass in the views they map from the layout. The local field count tells
   * ViewDataBinding how many observables the subclass may register.
   */
  protected AudioPlaylistControlPlayPauseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView pauseButton,
      android.widget.ImageView playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pauseButton = pauseButton;
    this.playButton = playButton;
  }

  @Nullable
  public fi.hs.android.common.api.audio.AudioServiceStatus getStatus() {
    return mStatus;
  }

  public abstract void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus status);

  @Nullable
  public fi.hs.android.common.api.audio.AudioServiceBindingHandler getHandlers() {
    return mHandlers;
  }

  public abstract void setHandlers(@Nullable fi.hs.android.common.api.audio.AudioServiceBindingHandler handlers);

  @NonNull
  public static AudioPlaylistControlPlayPauseButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so a caller without a component of
    // its own gets the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlaylistControlPlayPauseButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates audio_playlist_control_play_pause_button and returns its binding, attaching it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<AudioPlaylistControlPlayPauseButtonBinding>inflateInternal(inflater, R.layout.audio_playlist_control_play_pause_button, root, attachToRoot, component);
  }
}
