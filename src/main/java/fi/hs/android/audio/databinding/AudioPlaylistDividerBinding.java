/*
 * Declares the binding for the playlist divider layout. It holds one untyped data variable, which
 * subclasses set and the getter returns, and it inflates the layout through ViewDataBinding with
 * either the default component or a given one.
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
 * Base class for the audio_playlist_divider layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlaylistDividerBinding extends ViewDataBinding {
  /**
   * Typed as Object so any row value can be passed; nothing here reads it.
   */
  @Nullable
  protected java.lang.Object mData;

  protected AudioPlaylistDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public java.lang.Object getData() {
    return mData;
  }

  public abstract void setData(@Nullable java.lang.Object data);

  @NonNull
  public static AudioPlaylistDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlaylistDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates audio_playlist_divider with the given component, which may be null.
    return ViewDataBinding.<AudioPlaylistDividerBinding>inflateInternal(inflater, R.layout.audio_playlist_divider, root, attachToRoot, component);
  }
}
