/*
 * Declares the binding for the playlist fragment layout. It holds a control panel binding and a
 * RecyclerView supplied by the subclass, plus four variables that subclasses set and pass on:
 * handlers, an observable current item, status and a skip amount. The getters return the stored
 * values, and creation goes through the inflate factories.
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
 * Base class for the audio_playlist_fragment layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlaylistFragmentBinding extends ViewDataBinding {
  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceBindingHandler mHandlers;

  /**
   * The observable itself is stored, not its value, so the subclass can listen for later item
   * changes.
   */
  @Nullable
  protected androidx.databinding.ObservableField<fi.hs.android.common.api.audio.PlaylistItem> mCurrentItem;

  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceStatus mStatus;

  /**
   * A plain int, so it reads 0 until setSkipAmountSeconds is called.
   */
  protected int mSkipAmountSeconds;

  /**
   * The binding of the included control panel layout, not a view; the subclass forwards the
   * variables to it.
   */
  @NonNull
  public final fi.hs.android.audio.databinding.AudioPlaylistControlPanelBinding panel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected AudioPlaylistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fi.hs.android.audio.databinding.AudioPlaylistControlPanelBinding panel,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panel = panel;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public fi.hs.android.common.api.audio.AudioServiceBindingHandler getHandlers() {
    return mHandlers;
  }

  public abstract void setHandlers(@Nullable fi.hs.android.common.api.audio.AudioServiceBindingHandler handlers);

  @Nullable
  public androidx.databinding.ObservableField<fi.hs.android.common.api.audio.PlaylistItem> getCurrentItem() {
    return mCurrentItem;
  }

  public abstract void setCurrentItem(@Nullable androidx.databinding.ObservableField<fi.hs.android.common.api.audio.PlaylistItem> currentItem);

  @Nullable
  public fi.hs.android.common.api.audio.AudioServiceStatus getStatus() {
    return mStatus;
  }

  public abstract void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus status);

  public int getSkipAmountSeconds() {
    return mSkipAmountSeconds;
  }

  public abstract void setSkipAmountSeconds(int skipAmountSeconds);

  @NonNull
  public static AudioPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates audio_playlist_fragment with the given component and returns the binding for it.
    return ViewDataBinding.<AudioPlaylistFragmentBinding>inflateInternal(inflater, R.layout.audio_playlist_fragment, root, attachToRoot, component);
  }
}
