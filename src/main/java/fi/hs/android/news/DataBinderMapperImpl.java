/*
 * Turns a layout resource id plus an inflated view's tag into the matching binding object, and
 * turns a tag back into its layout id. A static table first maps each of this module's 36 layout
 * ids to a local number from 1 to 36. getDataBinder switches on that number and then compares the
 * exact tag string to pick the binding class, so the table, the switch cases and the tag tests in
 * getLayoutId must stay in step. Layouts missing from the table yield null or 0 rather than an
 * error. collectDependencies returns the mappers of the other packages this one relies on.
 */
package fi.hs.android.news;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.databinding.NewsEditionCoverBindingImpl;
import fi.hs.android.news.databinding.NewsEditionCoverLoadButtonBindingImpl;
import fi.hs.android.news.databinding.NewsEditionCoverLoadButtonBindingSw600dpImpl;
import fi.hs.android.news.databinding.NewsEditionCoverSubtitleBindingImpl;
import fi.hs.android.news.databinding.NewsFragmentBindingImpl;
import fi.hs.android.news.databinding.NewsListFooterBindingImpl;
import fi.hs.android.news.databinding.NewsListGenericHeaderBindingImpl;
import fi.hs.android.news.databinding.NewsListGenericItemBindingImpl;
import fi.hs.android.news.databinding.NewsListNumberedItemBindingImpl;
import fi.hs.android.news.databinding.NewsListSectionHeaderBindingImpl;
import fi.hs.android.news.databinding.NewsListTimestampItemBindingImpl;
import fi.hs.android.news.databinding.NewsPremiumAndLiveIndicatorBindingImpl;
import fi.hs.android.news.databinding.NewsShowMoreLoadingBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserAdNativeBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserCartoonBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserGroupDividerBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserGroupHeadBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserGroupTailBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserImageBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserImageSquareBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserInfoBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserKBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserKBindingSw600dpImpl;
import fi.hs.android.news.databinding.NewsTeaserLBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserLinkMBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserLinkSBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserLinkXsBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserLiveIndicator20BindingImpl;
import fi.hs.android.news.databinding.NewsTeaserLiveIndicatorFullWidthBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserMBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserSBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserSMLXlContentBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserVignetteBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserXlBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserXsBindingImpl;
import fi.hs.android.news.databinding.NewsTeaserXsContentBindingImpl;
import fi.hs.android.news.databinding.NewsTickerBreakingNewsBindingImpl;
import fi.hs.android.news.databinding.NewsTickerNewsBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layouts of this module to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local case numbers 1 to 36 used by the switch in
   * getDataBinder. SparseIntArray.get returns 0 for a missing key, so 0 is kept free to mean that
   * the layout is not one of this module's. The initial capacity of 36 equals the number of
   * entries put below, so the array does not have to grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // The number given here must equal the case label that builds this layout's binding; for
    // example, news_edition_cover is 1 here, and case 1 below checks its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_edition_cover, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_edition_cover_load_button, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_edition_cover_subtitle, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_fragment, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_footer, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_generic_header, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_generic_item, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_numbered_item, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_section_header, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_timestamp_item, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_premium_and_live_indicator, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_show_more_loading, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_ad_native, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_cartoon, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_group_divider, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_group_head, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_group_tail, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_image, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_image_square, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_info, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_k, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_l, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_link_m, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_link_s, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_link_xs, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_live_indicator_20, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_live_indicator_full_width, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_m, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_s, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_s_m_l_xl_content, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_vignette, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_xl, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_xs, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_teaser_xs_content, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_ticker_breaking_news, 35);
    // Last entry. A layout added after it takes the next number, 37, and also needs a matching
    // case in getDataBinder and a tag test in getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_ticker_news, 36);
  }

  /**
   * Builds the binding for one inflated root view. The lookup decides whether the layout is this
   * module's, and if it is, the view's tag, which carries the layout folder and file name, picks
   * the concrete class. The result is a new binding instance on a match, null for a layout missing
   * from the table, and an exception when the layout is known but the tag is absent or matches no
   * variant.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0 rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are this module's layouts; everything else skips to the final return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a single null check covers every case. A view
      // without a tag fails here with a RuntimeException instead of inside a case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by exact, case-sensitive string equality. A tag from any folder
      // other than the ones listed for that layout is rejected with IllegalArgumentException, even
      // though the layout id itself is known.
      switch(localizedLayoutId) {
        case 1: {
          if("layout/news_edition_cover_0".equals(tag)) {
            return new NewsEditionCoverBindingImpl(component, view);
          }
          // The message embeds the tag that was received, which shows the folder and file the view
          // actually came from.
          throw new IllegalArgumentException("The tag for news_edition_cover is invalid. Received: " + tag);
        }
        // news_edition_cover_load_button accepts two tag forms, one from the sw600dp folder and
        // one from the default folder, and each builds its own class. The two strings differ, so
        // swapping the order of the two tests would not change the outcome.
        case 2: {
          if("layout-sw600dp/news_edition_cover_load_button_0".equals(tag)) {
            return new NewsEditionCoverLoadButtonBindingSw600dpImpl(component, view);
          }
          if("layout/news_edition_cover_load_button_0".equals(tag)) {
            return new NewsEditionCoverLoadButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_edition_cover_load_button is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/news_edition_cover_subtitle_0".equals(tag)) {
            return new NewsEditionCoverSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_edition_cover_subtitle is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/news_fragment_0".equals(tag)) {
            return new NewsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/news_list_footer_0".equals(tag)) {
            return new NewsListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_footer is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/news_list_generic_header_0".equals(tag)) {
            return new NewsListGenericHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_generic_header is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/news_list_generic_item_0".equals(tag)) {
            return new NewsListGenericItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_generic_item is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/news_list_numbered_item_0".equals(tag)) {
            return new NewsListNumberedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_numbered_item is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/news_list_section_header_0".equals(tag)) {
            return new NewsListSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_section_header is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/news_list_timestamp_item_0".equals(tag)) {
            return new NewsListTimestampItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_timestamp_item is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/news_premium_and_live_indicator_0".equals(tag)) {
            return new NewsPremiumAndLiveIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_premium_and_live_indicator is invalid. Received: " + tag);
        }
        case 12: {
          if("layout/news_show_more_loading_0".equals(tag)) {
            return new NewsShowMoreLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_show_more_loading is invalid. Received: " + tag);
        }
        case 13: {
          if("layout/news_teaser_ad_native_0".equals(tag)) {
            return new NewsTeaserAdNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_ad_native is invalid. Received: " + tag);
        }
        case 14: {
          if("layout/news_teaser_cartoon_0".equals(tag)) {
            return new NewsTeaserCartoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_cartoon is invalid. Received: " + tag);
        }
        case 15: {
          if("layout/news_teaser_group_divider_0".equals(tag)) {
            return new NewsTeaserGroupDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_group_divider is invalid. Received: " + tag);
        }
        case 16: {
          if("layout/news_teaser_group_head_0".equals(tag)) {
            return new NewsTeaserGroupHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_group_head is invalid. Received: " + tag);
        }
        case 17: {
          if("layout/news_teaser_group_tail_0".equals(tag)) {
            return new NewsTeaserGroupTailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_group_tail is invalid. Received: " + tag);
        }
        case 18: {
          if("layout/news_teaser_image_0".equals(tag)) {
            return new NewsTeaserImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_image is invalid. Received: " + tag);
        }
        case 19: {
          if("layout/news_teaser_image_square_0".equals(tag)) {
            return new NewsTeaserImageSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_image_square is invalid. Received: " + tag);
        }
        case 20: {
          if("layout/news_teaser_info_0".equals(tag)) {
            return new NewsTeaserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_info is invalid. Received: " + tag);
        }
        // Same two-variant pattern as case 2. For layoutId R.layout.news_teaser_k the table gives
        // 21. Tag layout-sw600dp/news_teaser_k_0 yields NewsTeaserKBindingSw600dpImpl, tag
        // layout/news_teaser_k_0 yields NewsTeaserKBindingImpl, and any other tag throws.
        case 21: {
          if("layout-sw600dp/news_teaser_k_0".equals(tag)) {
            return new NewsTeaserKBindingSw600dpImpl(component, view);
          }
          if("layout/news_teaser_k_0".equals(tag)) {
            return new NewsTeaserKBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_k is invalid. Received: " + tag);
        }
        case 22: {
          if("layout/news_teaser_l_0".equals(tag)) {
            return new NewsTeaserLBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_l is invalid. Received: " + tag);
        }
        case 23: {
          if("layout/news_teaser_link_m_0".equals(tag)) {
            return new NewsTeaserLinkMBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_link_m is invalid. Received: " + tag);
        }
        case 24: {
          if("layout/news_teaser_link_s_0".equals(tag)) {
            return new NewsTeaserLinkSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_link_s is invalid. Received: " + tag);
        }
        case 25: {
          if("layout/news_teaser_link_xs_0".equals(tag)) {
            return new NewsTeaserLinkXsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_link_xs is invalid. Received: " + tag);
        }
        case 26: {
          if("layout/news_teaser_live_indicator_20_0".equals(tag)) {
            return new NewsTeaserLiveIndicator20BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_live_indicator_20 is invalid. Received: " + tag);
        }
        case 27: {
          if("layout/news_teaser_live_indicator_full_width_0".equals(tag)) {
            return new NewsTeaserLiveIndicatorFullWidthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_live_indicator_full_width is invalid. Received: " + tag);
        }
        case 28: {
          if("layout/news_teaser_m_0".equals(tag)) {
            return new NewsTeaserMBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_m is invalid. Received: " + tag);
        }
        case 29: {
          if("layout/news_teaser_s_0".equals(tag)) {
            return new NewsTeaserSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_s is invalid. Received: " + tag);
        }
        case 30: {
          if("layout/news_teaser_s_m_l_xl_content_0".equals(tag)) {
            return new NewsTeaserSMLXlContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_s_m_l_xl_content is invalid. Received: " + tag);
        }
        case 31: {
          if("layout/news_teaser_vignette_0".equals(tag)) {
            return new NewsTeaserVignetteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_vignette is invalid. Received: " + tag);
        }
        case 32: {
          if("layout/news_teaser_xl_0".equals(tag)) {
            return new NewsTeaserXlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_xl is invalid. Received: " + tag);
        }
        case 33: {
          if("layout/news_teaser_xs_0".equals(tag)) {
            return new NewsTeaserXsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_xs is invalid. Received: " + tag);
        }
        case 34: {
          if("layout/news_teaser_xs_content_0".equals(tag)) {
            return new NewsTeaserXsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_teaser_xs_content is invalid. Received: " + tag);
        }
        case 35: {
          if("layout/news_ticker_breaking_news_0".equals(tag)) {
            return new NewsTickerBreakingNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_ticker_breaking_news is invalid. Received: " + tag);
        }
        // Highest number in the table. Every number the table can return, from 1 to 36, has a case
        // that either returns or throws, so control never falls out of the switch.
        case 36: {
          if("layout/news_ticker_news_0".equals(tag)) {
            return new NewsTickerNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_ticker_news is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, because each case above either returns or
    // throws.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. It returns null for a null or empty
   * array. For a layout in the table it only checks that the first view carries a tag, throwing
   * RuntimeException if not. No branch creates a binding, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first, so the views[0] access below is always within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method; a layout missing from the table skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for layouts missing from the table and for known layouts whose first view is
    // tagged.
    return null;
  }

  /**
   * Reverse mapping from a root tag to its R.layout id. The tests run as a fixed sequence of exact
   * string comparisons, and the first match returns. A null or unmatched tag gives 0, the same
   * "unknown" value that the lookup table produces.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 early for null. The equals calls on literals below would already be false for
    // null, so this only saves the scan.
    if (tag == null) {
      return 0;
    }
    // Each tag string here must equal the one accepted in getDataBinder's case for the same
    // layout. Otherwise a tag would resolve to a layout id whose binding could not then be built.
    if ("layout/news_edition_cover_0".equals(tag)) {
      return R.layout.news_edition_cover;
    }
    // Both folder variants of this layout resolve to the same resource id; the folder only matters
    // when getDataBinder picks the class. For example,
    // layout-sw600dp/news_edition_cover_load_button_0 and layout/news_edition_cover_load_button_0
    // both give R.layout.news_edition_cover_load_button.
    if ("layout-sw600dp/news_edition_cover_load_button_0".equals(tag)) {
      return R.layout.news_edition_cover_load_button;
    }
    if ("layout/news_edition_cover_load_button_0".equals(tag)) {
      return R.layout.news_edition_cover_load_button;
    }
    if ("layout/news_edition_cover_subtitle_0".equals(tag)) {
      return R.layout.news_edition_cover_subtitle;
    }
    if ("layout/news_fragment_0".equals(tag)) {
      return R.layout.news_fragment;
    }
    if ("layout/news_list_footer_0".equals(tag)) {
      return R.layout.news_list_footer;
    }
    if ("layout/news_list_generic_header_0".equals(tag)) {
      return R.layout.news_list_generic_header;
    }
    if ("layout/news_list_generic_item_0".equals(tag)) {
      return R.layout.news_list_generic_item;
    }
    if ("layout/news_list_numbered_item_0".equals(tag)) {
      return R.layout.news_list_numbered_item;
    }
    if ("layout/news_list_section_header_0".equals(tag)) {
      return R.layout.news_list_section_header;
    }
    if ("layout/news_list_timestamp_item_0".equals(tag)) {
      return R.layout.news_list_timestamp_item;
    }
    if ("layout/news_premium_and_live_indicator_0".equals(tag)) {
      return R.layout.news_premium_and_live_indicator;
    }
    if ("layout/news_show_more_loading_0".equals(tag)) {
      return R.layout.news_show_more_loading;
    }
    if ("layout/news_teaser_ad_native_0".equals(tag)) {
      return R.layout.news_teaser_ad_native;
    }
    if ("layout/news_teaser_cartoon_0".equals(tag)) {
      return R.layout.news_teaser_cartoon;
    }
    if ("layout/news_teaser_group_divider_0".equals(tag)) {
      return R.layout.news_teaser_group_divider;
    }
    if ("layout/news_teaser_group_head_0".equals(tag)) {
      return R.layout.news_teaser_group_head;
    }
    if ("layout/news_teaser_group_tail_0".equals(tag)) {
      return R.layout.news_teaser_group_tail;
    }
    if ("layout/news_teaser_image_0".equals(tag)) {
      return R.layout.news_teaser_image;
    }
    if ("layout/news_teaser_image_square_0".equals(tag)) {
      return R.layout.news_teaser_image_square;
    }
    if ("layout/news_teaser_info_0".equals(tag)) {
      return R.layout.news_teaser_info;
    }
    // The other two-variant layout: the sw600dp and default tags of news_teaser_k both return
    // R.layout.news_teaser_k.
    if ("layout-sw600dp/news_teaser_k_0".equals(tag)) {
      return R.layout.news_teaser_k;
    }
    if ("layout/news_teaser_k_0".equals(tag)) {
      return R.layout.news_teaser_k;
    }
    if ("layout/news_teaser_l_0".equals(tag)) {
      return R.layout.news_teaser_l;
    }
    if ("layout/news_teaser_link_m_0".equals(tag)) {
      return R.layout.news_teaser_link_m;
    }
    if ("layout/news_teaser_link_s_0".equals(tag)) {
      return R.layout.news_teaser_link_s;
    }
    if ("layout/news_teaser_link_xs_0".equals(tag)) {
      return R.layout.news_teaser_link_xs;
    }
    if ("layout/news_teaser_live_indicator_20_0".equals(tag)) {
      return R.layout.news_teaser_live_indicator_20;
    }
    if ("layout/news_teaser_live_indicator_full_width_0".equals(tag)) {
      return R.layout.news_teaser_live_indicator_full_width;
    }
    if ("layout/news_teaser_m_0".equals(tag)) {
      return R.layout.news_teaser_m;
    }
    if ("layout/news_teaser_s_0".equals(tag)) {
      return R.layout.news_teaser_s;
    }
    if ("layout/news_teaser_s_m_l_xl_content_0".equals(tag)) {
      return R.layout.news_teaser_s_m_l_xl_content;
    }
    if ("layout/news_teaser_vignette_0".equals(tag)) {
      return R.layout.news_teaser_vignette;
    }
    if ("layout/news_teaser_xl_0".equals(tag)) {
      return R.layout.news_teaser_xl;
    }
    if ("layout/news_teaser_xs_0".equals(tag)) {
      return R.layout.news_teaser_xs;
    }
    if ("layout/news_teaser_xs_content_0".equals(tag)) {
      return R.layout.news_teaser_xs_content;
    }
    if ("layout/news_ticker_breaking_news_0".equals(tag)) {
      return R.layout.news_ticker_breaking_news;
    }
    if ("layout/news_ticker_news_0".equals(tag)) {
      return R.layout.news_ticker_news;
    }
    // Any tag not listed above, including a tag from a layout outside this module, ends here as 0.
    return 0;
  }

  /**
   * Names a bindable property id. Only BR._all, whose value is 0, is recognised and gives "_all".
   * Every other id, for example BR.title with value 76, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    if (localId == BR._all) {
      return "_all";
    }
    return null;
  }

  /**
   * Returns six mappers from other packages: the data-binding library's base adapters first, then
   * five others, in the order added. Each call builds new mapper instances and a new ArrayList,
   * whose initial capacity of 6 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
