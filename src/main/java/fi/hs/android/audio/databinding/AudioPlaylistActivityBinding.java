/*
 * Binds audio_playlist_activity: the toolbar, a title text, a change-playlist text view and a
 * fragment container. The service status is its single variable. getStatus returns the stored
 * field, setStatus is abstract, and the two inflate methods load the layout through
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
 * Base class for the audio_playlist_activity layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlaylistActivityBinding extends ViewDataBinding {
  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceStatus mStatus;

  /**
   * A TextView exposed directly, so click handling can be set on it from code.
   */
  @NonNull
  public final android.widget.TextView changePlaylist;

  /**
   * Exposed as a FrameLayout, so code holding the binding can add children to it.
   */
  @NonNull
  public final android.widget.FrameLayout fragment;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected AudioPlaylistActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView changePlaylist,
      android.widget.FrameLayout fragment,
      android.widget.TextView title,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePlaylist = changePlaylist;
    this.fragment = fragment;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Nullable
  public fi.hs.android.common.api.audio.AudioServiceStatus getStatus() {
    return mStatus;
  }

  public abstract void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus status);

  @NonNull
  public static AudioPlaylistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlaylistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the result of inflateInternal typed as this binding.
    return ViewDataBinding.<AudioPlaylistActivityBinding>inflateInternal(inflater, R.layout.audio_playlist_activity, root, attachToRoot, component);
  }
}
