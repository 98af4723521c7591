/*
 * The static inflate methods give R.layout.video_activity to ViewDataBinding.inflateInternal,
 * which returns the concrete binding. The subclass constructor passes playerView up, so it is set
 * once and never reassigned.
 */
package fi.hs.android.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.video.R;
import fi.pridarel.player2.fragments.playerfragment.PridarelPlayerView;

/**
 * Base binding of the video_activity layout.
 */
public abstract class VideoActivityBinding extends ViewDataBinding {
  @NonNull
  public final PridarelPlayerView playerView;

  protected VideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PridarelPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoActivityBinding>inflateInternal(inflater, R.layout.video_activity, root, attachToRoot, component);
  }
}
