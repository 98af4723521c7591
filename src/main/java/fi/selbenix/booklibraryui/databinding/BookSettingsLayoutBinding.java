/*
 * Binds the book settings layout, a LinearLayout holding font size and theme controls. Both
 * inflate overloads end in bind, which looks up five views by id and stops at the first absent
 * one, throwing NullPointerException with its resource name. Only when all five exist is a binding
 * built around the root.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class BookSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fontSizeButtonContainer;

  @NonNull
  public final HorizontalScrollView fontSizeButtonScrollView;

  @NonNull
  public final TextView fontSizeLabel;

  @NonNull
  public final LinearLayout themeButtonContainer;

  @NonNull
  public final TextView themesLabel;

  private BookSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fontSizeButtonContainer,
      @NonNull HorizontalScrollView fontSizeButtonScrollView, @NonNull TextView fontSizeLabel,
      @NonNull LinearLayout themeButtonContainer, @NonNull TextView themesLabel) {
    this.rootView = rootView;
    this.fontSizeButtonContainer = fontSizeButtonContainer;
    this.fontSizeButtonScrollView = fontSizeButtonScrollView;
    this.fontSizeLabel = fontSizeLabel;
    this.themeButtonContainer = themeButtonContainer;
    this.themesLabel = themesLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that bind receives this layout's root rather than the
    // parent; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.book_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSettingsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both fontSizeButtonContainer and themesLabel are missing,
      // the error names fontSizeButtonContainer.
      id = R.id.fontSizeButtonContainer;
      LinearLayout fontSizeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeButtonContainer == null) {
        break missingId;
      }

      id = R.id.fontSizeButtonScrollView;
      // The assignment casts the found view; a view with this id that is not a
      // HorizontalScrollView throws ClassCastException rather than the missing-view error.
      HorizontalScrollView fontSizeButtonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeButtonScrollView == null) {
        break missingId;
      }

      id = R.id.fontSizeLabel;
      TextView fontSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeLabel == null) {
        break missingId;
      }

      id = R.id.themeButtonContainer;
      LinearLayout themeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeButtonContainer == null) {
        break missingId;
      }

      id = R.id.themesLabel;
      TextView themesLabel = ViewBindings.findChildViewById(rootView, id);
      if (themesLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; another root type
      // throws ClassCastException here.
      return new BookSettingsLayoutBinding((LinearLayout) rootView, fontSizeButtonContainer,
          fontSizeButtonScrollView, fontSizeLabel, themeButtonContainer, themesLabel);
    }
    // Only reached by a break, with id holding the first missing view's id; its resource name is
    // put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
