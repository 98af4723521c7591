/*
 * Declares the binding type for one audio section row: play and pause images, a progress bar and a
 * text container, plus the row's SectionData and SectionBindingHandler variables. Getters read the
 * protected fields directly, while the setters are abstract and are implemented by the concrete
 * binding. The static inflate methods load audio_sections_item by id through
 * ViewDataBinding.inflateInternal, the three-argument one using the default component.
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
 * Base class for the audio_sections_item layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioSectionsItemBinding extends ViewDataBinding {
  /**
   * The section shown by this row; null until setData is called.
   */
  @Nullable
  protected fi.hs.android.audio.sections.SectionData mData;

  /**
   * The row's play and pause callbacks, which take the clicked view and, for play, the TtsContent;
   * null until setHandler is called.
   */
  @Nullable
  protected fi.hs.android.audio.sections.SectionBindingHandler mHandler;

  @NonNull
  public final android.widget.ImageView pause;

  @NonNull
  public final android.widget.ImageView play;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.LinearLayout text;

  /**
   * The four views arrive already mapped from the inflated layout and are assigned once here.
   */
  protected AudioSectionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView pause,
      android.widget.ImageView play,
      android.widget.ProgressBar progressBar,
      android.widget.LinearLayout text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pause = pause;
    this.play = play;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Nullable
  public fi.hs.android.audio.sections.SectionData getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.audio.sections.SectionData data);

  @Nullable
  public fi.hs.android.audio.sections.SectionBindingHandler getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable fi.hs.android.audio.sections.SectionBindingHandler handler);

  @NonNull
  public static AudioSectionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioSectionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AudioSectionsItemBinding>inflateInternal(inflater, R.layout.audio_sections_item, root, attachToRoot, component);
  }
}
