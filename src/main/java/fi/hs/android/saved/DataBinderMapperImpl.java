/*
 * Resolves data binding for the three saved-article layouts. A layout resource id is first turned
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then be
 * exactly "layout/<name>_0" before the matching BindingImpl is made. getLayoutId runs the other
 * way, from tag to resource id, and convertBrIdToString gives the names for the ids in this
 * package's BR.
 */
package fi.hs.android.saved;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.saved.databinding.SavedArticleToastBindingImpl;
import fi.hs.android.saved.databinding.SavedNoContentFragmentBindingImpl;
import fi.hs.android.saved.databinding.SavedNotLoggedInFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. Any other layout yields null
 * here and is left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and the > 0
   * test below reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_SAVEDARTICLETOAST = 1;
  private static final int LAYOUT_SAVEDNOCONTENTFRAGMENT = 2;
  private static final int LAYOUT_SAVEDNOTLOGGEDINFRAGMENT = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.saved.R.layout.saved_article_toast, LAYOUT_SAVEDARTICLETOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.saved.R.layout.saved_no_content_fragment, LAYOUT_SAVEDNOCONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fi.hs.android.saved.R.layout.saved_not_logged_in_fragment, LAYOUT_SAVEDNOTLOGGEDINFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: for saved_no_content_fragment the lookup gives 2, the tag must be
    // "layout/saved_no_content_fragment_0", and a SavedNoContentFragmentBindingImpl is returned;
    // an id from another module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root of one of these layouts that has no tag cannot be matched, so this is an error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SAVEDARTICLETOAST: {
          if ("layout/saved_article_toast_0".equals(tag)) {
            return new SavedArticleToastBindingImpl(bindingComponent, view);
          }
          // A tag that names another layout or variant throws here rather than binding the view
          // with the wrong class.
          throw new IllegalArgumentException("The tag for saved_article_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVEDNOCONTENTFRAGMENT: {
          if ("layout/saved_no_content_fragment_0".equals(tag)) {
            return new SavedNoContentFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for saved_no_content_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVEDNOTLOGGEDINFRAGMENT: {
          if ("layout/saved_not_logged_in_fragment_0".equals(tag)) {
            return new SavedNotLoggedInFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for saved_not_logged_in_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload takes several root views; for any layout id it returns null, after checking
    // the first view's tag for the layouts listed here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Each known tag maps back to its resource id; an unknown tag gives 0, the same value returned
    // for null.
    if ("layout/saved_article_toast_0".equals(tag)) {
      return fi.hs.android.saved.R.layout.saved_article_toast;
    }
    if ("layout/saved_no_content_fragment_0".equals(tag)) {
      return fi.hs.android.saved.R.layout.saved_no_content_fragment;
    }
    if ("layout/saved_not_logged_in_fragment_0".equals(tag)) {
      return fi.hs.android.saved.R.layout.saved_not_logged_in_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The cases match the constants in this package's BR; an id not listed gives null.
    switch (localId) {
      case 0: return "_all";
      case 1: return "showIcon";
      case 2: return "text";
      case 55: return "noSavedArticles";
      case 70: return "showLogin";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers resolve the layouts and ids that are not in this package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    return result;
  }
}
