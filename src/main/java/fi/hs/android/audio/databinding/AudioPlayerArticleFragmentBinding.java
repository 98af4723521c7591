/*
 * Gives the audio player's article page typed access to five views of
 * audio_player_article_fragment and to two variables, the current article and an error message.
 * Inflation goes through the same pair of static inflate methods as the other bindings in this
 * package. The abstract setters leave storing the value and refreshing the views to the concrete
 * class.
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
 * Base class for the audio_player_article_fragment layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlayerArticleFragmentBinding extends ViewDataBinding {
  /**
   * Held as an ObservableField, so the article inside it can change without replacing this
   * reference.
   */
  @Nullable
  protected androidx.databinding.ObservableField<fi.hs.android.common.api.model.Article> mCurrentArticle;

  /**
   * A plain string rather than an observable, so changing it needs another setErrorMessage call.
   */
  @Nullable
  protected java.lang.String mErrorMessage;

  @NonNull
  public final android.widget.ScrollView content;

  @NonNull
  public final android.widget.TextView department;

  @NonNull
  public final android.widget.ImageView hardpaywallIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout texts;

  @NonNull
  public final android.widget.TextView time;

  protected AudioPlayerArticleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ScrollView content,
      android.widget.TextView department,
      android.widget.ImageView hardpaywallIcon,
      androidx.constraintlayout.widget.ConstraintLayout texts,
      android.widget.TextView time) {
    // The views are assigned once here, after ViewDataBinding has received its component, root and
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.department = department;
    this.hardpaywallIcon = hardpaywallIcon;
    this.texts = texts;
    this.time = time;
  }

  @Nullable
  public androidx.databinding.ObservableField<fi.hs.android.common.api.model.Article> getCurrentArticle() {
    return mCurrentArticle;
  }

  public abstract void setCurrentArticle(@Nullable androidx.databinding.ObservableField<fi.hs.android.common.api.model.Article> currentArticle);

  @Nullable
  public java.lang.String getErrorMessage() {
    return mErrorMessage;
  }

  public abstract void setErrorMessage(@Nullable java.lang.String errorMessage);

  @NonNull
  public static AudioPlayerArticleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlayerArticleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal loads audio_player_article_fragment and types the result as this class.
    return ViewDataBinding.<AudioPlayerArticleFragmentBinding>inflateInternal(inflater, R.layout.audio_player_article_fragment, root, attachToRoot, component);
  }
}
