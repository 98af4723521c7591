/*
 * Holds the generic list item layout's wrapper, picture and title views plus two variables: the
 * item data and whether pictures are shown. The subclass passes in the views through the
 * constructor, and it implements both setters, each of which marks its own change before a rebind.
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
 * Base class for the news_list_generic_item layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsListGenericItemBinding extends ViewDataBinding {
  /**
   * Item data whose teaser supplies the title text and the picture; null until set.
   */
  public fi.hs.android.news.segment.GenericListItemDelegate.Data mData;

  /**
   * False until set; the subclass uses it to decide whether the picture may show and be loaded.
   */
  public boolean mShowPicture;

  @NonNull
  public final android.widget.LinearLayout layoutWrapper;

  @NonNull
  public final android.widget.ImageView picture;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The subclass passes the views already cast and in this order; the local field count goes
   * unchanged to ViewDataBinding.
   */
  public NewsListGenericItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutWrapper,
      android.widget.ImageView picture,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWrapper = layoutWrapper;
    this.picture = picture;
    this.title = title;
  }

  public fi.hs.android.news.segment.GenericListItemDelegate.Data getData() {
    return mData;
  }

  /**
   * Implementations store the data and schedule a rebind.
   */
  public abstract void setData(fi.hs.android.news.segment.GenericListItemDelegate.Data data);

  public boolean getShowPicture() {
    return mShowPicture;
  }

  /**
   * Implementations store the flag and schedule a rebind.
   */
  public abstract void setShowPicture(boolean showPicture);

  /**
   * Inflates news_list_generic_item; the component given here is the binding component that the
   * implementation uses for picture loading.
   */
  @NonNull
  public static NewsListGenericItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListGenericItemBinding>inflateInternal(inflater, R.layout.news_list_generic_item, root, attachToRoot, component);
  }
}
