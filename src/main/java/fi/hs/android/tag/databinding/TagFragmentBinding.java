/*
 * Declares the binding for tag_fragment. It exposes loginButton and recyclerView as public views,
 * and three variables: loggedIn and hasTags as ObservableBoolean, and inSuggestedTagsActivity as a
 * plain boolean. The Impl provides their setters.
 */
package fi.hs.android.tag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.tag.R;

/**
 * The tags list: the list, or a note when there are no tags, or the login prompt when logged out. TagFragmentBindingImpl supplies the binding logic.
 */
public abstract class TagFragmentBinding extends ViewDataBinding {
  /**
   * Exposed for the owner; the Impl itself changes only recyclerView's visibility.
   */
  @NonNull
  public final android.widget.Button loginButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * These are observables the Impl watches, so a later change of their value rebinds without a new
   * setter call.
   */
  @Nullable
  protected androidx.databinding.ObservableBoolean mLoggedIn;

  @Nullable
  protected androidx.databinding.ObservableBoolean mHasTags;

  /**
   * A plain boolean is not watched; only a setter call updates it.
   */
  protected boolean mInSuggestedTagsActivity;

  /**
   * The two views come from the id slots that the Impl's mapBindings fills.
   */
  protected TagFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button loginButton, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setLoggedIn(@Nullable androidx.databinding.ObservableBoolean loggedIn);

  @Nullable public androidx.databinding.ObservableBoolean getLoggedIn() {
    return mLoggedIn;
  }

  public abstract void setHasTags(@Nullable androidx.databinding.ObservableBoolean hasTags);

  @Nullable public androidx.databinding.ObservableBoolean getHasTags() {
    return mHasTags;
  }

  public abstract void setInSuggestedTagsActivity(boolean inSuggestedTagsActivity);

  public boolean getInSuggestedTagsActivity() {
    return mInSuggestedTagsActivity;
  }

  @NonNull
  public static TagFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.tag_fragment with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagFragmentBinding>inflateInternal(inflater, R.layout.tag_fragment, root, attachToRoot, component);
  }

}
