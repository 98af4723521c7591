/*
 * Finds the binding class for a layout of the issues module. getDataBinder maps the layout
 * resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 16, then lets the
 * root view's tag choose the implementation. issues_archive_filter has a separate class for its
 * sw600dp variant. getLayoutId maps a tag back to a layout id, and convertBrIdToString turns BR
 * ids into names. collectDependencies lists the mappers of other modules, which can serve layouts
 * that this class does not list.
 */
package fi.hs.android.issues;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.issues.databinding.IssuesArchiveActivityBindingImpl;
import fi.hs.android.issues.databinding.IssuesArchiveFilterBindingImpl;
import fi.hs.android.issues.databinding.IssuesArchiveFilterBindingSw600dpImpl;
import fi.hs.android.issues.databinding.IssuesArchiveTabBarBindingImpl;
import fi.hs.android.issues.databinding.IssuesDownloadIconBindingImpl;
import fi.hs.android.issues.databinding.IssuesEditionViewFixedHeightBindingImpl;
import fi.hs.android.issues.databinding.IssuesEditionViewFixedWidthBindingImpl;
import fi.hs.android.issues.databinding.IssuesFacsimileViewFixedHeightBindingImpl;
import fi.hs.android.issues.databinding.IssuesFacsimileViewFixedWidthBindingImpl;
import fi.hs.android.issues.databinding.IssuesIssueViewFooterBindingImpl;
import fi.hs.android.issues.databinding.IssuesIssueViewLoadingOverlayBindingImpl;
import fi.hs.android.issues.databinding.IssuesNoContentBindingImpl;
import fi.hs.android.issues.databinding.IssuesNoContentTitleBindingImpl;
import fi.hs.android.issues.databinding.PapersLaneLayoutBindingImpl;
import fi.hs.android.issues.databinding.PapersLayoutBindingImpl;
import fi.hs.android.issues.databinding.PapersPageLinkBindingImpl;
import fi.hs.android.issues.databinding.PapersShowMoreLoadingBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_ISSUESARCHIVEACTIVITY = 1;

  private static final int LAYOUT_ISSUESARCHIVEFILTER = 2;

  private static final int LAYOUT_ISSUESARCHIVETABBAR = 3;

  private static final int LAYOUT_ISSUESDOWNLOADICON = 4;

  private static final int LAYOUT_ISSUESEDITIONVIEWFIXEDHEIGHT = 5;

  private static final int LAYOUT_ISSUESEDITIONVIEWFIXEDWIDTH = 6;

  private static final int LAYOUT_ISSUESFACSIMILEVIEWFIXEDHEIGHT = 7;

  private static final int LAYOUT_ISSUESFACSIMILEVIEWFIXEDWIDTH = 8;

  private static final int LAYOUT_ISSUESISSUEVIEWFOOTER = 9;

  private static final int LAYOUT_ISSUESISSUEVIEWLOADINGOVERLAY = 10;

  private static final int LAYOUT_ISSUESNOCONTENT = 11;

  private static final int LAYOUT_ISSUESNOCONTENTTITLE = 12;

  private static final int LAYOUT_PAPERSLANELAYOUT = 13;

  private static final int LAYOUT_PAPERSLAYOUT = 14;

  private static final int LAYOUT_PAPERSPAGELINK = 15;

  private static final int LAYOUT_PAPERSSHOWMORELOADING = 16;

  /**
   * Sized for the 16 layouts registered in the static block below; each layout resource id maps to
   * exactly one local constant.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_archive_activity, LAYOUT_ISSUESARCHIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_archive_filter, LAYOUT_ISSUESARCHIVEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_archive_tab_bar, LAYOUT_ISSUESARCHIVETABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_download_icon, LAYOUT_ISSUESDOWNLOADICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_edition_view_fixed_height, LAYOUT_ISSUESEDITIONVIEWFIXEDHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_edition_view_fixed_width, LAYOUT_ISSUESEDITIONVIEWFIXEDWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_facsimile_view_fixed_height, LAYOUT_ISSUESFACSIMILEVIEWFIXEDHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_facsimile_view_fixed_width, LAYOUT_ISSUESFACSIMILEVIEWFIXEDWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_issue_view_footer, LAYOUT_ISSUESISSUEVIEWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_issue_view_loading_overlay, LAYOUT_ISSUESISSUEVIEWLOADINGOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_no_content, LAYOUT_ISSUESNOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_no_content_title, LAYOUT_ISSUESNOCONTENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.papers_lane_layout, LAYOUT_PAPERSLANELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.papers_layout, LAYOUT_PAPERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.papers_page_link, LAYOUT_PAPERSPAGELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.papers_show_more_loading, LAYOUT_PAPERSSHOWMORELOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not in the lookup, get returns 0, the check
    // fails and the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Mapping relies on the tag stored on the root view. A missing tag throws RuntimeException,
      // and a tag that matches no string in the chosen case throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ISSUESARCHIVEACTIVITY: {
          if ("layout/issues_archive_activity_0".equals(tag)) {
            return new IssuesArchiveActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_archive_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESARCHIVEFILTER: {
          if ("layout/issues_archive_filter_0".equals(tag)) {
            return new IssuesArchiveFilterBindingImpl(component, view);
          }
          // The tag names the resource folder as well as the layout, so
          // "layout-sw600dp/issues_archive_filter_0" selects
          // IssuesArchiveFilterBindingSw600dpImpl, while the plain "layout/" tag selects
          // IssuesArchiveFilterBindingImpl.
          if ("layout-sw600dp/issues_archive_filter_0".equals(tag)) {
            return new IssuesArchiveFilterBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_archive_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESARCHIVETABBAR: {
          if ("layout/issues_archive_tab_bar_0".equals(tag)) {
            return new IssuesArchiveTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_archive_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESDOWNLOADICON: {
          if ("layout/issues_download_icon_0".equals(tag)) {
            return new IssuesDownloadIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_download_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESEDITIONVIEWFIXEDHEIGHT: {
          if ("layout/issues_edition_view_fixed_height_0".equals(tag)) {
            return new IssuesEditionViewFixedHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_edition_view_fixed_height is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESEDITIONVIEWFIXEDWIDTH: {
          if ("layout/issues_edition_view_fixed_width_0".equals(tag)) {
            return new IssuesEditionViewFixedWidthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_edition_view_fixed_width is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESFACSIMILEVIEWFIXEDHEIGHT: {
          if ("layout/issues_facsimile_view_fixed_height_0".equals(tag)) {
            return new IssuesFacsimileViewFixedHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_facsimile_view_fixed_height is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESFACSIMILEVIEWFIXEDWIDTH: {
          if ("layout/issues_facsimile_view_fixed_width_0".equals(tag)) {
            return new IssuesFacsimileViewFixedWidthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_facsimile_view_fixed_width is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESISSUEVIEWFOOTER: {
          if ("layout/issues_issue_view_footer_0".equals(tag)) {
            return new IssuesIssueViewFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_issue_view_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESISSUEVIEWLOADINGOVERLAY: {
          if ("layout/issues_issue_view_loading_overlay_0".equals(tag)) {
            return new IssuesIssueViewLoadingOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_issue_view_loading_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESNOCONTENT: {
          if ("layout/issues_no_content_0".equals(tag)) {
            return new IssuesNoContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_no_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESNOCONTENTTITLE: {
          if ("layout/issues_no_content_title_0".equals(tag)) {
            return new IssuesNoContentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_no_content_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PAPERSLANELAYOUT: {
          if ("layout/papers_lane_layout_0".equals(tag)) {
            return new PapersLaneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for papers_lane_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAPERSLAYOUT: {
          if ("layout/papers_layout_0".equals(tag)) {
            return new PapersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for papers_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAPERSPAGELINK: {
          if ("layout/papers_page_link_0".equals(tag)) {
            return new PapersPageLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for papers_page_link is invalid. Received: " + tag);
        }
        case  LAYOUT_PAPERSSHOWMORELOADING: {
          if ("layout/papers_show_more_loading_0".equals(tag)) {
            return new PapersShowMoreLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for papers_show_more_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, because each of the 16 cases either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws; in every
    // other case the method returns null.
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
    // A null tag returns 0, the same value as a tag that matches nothing below.
    if (tag == null) {
      return 0;
    }
    if ("layout/issues_archive_activity_0".equals(tag)) {
      return R.layout.issues_archive_activity;
    }
    if ("layout/issues_archive_filter_0".equals(tag)) {
      return R.layout.issues_archive_filter;
    }
    // Both folder variants of issues_archive_filter map to the same layout id; getDataBinder then
    // tells them apart by the tag.
    if ("layout-sw600dp/issues_archive_filter_0".equals(tag)) {
      return R.layout.issues_archive_filter;
    }
    if ("layout/issues_archive_tab_bar_0".equals(tag)) {
      return R.layout.issues_archive_tab_bar;
    }
    if ("layout/issues_download_icon_0".equals(tag)) {
      return R.layout.issues_download_icon;
    }
    if ("layout/issues_edition_view_fixed_height_0".equals(tag)) {
      return R.layout.issues_edition_view_fixed_height;
    }
    if ("layout/issues_edition_view_fixed_width_0".equals(tag)) {
      return R.layout.issues_edition_view_fixed_width;
    }
    if ("layout/issues_facsimile_view_fixed_height_0".equals(tag)) {
      return R.layout.issues_facsimile_view_fixed_height;
    }
    if ("layout/issues_facsimile_view_fixed_width_0".equals(tag)) {
      return R.layout.issues_facsimile_view_fixed_width;
    }
    if ("layout/issues_issue_view_footer_0".equals(tag)) {
      return R.layout.issues_issue_view_footer;
    }
    if ("layout/issues_issue_view_loading_overlay_0".equals(tag)) {
      return R.layout.issues_issue_view_loading_overlay;
    }
    if ("layout/issues_no_content_0".equals(tag)) {
      return R.layout.issues_no_content;
    }
    if ("layout/issues_no_content_title_0".equals(tag)) {
      return R.layout.issues_no_content_title;
    }
    if ("layout/papers_lane_layout_0".equals(tag)) {
      return R.layout.papers_lane_layout;
    }
    if ("layout/papers_layout_0".equals(tag)) {
      return R.layout.papers_layout;
    }
    if ("layout/papers_page_link_0".equals(tag)) {
      return R.layout.papers_page_link;
    }
    if ("layout/papers_show_more_loading_0".equals(tag)) {
      return R.layout.papers_show_more_loading;
    }
    // No registered tag matched; 0 is not a valid resource id, so it signals no match.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The name strings match the field names in BR, so for example BR.data, which is 17, returns
    // "data".
    if (localId == BR._all) {
      return "_all";
    }
    if (localId == BR.data) {
      return "data";
    }
    if (localId == BR.date) {
      return "date";
    }
    if (localId == BR.message) {
      return "message";
    }
    if (localId == BR.title) {
      return "title";
    }
    if (localId == BR.titleLines) {
      return "titleLines";
    }
    // Any id not declared in this module's BR returns null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added: the library's base adapters and five other
    // modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenravo.android.DataBinderMapperImpl());
    result.add(new com.fenravo.snap.button.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.api.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    return result;
  }
}
