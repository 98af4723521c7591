/*
 * Binds the player's control panel layout, audio_player_control_panel. It exposes a seek bar and a
 * container as views. It also holds three variables: the service status, the player fragment's
 * data and an AudioServiceBindingHandler. The getters read the protected fields, and the setters
 * are abstract.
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
 * Base class for the audio_player_control_panel layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlayerControlPanelBinding extends ViewDataBinding {
  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceStatus mStatus;

  /**
   * Typed as AudioPlayerFragment.Data, the same type the player fragment's binding holds, so both
   * can take one instance.
   */
  @Nullable
  protected fi.hs.android.audio.player.AudioPlayerFragment.Data mData;

  /**
   * Null until setHandlers runs; getHandlers then returns the stored handler unchanged.
   */
  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceBindingHandler mHandlers;

  /**
   * Exposed directly, so code can attach listeners to it or read its progress without going
   * through a variable.
   */
  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.LinearLayout seekBarContainer;

  protected AudioPlayerControlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.SeekBar seekBar,
      android.widget.LinearLayout seekBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.seekBarContainer = seekBarContainer;
  }

  @Nullable
  public fi.hs.android.common.api.audio.AudioServiceStatus getStatus() {
    return mStatus;
  }

  public abstract void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus status);

  @Nullable
  public fi.hs.android.audio.player.AudioPlayerFragment.Data getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.audio.player.AudioPlayerFragment.Data data);

  @Nullable
  public fi.hs.android.common.api.audio.AudioServiceBindingHandler getHandlers() {
    return mHandlers;
  }

  public abstract void setHandlers(@Nullable fi.hs.android.common.api.audio.AudioServiceBindingHandler handlers);

  @NonNull
  public static AudioPlayerControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlayerControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Loads audio_player_control_panel through inflateInternal and returns it typed as this class;
    // the component may be null.
    return ViewDataBinding.<AudioPlayerControlPanelBinding>inflateInternal(inflater, R.layout.audio_player_control_panel, root, attachToRoot, component);
  }
}
