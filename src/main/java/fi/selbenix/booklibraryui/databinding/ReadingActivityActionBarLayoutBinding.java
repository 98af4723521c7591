/*
 * Binds the reading_activity_action_bar_layout, a LinearLayout root holding a title label, a theme
 * button and a contents button, all three required. inflate creates the view, adds it to parent
 * only when asked, then calls bind, which looks each child up by id in a fixed order and stops at
 * the first one not found. The holder is built only when all three are present, so its public
 * fields are never null.
 */
package fi.selbenix.booklibraryui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import fi.selbenix.booklibraryui.R;

public final class ReadingActivityActionBarLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookTitleLabel;

  @NonNull
  public final TextView themeButton;

  @NonNull
  public final ImageButton tocButton;

  private ReadingActivityActionBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookTitleLabel, @NonNull TextView themeButton,
      @NonNull ImageButton tocButton) {
    this.rootView = rootView;
    this.bookTitleLabel = bookTitleLabel;
    this.themeButton = themeButton;
    this.tocButton = tocButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingActivityActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingActivityActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.reading_activity_action_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingActivityActionBarLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out with id still naming that view, so the exception reports the
    // first missing one in the order bookTitleLabel, themeButton, tocButton. Example: a layout
    // without themeButton stops here after finding bookTitleLabel, never looks for tocButton, and
    // throws naming themeButton.
    missingId: {
      id = R.id.bookTitleLabel;
      TextView bookTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleLabel == null) {
        break missingId;
      }

      id = R.id.themeButton;
      // themeButton is a TextView, not a Button, so a view of another type with this id would fail
      // the cast when assigned.
      TextView themeButton = ViewBindings.findChildViewById(rootView, id);
      if (themeButton == null) {
        break missingId;
      }

      id = R.id.tocButton;
      ImageButton tocButton = ViewBindings.findChildViewById(rootView, id);
      if (tocButton == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type.
      return new ReadingActivityActionBarLayoutBinding((LinearLayout) rootView, bookTitleLabel, themeButton, tocButton);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
