/*
 * Gives typed access to the edition_section_fragment layout: a FrameLayout, a RecyclerView and a
 * TextView, held as final fields. The subclass constructor sets these fields once. Callers get an
 * instance through either inflate method. Both end in ViewDataBinding.inflateInternal, which
 * inflates this layout and returns the binding made for it. The layout declares no variables, so
 * the three views are its whole public surface.
 */
package fi.hs.android.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.edition.R;

/**
 * Base class for the edition_section_fragment layout (one section page of the edition): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class EditionSectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout section;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sectionNews;

  @NonNull
  public final android.widget.TextView text;

  /**
   * The views arrive already cast by the implementation, which finds them by id in the inflated
   * tree. They are stored as given and never reassigned.
   */
  protected EditionSectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout section, androidx.recyclerview.widget.RecyclerView sectionNews, android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.section = section;
    this.sectionNews = sectionNews;
    this.text = text;
  }

  @NonNull
  public static EditionSectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // or null when none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditionSectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditionSectionFragmentBinding>inflateInternal(inflater, R.layout.edition_section_fragment, root, attachToRoot, component);
  }
}
