/*
 * Binding for the default (non-sw600dp) article activity layout; the sw600dp layout uses a
 * separate class. mapBindings fills ten slots: 0 to 2 are nested containers, 3 is the content
 * include inside view 1, 4 to 6 are the toolbar includes inside view 2, and 7 to 9 are the views
 * looked up by id. Four included bindings become children, while the title binding and the title
 * layout are passed to the base class as null. invalidateAll sets only flag 0x20, which makes
 * executeBindings resolve a brand colour attribute and push it to the back button before running
 * each child.
 */
package fi.hs.android.edition.databinding;

import fi.hs.android.edition.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenravo.android.ColorUtilsKt;

import fi.hs.android.article.databinding.ArticleActivityContentBinding;
import fi.hs.android.article.databinding.ArticleBackButtonBinding;
import fi.hs.android.article.databinding.ArticleToolbarItemsBinding;
import fi.hs.android.edition.BR;

public class EditionArticleActivityBindingImpl extends EditionArticleActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots; the include indices here (3 to 6) must agree with the bindings[] casts in the
    // constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, new String[] {"article_activity_content"}, new int[] {3}, new int[] {R.layout.article_activity_content});
    sIncludes.setIncludes(2, new String[] {"article_back_button", "edition_toolbar_left_title", "article_toolbar_items"}, new int[] {4, 5, 6}, new int[] {R.layout.article_back_button, R.layout.edition_toolbar_left_title, R.layout.article_toolbar_items});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editionStatusBarBackground, 7);
    sViewsWithIds.put(R.id.editionAppBarLayout, 8);
    sViewsWithIds.put(R.id.toolbar, 9);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @NonNull
  public final android.widget.FrameLayout mboundView1;

  @NonNull
  public final android.widget.RelativeLayout mboundView2;

  /**
   * Starts as all ones; the constructor's invalidateAll immediately replaces it with 0x20.
   */
  public long mDirtyFlags = -1L;

  public EditionArticleActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public EditionArticleActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 observed local fields, matching the five cases in onFieldChange, which include
    // editionActivityTitle even though it is passed as null.
    super(bindingComponent, root, 5
        , (fi.hs.android.article.databinding.ArticleBackButtonBinding) bindings[4]
        , (fi.hs.android.article.databinding.ArticleActivityContentBinding) bindings[3]
        , (fi.hs.android.edition.databinding.EditionToolbarLeftTitleBinding) bindings[5]
        , (fi.hs.android.edition.databinding.EditionToolbarTitleBinding) null
        , (android.view.View) bindings[8]
        , (fi.hs.android.common.ui.StatusBarBackgroundView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[9]
        , (fi.hs.android.article.databinding.ArticleToolbarItemsBinding) bindings[6]
        , (fi.hs.android.edition.ToolbarTitleLayout) null
        );
    // Only the four non-null includes are registered as children; editionActivityTitle is not.
    setContainedBinding(this.backButtonLayout);
    setContainedBinding(this.content);
    setContainedBinding(this.editionActivityLeftTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.toolbarItemLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns only flag 0x20, the sole bit executeBindings reads, and drops the per-child
        // bits.
        mDirtyFlags = 0x20L;
    }
    // Every child is invalidated too, so each one rebinds fully on the next pass.
    content.invalidateAll();
    backButtonLayout.invalidateAll();
    editionActivityLeftTitle.invalidateAll();
    toolbarItemLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's own flags first and then each child, returning true at the first one
    // with pending work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (content.hasPendingBindings()) {
        return true;
    }
    if (backButtonLayout.hasPendingBindings()) {
        return true;
    }
    if (editionActivityLeftTitle.hasPendingBindings()) {
        return true;
    }
    if (toolbarItemLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field n corresponds to flag bit 1<<n; for example, field 4 (the back button) sets
    // 0x10. Any other index returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeContent((fi.hs.android.article.databinding.ArticleActivityContentBinding) object, fieldId);
      case 1 :
        return onChangeEditionActivityLeftTitle((fi.hs.android.edition.databinding.EditionToolbarLeftTitleBinding) object, fieldId);
      case 2 :
        return onChangeToolbarItemLayout((fi.hs.android.article.databinding.ArticleToolbarItemsBinding) object, fieldId);
      case 3 :
        return onChangeEditionActivityTitle((fi.hs.android.edition.databinding.EditionToolbarTitleBinding) object, fieldId);
      case 4 :
        return onChangeBackButtonLayout((fi.hs.android.article.databinding.ArticleBackButtonBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeContent(ArticleActivityContentBinding Content, int fieldId) {
    // Only a whole-binding change (BR._all) sets this child's bit; other field ids return false.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeEditionActivityLeftTitle(
      EditionToolbarLeftTitleBinding EditionActivityLeftTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeToolbarItemLayout(ArticleToolbarItemsBinding ToolbarItemLayout,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeEditionActivityTitle(EditionToolbarTitleBinding EditionActivityTitle,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeBackButtonLayout(ArticleBackButtonBinding BackButtonLayout,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes a snapshot of the flags and clears them under the lock, so changes that arrive while
    // bindings run are kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int androidxResourcesAttrColorSnapColorBrand1 = 0;
    // The colour comes from the theme attribute snap_color_brand_1 through
    // ColorUtilsKt.colorFromAttr, and only when 0x20 is set; for example, a content change sets
    // 0x1 and does not trigger this lookup.
    if ((dirtyFlags & 0x20L) != 0) {
      androidxResourcesAttrColorSnapColorBrand1 = ColorUtilsKt.colorFromAttr(getRoot().getContext(), R.attr.snap_color_brand_1);
    }
    // Same test as above: the setter runs only when the colour was resolved, so the local default
    // of 0 is never applied.
    if ((dirtyFlags & 0x20L) != 0) {
      this.backButtonLayout.setColor(androidxResourcesAttrColorSnapColorBrand1);
    }
    // All four children are executed on every pass, whatever the flags say.
    executeBindingsOn(content);
    executeBindingsOn(backButtonLayout);
    executeBindingsOn(editionActivityLeftTitle);
    executeBindingsOn(toolbarItemLayout);
  }
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): editionActivityLeftTitle
      flag 2 (0x4L): toolbarItemLayout
      flag 3 (0x8L): editionActivityTitle
      flag 4 (0x10L): backButtonLayout
      flag 5 (0x20L): null
  flag mapping end*/
}
