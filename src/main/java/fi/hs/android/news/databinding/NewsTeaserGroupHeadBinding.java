/*
 * Binds the news_teaser_group_head layout, which carries no variables or view references. The
 * binding is reached only through inflate and its root view.
 */
package fi.hs.android.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.R;

/**
 * Base class for the news_teaser_group_head layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTeaserGroupHeadBinding extends ViewDataBinding {
  public NewsTeaserGroupHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewsTeaserGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the optional binding component on unchanged. Root may be null, and then nothing is
    // attached, whatever attachToRoot says.
    return ViewDataBinding.<NewsTeaserGroupHeadBinding>inflateInternal(inflater, R.layout.news_teaser_group_head, root, attachToRoot, component);
  }
}
