/*
 * Base of the empty-list note's binding. It holds the ObservableBoolean that controls the note and
 * inflates saved_no_content_fragment, while the Impl's setter registers for changes to the
 * observable.
 */
package fi.hs.android.saved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.saved.R;

/**
 * The note shown in the saved list while the user has saved nothing. SavedNoContentFragmentBindingImpl supplies the binding logic.
 */
public abstract class SavedNoContentFragmentBinding extends ViewDataBinding {
  @Nullable
  protected androidx.databinding.ObservableBoolean mNoSavedArticles;

  protected SavedNoContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNoSavedArticles(@Nullable androidx.databinding.ObservableBoolean noSavedArticles);

  @Nullable public androidx.databinding.ObservableBoolean getNoSavedArticles() {
    return mNoSavedArticles;
  }

  @NonNull
  public static SavedNoContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only overloads that take a parent exist here; the default component from DataBindingUtil is
    // used unless one is passed to the deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavedNoContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SavedNoContentFragmentBinding>inflateInternal(inflater, R.layout.saved_no_content_fragment, root, attachToRoot, component);
  }

}
