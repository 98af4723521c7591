/*
 * Base of the toast's binding. It holds the showIcon and text values and inflates
 * saved_article_toast, while the Impl supplies the setters that store the values and schedule a
 * rebind. The getters only return what was last set: false and null before any set.
 */
package fi.hs.android.saved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.saved.R;

/**
 * The toast shown after saving or removing an article. SavedArticleToastBindingImpl supplies the
 * binding logic.
 */
public abstract class SavedArticleToastBinding extends ViewDataBinding {
  @Bindable
  protected boolean mShowIcon;

  @Bindable
  protected String mText;

  protected SavedArticleToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShowIcon(boolean showIcon);

  public boolean getShowIcon() {
    return mShowIcon;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static SavedArticleToastBinding inflate(@NonNull LayoutInflater inflater) {
    // The short overloads pass the default component from DataBindingUtil; the four-argument one
    // inflates the layout and lets the data binding mapper choose the binding class from the
    // root's tag.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SavedArticleToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavedArticleToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SavedArticleToastBinding>inflateInternal(inflater, R.layout.saved_article_toast, root, attachToRoot, component);
  }
}
