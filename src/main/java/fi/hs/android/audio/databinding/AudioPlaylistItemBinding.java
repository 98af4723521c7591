/*
 * Declares the binding for one playlist row. It holds the title and text views supplied by the
 * subclass and a QueueSegmentData variable that subclasses set through the abstract setter. The
 * inflate factories create it through ViewDataBinding.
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
 * Base class for the audio_playlist_item layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlaylistItemBinding extends ViewDataBinding {
  /**
   * Null until setData is called; the getter returns whatever was last set.
   */
  @Nullable
  protected fi.hs.android.audio.playlist.QueueSegmentData mData;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView text;

  protected AudioPlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.text = text;
  }

  @Nullable
  public fi.hs.android.audio.playlist.QueueSegmentData getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.audio.playlist.QueueSegmentData data);

  @NonNull
  public static AudioPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates audio_playlist_item with the given component, which may be null.
    return ViewDataBinding.<AudioPlaylistItemBinding>inflateInternal(inflater, R.layout.audio_playlist_item, root, attachToRoot, component);
  }
}
