/*
 * Declares the binding type for audio_sections_fragment, exposing the layout's RecyclerView, along
 * with static inflate entry points. The three-argument inflate supplies the default
 * DataBindingUtil component and delegates to the four-argument one, which inflates the layout by
 * id through ViewDataBinding.inflateInternal.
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
 * Base class for the audio_sections_fragment layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioSectionsFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the array slot that the implementation maps for
   * R.id.recyclerView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected AudioSectionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AudioSectionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioSectionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AudioSectionsFragmentBinding>inflateInternal(inflater, R.layout.audio_sections_fragment, root, attachToRoot, component);
  }
}
