/*
 * Abstract base for the article activity layout's bindings. It holds typed references to the
 * included bindings and the views looked up by id, which the concrete variants supply through a
 * single constructor. That constructor forwards the component, root and local field count to
 * ViewDataBinding. A variant may pass null where its layout lacks a part:
 * EditionArticleActivityBindingImpl passes null for editionActivityTitle and toolbarTitleLayout,
 * so those fields hold null in that variant. inflate delegates to ViewDataBinding.inflateInternal
 * with this layout's id.
 */
package fi.hs.android.edition.databinding;

import fi.hs.android.edition.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.databinding.ArticleActivityContentBinding;
import fi.hs.android.article.databinding.ArticleBackButtonBinding;
import fi.hs.android.article.databinding.ArticleToolbarItemsBinding;
import fi.hs.android.common.ui.StatusBarBackgroundView;
import fi.hs.android.edition.ToolbarTitleLayout;

public abstract class EditionArticleActivityBinding extends ViewDataBinding {
  @NonNull
  public final ArticleBackButtonBinding backButtonLayout;

  @NonNull
  public final ArticleActivityContentBinding content;

  @NonNull
  public final EditionToolbarLeftTitleBinding editionActivityLeftTitle;

  @NonNull
  public final EditionToolbarTitleBinding editionActivityTitle;

  @NonNull
  public final View editionAppBarLayout;

  @NonNull
  public final StatusBarBackgroundView editionStatusBarBackground;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ArticleToolbarItemsBinding toolbarItemLayout;

  @NonNull
  public final ToolbarTitleLayout toolbarTitleLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, for example 5 in
   * EditionArticleActivityBindingImpl.
   */
  public EditionArticleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArticleBackButtonBinding backButtonLayout, ArticleActivityContentBinding content,
      EditionToolbarLeftTitleBinding editionActivityLeftTitle,
      EditionToolbarTitleBinding editionActivityTitle, View editionAppBarLayout,
      StatusBarBackgroundView editionStatusBarBackground, Toolbar toolbar,
      ArticleToolbarItemsBinding toolbarItemLayout, ToolbarTitleLayout toolbarTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonLayout = backButtonLayout;
    this.content = content;
    this.editionActivityLeftTitle = editionActivityLeftTitle;
    this.editionActivityTitle = editionActivityTitle;
    this.editionAppBarLayout = editionAppBarLayout;
    this.editionStatusBarBackground = editionStatusBarBackground;
    this.toolbar = toolbar;
    this.toolbarItemLayout = toolbarItemLayout;
    this.toolbarTitleLayout = toolbarTitleLayout;
  }

  /**
   * The layout id is fixed here, so which variant's binding is produced depends on the layout
   * inflated, not on the caller.
   */
  @NonNull
  @Deprecated
  public static EditionArticleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditionArticleActivityBinding>inflateInternal(inflater, R.layout.edition_article_activity, root, attachToRoot, component);
  }
}
