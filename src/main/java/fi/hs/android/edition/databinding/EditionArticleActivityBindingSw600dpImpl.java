package fi.hs.android.edition.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The tablet variant of edition_article_activity. No layout-sw600dp variant is shipped, so it
 * binds the same views as the default layout.
 */
public class EditionArticleActivityBindingSw600dpImpl extends EditionArticleActivityBindingImpl {
  public EditionArticleActivityBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root);
  }
}
