/*
 * Binds audio_player_podcast_fragment for one podcast: a scrollable content view plus the title,
 * picture URL and text variables. The getters read the protected string fields, which are null
 * until set. The setters are abstract, and inflate goes through ViewDataBinding.inflateInternal
 * like the other bindings here.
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
 * Base class for the audio_player_podcast_fragment layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlayerPodcastFragmentBinding extends ViewDataBinding {
  @Nullable
  protected java.lang.String mTitle;

  /**
   * A plain string URL, not an image.
   */
  @Nullable
  protected java.lang.String mPictureUrl;

  @Nullable
  protected java.lang.String mText;

  /** The layout's error text; nothing sets it for a podcast, so the content stays shown. */
  @Nullable
  protected java.lang.String mErrorMessage;

  /**
   * The one view field, final and set in the constructor.
   */
  @NonNull
  public final android.widget.ScrollView content;

  protected AudioPlayerPodcastFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ScrollView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getPictureUrl() {
    return mPictureUrl;
  }

  public abstract void setPictureUrl(@Nullable java.lang.String pictureUrl);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @NonNull
  public static AudioPlayerPodcastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlayerPodcastFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the new view joins root or root only lends layout parameters.
    return ViewDataBinding.<AudioPlayerPodcastFragmentBinding>inflateInternal(inflater, R.layout.audio_player_podcast_fragment, root, attachToRoot, component);
  }
}
