/*
 * Binds audio_player_fragment, which holds a view pager, an embedded control panel binding, and
 * the handlers, status and data variables. The nested control panel declares variables of the same
 * three types, so values held here fit that panel. The inflate methods load the layout through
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
 * Base class for the audio_player_fragment layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlayerFragmentBinding extends ViewDataBinding {
  /**
   * Stored only by the concrete setHandlers; getHandlers reads it back and returns null before
   * that.
   */
  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceBindingHandler mHandlers;

  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceStatus mStatus;

  @Nullable
  protected fi.hs.android.audio.player.AudioPlayerFragment.Data mData;

  /**
   * A child binding, so the panel's views are reached as controlPanel.seekBar and
   * controlPanel.seekBarContainer.
   */
  @NonNull
  public final fi.hs.android.audio.databinding.AudioPlayerControlPanelBinding controlPanel;

  /**
   * An androidx ViewPager, which shows no pages until an adapter is set on it.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected AudioPlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fi.hs.android.audio.databinding.AudioPlayerControlPanelBinding controlPanel,
      androidx.viewpager.widget.ViewPager viewPager) {
    // Both child references are final and fixed once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.controlPanel = controlPanel;
    this.viewPager = viewPager;
  }

  @Nullable
  public fi.hs.android.common.api.audio.AudioServiceBindingHandler getHandlers() {
    return mHandlers;
  }

  public abstract void setHandlers(@Nullable fi.hs.android.common.api.audio.AudioServiceBindingHandler handlers);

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

  @NonNull
  public static AudioPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AudioPlayerFragmentBinding>inflateInternal(inflater, R.layout.audio_player_fragment, root, attachToRoot, component);
  }
}
