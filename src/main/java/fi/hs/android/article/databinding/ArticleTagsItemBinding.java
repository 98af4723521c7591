/*
 * Abstract binding for one article tag row: it exposes the tag text view and two toggle buttons,
 * and holds one bindable TagItemData. inflate resolves the layout resource and returns a concrete
 * subclass. That subclass implements setData and decides how the data reaches the views, while
 * callers can still reach the views directly.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;
import fi.hs.android.article.delegate.TagItemData;

/**
 * Base binding of the article_tags_item layout.
 */
public abstract class ArticleTagsItemBinding extends ViewDataBinding {
  /**
   * Text view that shows the tag, despite its container name; assigned once in the constructor.
   */
  @NonNull
  public final TextView tagContainer;

  /**
   * Toggle button of the tag row.
   */
  @NonNull
  public final Button toggle;

  /**
   * Second toggle button, placed on the left in the layout.
   */
  @NonNull
  public final Button toggleLeft;

  /**
   * Read back by getData; null until setData is called on the subclass.
   */
  @Bindable
  protected TagItemData mData;

  protected ArticleTagsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tagContainer, Button toggle, Button toggleLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagContainer = tagContainer;
    this.toggle = toggle;
    this.toggleLeft = toggleLeft;
  }

  /**
   * The concrete subclass stores the data and requests a rebind.
   */
  public abstract void setData(@Nullable TagItemData data);

  @Nullable
  public TagItemData getData() {
    return mData;
  }

  @NonNull
  public static ArticleTagsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component when forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleTagsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.article_tags_item typed as this binding.
    return ViewDataBinding.<ArticleTagsItemBinding>inflateInternal(inflater, R.layout.article_tags_item, root, attachToRoot, component);
  }
}
