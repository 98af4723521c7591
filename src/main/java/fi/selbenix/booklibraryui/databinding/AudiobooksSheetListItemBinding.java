/*
 * Wraps the one-button list item layout: inflate creates the LinearLayout root and optionally adds
 * it to a parent, then bind looks up the single required Button, returning a binding or throwing
 * NullPointerException with the id's resource name if that button is absent.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class AudiobooksSheetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sheetListItem;

  private AudiobooksSheetListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button sheetListItem) {
    this.rootView = rootView;
    this.sheetListItem = sheetListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobooksSheetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobooksSheetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the inflater returns the item root, not the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.audiobooks_sheet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobooksSheetListItemBinding bind(@NonNull View rootView) {
    int id = R.id.sheetListItem;
    Button sheetListItem = ViewBindings.findChildViewById(rootView, id);
    if (sheetListItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the button check passes; a root that is not a LinearLayout
    // throws ClassCastException here.
    return new AudiobooksSheetListItemBinding((LinearLayout) rootView, sheetListItem);
  }
}
