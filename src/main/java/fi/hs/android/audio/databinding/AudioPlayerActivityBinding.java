/*
 * Gives the audio player activity typed access to the audio_player_activity layout: three views,
 * two nested bindings and two variables, the service status and the subscribe button data. The
 * static inflate methods load that layout through ViewDataBinding.inflateInternal and return it as
 * this type. The setters are abstract, so storing a value and refreshing the views fall to the
 * concrete class, while the getters only read the protected fields back.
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
 * Base class for the audio_player_activity layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class AudioPlayerActivityBinding extends ViewDataBinding {
  /**
   * Null until a status is stored; getStatus returns it as is.
   */
  @Nullable
  protected fi.hs.android.common.api.audio.AudioServiceStatus mStatus;

  @Nullable
  protected fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData mSubscribeButtonData;

  @NonNull
  public final android.widget.FrameLayout backButton;

  @NonNull
  public final android.widget.FrameLayout fragment;

  /**
   * A binding of its own rather than a view, so the subscribe button's layout is reached through
   * its fields.
   */
  @NonNull
  public final fi.hs.android.fronttopcenterwidget.databinding.FrontTopCenterWidgetBinding subscribeButtonLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The toolbar items likewise come as a binding, from the article module's layout.
   */
  @NonNull
  public final fi.hs.android.article.databinding.ArticleToolbarItemsBinding toolbarItemLayout;

  protected AudioPlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout backButton,
      android.widget.FrameLayout fragment,
      fi.hs.android.fronttopcenterwidget.databinding.FrontTopCenterWidgetBinding subscribeButtonLayout,
      androidx.appcompat.widget.Toolbar toolbar,
      fi.hs.android.article.databinding.ArticleToolbarItemsBinding toolbarItemLayout) {
    // The binding component, root view and field count go to ViewDataBinding unchanged; the view
    // references are then fixed and cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.fragment = fragment;
    this.subscribeButtonLayout = subscribeButtonLayout;
    this.toolbar = toolbar;
    this.toolbarItemLayout = toolbarItemLayout;
  }

  @Nullable
  public fi.hs.android.common.api.audio.AudioServiceStatus getStatus() {
    return mStatus;
  }

  public abstract void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus status);

  @Nullable
  public fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData getSubscribeButtonData() {
    return mSubscribeButtonData;
  }

  public abstract void setSubscribeButtonData(@Nullable fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData subscribeButtonData);

  /**
   * Uses whatever default component DataBindingUtil holds, which is null unless one was set for
   * the whole app.
   */
  @NonNull
  public static AudioPlayerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlayerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AudioPlayerActivityBinding>inflateInternal(inflater, R.layout.audio_player_activity, root, attachToRoot, component);
  }
}
