/*
 * Abstract binding for article_toolbar_items that exposes three image buttons:
 * toolbarItemSaveForLaterItem, toolbarItemShare and toolbarItemTts. The subclass constructor hands
 * the views over once, and after that the fields are final. Inflation goes through the static
 * inflate pair. The short one adds DataBindingUtil's default component and calls the long one,
 * which has ViewDataBinding.inflateInternal inflate the layout.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;

/**
 * Base binding of the article_toolbar_items layout.
 */
public abstract class ArticleToolbarItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton toolbarItemSaveForLaterItem;

  @NonNull
  public final ImageButton toolbarItemShare;

  @NonNull
  public final ImageButton toolbarItemTts;

  /**
   * The buttons arrive in this order, and the subclass picks each one from its binding array by
   * slot.
   */
  protected ArticleToolbarItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton toolbarItemSaveForLaterItem, ImageButton toolbarItemShare, ImageButton toolbarItemTts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarItemSaveForLaterItem = toolbarItemSaveForLaterItem;
    this.toolbarItemShare = toolbarItemShare;
    this.toolbarItemTts = toolbarItemTts;
  }

  @NonNull
  public static ArticleToolbarItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleToolbarItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleToolbarItemsBinding>inflateInternal(inflater, R.layout.article_toolbar_items, root, attachToRoot, component);
  }
}
