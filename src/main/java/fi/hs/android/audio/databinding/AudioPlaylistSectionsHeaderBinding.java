/*
 * Declares the binding type for the audio_playlist_sections_header layout and two static inflate
 * entry points. The three-argument inflate passes the default DataBindingUtil component to the
 * four-argument one. That overload gives the layout id to ViewDataBinding.inflateInternal, and the
 * library's mapper then picks the concrete binding class for the inflated root.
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
 * Base class for the audio_playlist_sections_header layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlaylistSectionsHeaderBinding extends ViewDataBinding {
  /**
   * The layout declares no views or variables here, so the constructor only forwards the
   * component, the root and the count of observed fields to ViewDataBinding.
   */
  protected AudioPlaylistSectionsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AudioPlaylistSectionsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlaylistSectionsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AudioPlaylistSectionsHeaderBinding>inflateInternal(inflater, R.layout.audio_playlist_sections_header, root, attachToRoot, component);
  }
}
