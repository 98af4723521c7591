/*
 * Abstract binding for the article_buttons layout, exposing the report, save and share buttons and
 * one bindable ArticleButtonsDelegate.Data value. setData is abstract: a concrete subclass stores
 * the value in mData and applies it to the buttons, while getData only reads the field back. The
 * static inflate methods create the layout through ViewDataBinding, using the default binding
 * component unless one is given.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;
import fi.hs.android.article.delegate.ArticleButtonsDelegate;

/**
 * Base binding of the article_buttons layout.
 */
public abstract class ArticleButtonsBinding extends ViewDataBinding {
  /**
   * The three button fields are final and are assigned once from the inflated views, so the same
   * button objects are returned for the life of the binding.
   */
  @NonNull
  public final Button buttonReport;

  @NonNull
  public final ImageButton buttonSave;

  @NonNull
  public final ImageButton buttonShare;

  @Bindable
  protected ArticleButtonsDelegate.Data mData;

  protected ArticleButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonReport, ImageButton buttonSave, ImageButton buttonShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReport = buttonReport;
    this.buttonSave = buttonSave;
    this.buttonShare = buttonShare;
  }

  public abstract void setData(@Nullable ArticleButtonsDelegate.Data data);

  /**
   * Returns null until setData has been called.
   */
  @Nullable
  public ArticleButtonsDelegate.Data getData() {
    return mData;
  }

  @NonNull
  public static ArticleButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleButtonsBinding>inflateInternal(inflater, R.layout.article_buttons, root, attachToRoot, component);
  }
}
