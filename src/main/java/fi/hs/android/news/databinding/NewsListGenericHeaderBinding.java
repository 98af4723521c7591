/*
 * Holds the generic header layout's content and title views plus a title string, and inflates that
 * layout into a binding. The subclass passes in the views through the constructor, and the title
 * getter and the abstract setter share mTitle.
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
 * Base class for the news_list_generic_header layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsListGenericHeaderBinding extends ViewDataBinding {
  /**
   * Title last given to setTitle, or null until one is set; the subclass copies it into
   * headerTitle when it binds.
   */
  public java.lang.String mTitle;

  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final android.widget.TextView headerTitle;

  /**
   * The subclass passes the views already cast and in this order; the local field count goes
   * unchanged to ViewDataBinding.
   */
  public NewsListGenericHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout content,
      android.widget.TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.headerTitle = headerTitle;
  }

  public java.lang.String getTitle() {
    return mTitle;
  }

  /**
   * Implementations store the string and schedule a rebind.
   */
  public abstract void setTitle(java.lang.String title);

  /**
   * Inflates news_list_generic_header; component becomes the binding component.
   */
  @NonNull
  public static NewsListGenericHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListGenericHeaderBinding>inflateInternal(inflater, R.layout.news_list_generic_header, root, attachToRoot, component);
  }
}
