/*
 * Gives typed access to the edition_section_title layout: one TextView for the title and one
 * variable, the EditionSection it shows. The getter reads the protected mSection field. Setting it
 * is left to the subclass, which also marks the binding dirty and schedules the text update. Both
 * inflate methods end in ViewDataBinding.inflateInternal with this layout's id.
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
 * Base class for the edition_section_title layout (the section's title above its teasers): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class EditionSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  /**
   * Null until setSection is called; the subclass shows no title text while it is null.
   */
  @Nullable
  protected fi.hs.android.database.boa.EditionSection mSection;

  protected EditionSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @Nullable
  public fi.hs.android.database.boa.EditionSection getSection() {
    return mSection;
  }

  public abstract void setSection(@Nullable fi.hs.android.database.boa.EditionSection section);

  @NonNull
  public static EditionSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditionSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditionSectionTitleBinding>inflateInternal(inflater, R.layout.edition_section_title, root, attachToRoot, component);
  }
}
