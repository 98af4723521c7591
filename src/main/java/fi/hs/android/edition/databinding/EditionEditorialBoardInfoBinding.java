/*
 * Holds the single text view of the editorial board row and the EditorialBoardInfo it shows; the
 * subclass's setter stores the info and the getter reads it back.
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
 * Base class for the edition_editorial_board_info layout (the editorial board below the last section): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class EditionEditorialBoardInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView text;

  /**
   * Null until set; the row then shows empty text.
   */
  @Nullable
  protected fi.hs.android.database.boa.EditorialBoardInfo mEditorialBoardInfo;

  /**
   * text is the view the board's lines are written into.
   */
  protected EditionEditorialBoardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @Nullable
  public fi.hs.android.database.boa.EditorialBoardInfo getEditorialBoardInfo() {
    return mEditorialBoardInfo;
  }

  public abstract void setEditorialBoardInfo(@Nullable fi.hs.android.database.boa.EditorialBoardInfo editorialBoardInfo);

  @NonNull
  public static EditionEditorialBoardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the other overload takes any component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditionEditorialBoardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the caller adds the view.
    return ViewDataBinding.<EditionEditorialBoardInfoBinding>inflateInternal(inflater, R.layout.edition_editorial_board_info, root, attachToRoot, component);
  }
}
