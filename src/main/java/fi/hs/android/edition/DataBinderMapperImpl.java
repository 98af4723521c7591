/*
 * Maps this module's layout resources to their generated binding classes, and maps back again.
 * getDataBinder first turns a layout resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then uses the root view's tag string to choose the concrete
 * binding, which lets the sw600dp variant of the article activity layout get its own class.
 * getLayoutId goes the other way, from a tag string to the layout id, and convertBrIdToString
 * turns BR ids into property names. Unknown input yields null or 0, but a known layout whose view
 * has a missing or unexpected tag throws.
 */
package fi.hs.android.edition;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.edition.databinding.EditionActivityBindingImpl;
import fi.hs.android.edition.databinding.EditionArticleActivityBindingImpl;
import fi.hs.android.edition.databinding.EditionArticleActivityBindingSw600dpImpl;
import fi.hs.android.edition.databinding.EditionEditorialBoardInfoBindingImpl;
import fi.hs.android.edition.databinding.EditionSectionFragmentBindingImpl;
import fi.hs.android.edition.databinding.EditionSectionTitleBindingImpl;
import fi.hs.android.edition.databinding.EditionTabBindingImpl;
import fi.hs.android.edition.databinding.EditionToolbarLeftTitleBindingImpl;
import fi.hs.android.edition.databinding.EditionToolbarTitleBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_EDITIONACTIVITY = 1;

  private static final int LAYOUT_EDITIONARTICLEACTIVITY = 2;

  private static final int LAYOUT_EDITIONEDITORIALBOARDINFO = 3;

  private static final int LAYOUT_EDITIONSECTIONFRAGMENT = 4;

  private static final int LAYOUT_EDITIONSECTIONTITLE = 5;

  private static final int LAYOUT_EDITIONTAB = 6;

  private static final int LAYOUT_EDITIONTOOLBARLEFTTITLE = 7;

  private static final int LAYOUT_EDITIONTOOLBARTITLE = 8;

  /**
   * Capacity 8 matches the eight layouts put in by the static block below; these entries are the
   * only layout ids this mapper recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edition_activity, LAYOUT_EDITIONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edition_article_activity, LAYOUT_EDITIONARTICLEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edition_editorial_board_info, LAYOUT_EDITIONEDITORIALBOARDINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edition_section_fragment, LAYOUT_EDITIONSECTIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edition_section_title, LAYOUT_EDITIONSECTIONTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edition_tab, LAYOUT_EDITIONTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edition_toolbar_left_title, LAYOUT_EDITIONTOOLBARLEFTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edition_toolbar_title, LAYOUT_EDITIONTOOLBARTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module reads as 0, fails the check below and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag string names the layout folder and file, which is what distinguishes variants that
      // share one layout id.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EDITIONACTIVITY: {
          if ("layout/edition_activity_0".equals(tag)) {
            return new EditionActivityBindingImpl(component, view);
          }
          // A layout this mapper owns but with an unrecognised tag is an error rather than a null
          // result.
          throw new IllegalArgumentException("The tag for edition_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITIONARTICLEACTIVITY: {
          // edition_article_activity has two variants under one id: the tag
          // "layout/edition_article_activity_0" yields the default binding, and
          // "layout-sw600dp/edition_article_activity_0" yields the Sw600dp binding.
          if ("layout/edition_article_activity_0".equals(tag)) {
            return new EditionArticleActivityBindingImpl(component, view);
          }
          if ("layout-sw600dp/edition_article_activity_0".equals(tag)) {
            return new EditionArticleActivityBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edition_article_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITIONEDITORIALBOARDINFO: {
          if ("layout/edition_editorial_board_info_0".equals(tag)) {
            return new EditionEditorialBoardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edition_editorial_board_info is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITIONSECTIONFRAGMENT: {
          if ("layout/edition_section_fragment_0".equals(tag)) {
            return new EditionSectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edition_section_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITIONSECTIONTITLE: {
          if ("layout/edition_section_title_0".equals(tag)) {
            return new EditionSectionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edition_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITIONTAB: {
          if ("layout/edition_tab_0".equals(tag)) {
            return new EditionTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edition_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITIONTOOLBARLEFTTITLE: {
          if ("layout/edition_toolbar_left_title_0".equals(tag)) {
            return new EditionToolbarLeftTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edition_toolbar_left_title is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITIONTOOLBARTITLE: {
          if ("layout/edition_toolbar_title_0".equals(tag)) {
            return new EditionToolbarTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edition_toolbar_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout, only the presence of a tag on views[0] is checked; a missing tag
    // throws, and otherwise the method returns null.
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
    // A null tag gives 0, the same result as an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    if ("layout/edition_activity_0".equals(tag)) {
      return R.layout.edition_activity;
    }
    if ("layout/edition_article_activity_0".equals(tag)) {
      return R.layout.edition_article_activity;
    }
    // The sw600dp tag maps to the same layout id as the default variant, so the id alone cannot
    // tell the two apart; only the tag in getDataBinder can.
    if ("layout-sw600dp/edition_article_activity_0".equals(tag)) {
      return R.layout.edition_article_activity;
    }
    if ("layout/edition_editorial_board_info_0".equals(tag)) {
      return R.layout.edition_editorial_board_info;
    }
    if ("layout/edition_section_fragment_0".equals(tag)) {
      return R.layout.edition_section_fragment;
    }
    if ("layout/edition_section_title_0".equals(tag)) {
      return R.layout.edition_section_title;
    }
    if ("layout/edition_tab_0".equals(tag)) {
      return R.layout.edition_tab;
    }
    if ("layout/edition_toolbar_left_title_0".equals(tag)) {
      return R.layout.edition_toolbar_left_title;
    }
    if ("layout/edition_toolbar_title_0".equals(tag)) {
      return R.layout.edition_toolbar_title;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reverses BR: each known id returns the name of its constant, and any other id returns null.
    if (localId == BR._all) {
      return "_all";
    }
    if (localId == BR.editorialBoardInfo) {
      return "editorialBoardInfo";
    }
    if (localId == BR.section) {
      return "section";
    }
    if (localId == BR.state) {
      return "state";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below, each created fresh on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenravo.android.DataBinderMapperImpl());
    result.add(new fi.hs.android.article.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.api.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    result.add(new fi.hs.android.fronttopcenterwidget.DataBinderMapperImpl());
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    result.add(new fi.hs.android.richiead.DataBinderMapperImpl());
    return result;
  }
}
