/*
 * Gives a typed handle on the back button layout: one image view and an int colour used to tint
 * it. The inflate methods create it from article_back_button. setColor is left to the concrete
 * binding, which stores the colour and schedules a rebind.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;

/**
 * Base binding of the article_back_button layout.
 */
public abstract class ArticleBackButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * Starts at 0, which the concrete binding treats as no tint to apply.
   */
  @Bindable
  protected int mColor;

  protected ArticleBackButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
  }

  public abstract void setColor(int color);

  public int getColor() {
    return mColor;
  }

  @NonNull
  public static ArticleBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleBackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ArticleBackButtonBinding>inflateInternal(inflater, R.layout.article_back_button, root, attachToRoot, component);
  }
}
