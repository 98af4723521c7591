/*
 * Abstract binding for the article tags container layout, exposing one RecyclerView and no
 * bindable variables. inflate resolves the layout resource and returns a concrete subclass. Tag
 * rows are supplied through whatever adapter the caller attaches to tagContainer.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import fi.hs.android.article.R;

/**
 * Base binding of the article_tags_container layout.
 */
public abstract class ArticleTagsContainerBinding extends ViewDataBinding {
  /**
   * Recycler view listing the tags; callers attach its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView tagContainer;

  /**
   * The view is supplied by the concrete subclass, which takes it from its mapped bindings.
   */
  protected ArticleTagsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView tagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagContainer = tagContainer;
  }

  @NonNull
  public static ArticleTagsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleTagsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.article_tags_container and casts it to this binding type.
    return ViewDataBinding.<ArticleTagsContainerBinding>inflateInternal(inflater, R.layout.article_tags_container, root, attachToRoot, component);
  }
}
