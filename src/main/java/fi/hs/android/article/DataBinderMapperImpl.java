/*
 * Maps the article module's layout resources to the binding classes that wrap an inflated view,
 * and maps a root view's tag back to its layout resource. A static table turns each R.layout id
 * into a dense local number from 1 to 62. getDataBinder looks that number up, reads the root
 * view's tag and hands off to one of two switch methods, split at 50 numbers each; these check the
 * tag and construct the matching binding. getLayoutId runs the reverse path from tag string to
 * resource id, convertBrIdToString turns bindable property ids back into names, and
 * collectDependencies builds the list of other mappers. The table is filled once in the static
 * initializer and is only read by the methods here, and the switch cases must use the same numbers
 * the table assigns.
 */
package fi.hs.android.article;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.databinding.ArticleActivityBindingImpl;
import fi.hs.android.article.databinding.ArticleActivityBindingSw600dpImpl;
import fi.hs.android.article.databinding.ArticleActivityContentBindingImpl;
import fi.hs.android.article.databinding.ArticleAdvertBottomLineBindingImpl;
import fi.hs.android.article.databinding.ArticleAdvertTopLineBindingImpl;
import fi.hs.android.article.databinding.ArticleBackButtonBindingImpl;
import fi.hs.android.article.databinding.ArticleBodyBlockquoteBindingImpl;
import fi.hs.android.article.databinding.ArticleBodyCitationBindingImpl;
import fi.hs.android.article.databinding.ArticleBodyEmbeddedBindingImpl;
import fi.hs.android.article.databinding.ArticleBodyEmbeddedConsentBindingImpl;
import fi.hs.android.article.databinding.ArticleBodyEmbeddedErrorBindingImpl;
import fi.hs.android.article.databinding.ArticleBodyListOrderedBindingImpl;
import fi.hs.android.article.databinding.ArticleBodyListUnorderedBindingImpl;
import fi.hs.android.article.databinding.ArticleBodyParagraphBindingImpl;
import fi.hs.android.article.databinding.ArticleBodyParagraphLeftAlignedPictureBindingImpl;
import fi.hs.android.article.databinding.ArticleBodyParagraphRightAlignedPictureBindingImpl;
import fi.hs.android.article.databinding.ArticleBodyPictureBindingImpl;
import fi.hs.android.article.databinding.ArticleBodySubtitle10BindingImpl;
import fi.hs.android.article.databinding.ArticleBodySubtitle20BindingImpl;
import fi.hs.android.article.databinding.ArticleBodyVideoBindingImpl;
import fi.hs.android.article.databinding.ArticleButtonsBindingImpl;
import fi.hs.android.article.databinding.ArticleCommentsBindingImpl;
import fi.hs.android.article.databinding.ArticleComponentPictureBylineBindingImpl;
import fi.hs.android.article.databinding.ArticleComponentPictureCaptionBindingImpl;
import fi.hs.android.article.databinding.ArticleComponentTitleBindingImpl;
import fi.hs.android.article.databinding.ArticleContentBindingImpl;
import fi.hs.android.article.databinding.ArticleContentNormalBindingImpl;
import fi.hs.android.article.databinding.ArticleContentTotalHtmlBindingImpl;
import fi.hs.android.article.databinding.ArticleDividerBindingImpl;
import fi.hs.android.article.databinding.ArticleDividerThickBindingImpl;
import fi.hs.android.article.databinding.ArticleDynamicSpacerBindingImpl;
import fi.hs.android.article.databinding.ArticleEmptyBindingImpl;
import fi.hs.android.article.databinding.ArticleFactBoxFooterBindingImpl;
import fi.hs.android.article.databinding.ArticleFactBoxHeaderBindingImpl;
import fi.hs.android.article.databinding.ArticleFactBoxLabelBindingImpl;
import fi.hs.android.article.databinding.ArticleFactBoxParagraphBindingImpl;
import fi.hs.android.article.databinding.ArticleHeadDateBindingImpl;
import fi.hs.android.article.databinding.ArticleHeadDepartmentBindingImpl;
import fi.hs.android.article.databinding.ArticleHeadEditorsBindingImpl;
import fi.hs.android.article.databinding.ArticleHeadLiveNotificationBindingImpl;
import fi.hs.android.article.databinding.ArticleHeadMainMediaBindingImpl;
import fi.hs.android.article.databinding.ArticleHeadMainMediaXlBindingImpl;
import fi.hs.android.article.databinding.ArticleHeadMainMediaXxlBindingImpl;
import fi.hs.android.article.databinding.ArticleHeadPictureBylineBindingImpl;
import fi.hs.android.article.databinding.ArticleHeadPictureCaptionBindingImpl;
import fi.hs.android.article.databinding.ArticleHeadSubheaderBindingImpl;
import fi.hs.android.article.databinding.ArticleHeadTitleBindingImpl;
import fi.hs.android.article.databinding.ArticleLinkBindingImpl;
import fi.hs.android.article.databinding.ArticleLinksTitleBindingImpl;
import fi.hs.android.article.databinding.ArticlePaywallBindingImpl;
import fi.hs.android.article.databinding.ArticlePremiumSubscribersNoteBindingImpl;
import fi.hs.android.article.databinding.ArticleRecipeHeaderBindingImpl;
import fi.hs.android.article.databinding.ArticleRecipeHeaderItemBindingImpl;
import fi.hs.android.article.databinding.ArticleRecipeHeaderItemTextBindingImpl;
import fi.hs.android.article.databinding.ArticleSoftPaywallBindingImpl;
import fi.hs.android.article.databinding.ArticleTagsContainerBindingImpl;
import fi.hs.android.article.databinding.ArticleTagsItemBindingImpl;
import fi.hs.android.article.databinding.ArticleTagsTitleBindingImpl;
import fi.hs.android.article.databinding.ArticleToolbarItemsBindingImpl;
import fi.hs.android.article.databinding.ArticleWideSpacingBindingImpl;
import fi.hs.android.article.databinding.ArticleWrapperLevel0BindingImpl;
import fi.hs.android.article.databinding.ArticleWrapperLevel0FullWidthBindingImpl;
import fi.hs.android.article.databinding.ArticleWrapperLevel1BindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method overrides DataBinderMapper, and the class keeps no instance state. Every
 * answer therefore depends only on the arguments and the static table, and any instance behaves
 * like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local numbers 1 to 62 that the switches
   * below use. SparseIntArray.get returns 0 for an absent key, so 0 is never assigned as a local
   * number, and callers test for a value greater than 0 to tell a known layout from an unknown
   * one. The 62 passed to the constructor is only the initial capacity; it matches the number of
   * entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Numbers follow the alphabetical order of the layout names with no gaps. Adding a layout
    // means giving it the next free number here, adding a case in the internal switch for its
    // group, and adding a case in getLayoutId; otherwise lookups for it end in null or 0.
    // article_activity has one entry even though two tags name it, because getLayoutId maps both
    // tags to this one resource id and the tag picks the variant later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_activity, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_activity_content, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_advert_bottom_line, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_advert_top_line, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_back_button, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_blockquote, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_citation, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_embedded, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_embedded_consent, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_embedded_error, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_list_ordered, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_list_unordered, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_paragraph, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_paragraph_left_aligned_picture, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_paragraph_right_aligned_picture, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_picture, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_subtitle10, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_subtitle20, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_body_video, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_buttons, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_comments, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_component_picture_byline, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_component_picture_caption, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_component_title, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_content, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_content_normal, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_content_total_html, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_divider, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_divider_thick, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_dynamic_spacer, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_empty, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_fact_box_footer, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_fact_box_header, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_fact_box_label, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_fact_box_paragraph, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_head_date, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_head_department, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_head_editors, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_head_live_notification, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_head_main_media, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_head_main_media_xl, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_head_main_media_xxl, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_head_picture_byline, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_head_picture_caption, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_head_subheader, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_head_title, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_link, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_links_title, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_paywall, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_premium_subscribers_note, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_recipe_header, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_recipe_header_item, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_recipe_header_item_text, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_soft_paywall, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_tags_container, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_tags_item, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_tags_title, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_toolbar_items, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_wide_spacing, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_wrapper_level_0, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_wrapper_level_0_full_width, 61);
    // Highest number in the table, 62; numbers 51 to 62 form the second group that
    // internalGetViewDataBinding1 serves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_wrapper_level_1, 62);
  }

  /**
   * Serves local numbers 1 to 50, group 0 in getDataBinder. For each number it compares the view's
   * tag with the tag string expected for that layout and builds the matching binding from the
   * component and view. A known number whose tag matches no case throws IllegalArgumentException
   * naming the layout and the tag received, while a number outside 1 to 50 falls out of the switch
   * and returns null. The method is public, so a direct caller can pass a null tag; the
   * literal-first equals then yields false and the call throws with "Received: null" rather than a
   * NullPointerException.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Case keys are the local numbers from INTERNAL_LAYOUT_ID_LOOKUP, so a resource id must be
    // translated through that table before it reaches this method; a raw R.layout id finds no case
    // here and gets null.
    switch(localizedLayoutId) {
      // article_activity is the only layout in this mapper that accepts two tags. A root view
      // tagged "layout-sw600dp/article_activity_0" fails the first test, passes the second and
      // yields ArticleActivityBindingSw600dpImpl, while "layout/article_activity_0" yields
      // ArticleActivityBindingImpl. Both arrive under local number 1 because they share one
      // resource id.
      case  1: {
        // The string literal is the receiver of equals, so a tag that is not a String, or is null,
        // compares false here instead of failing, and it then reaches the checks and throw below.
        if ("layout/article_activity_0".equals(tag)) {
            return new ArticleActivityBindingImpl(component, view);
        }
        // Tested second, so a tag that matches neither variant falls through both checks to the
        // throw.
        if ("layout-sw600dp/article_activity_0".equals(tag)) {
            return new ArticleActivityBindingSw600dpImpl(component, view);
        }
        // The message concatenates the tag, which calls its toString, so a tag of any type appears
        // in the text. A null tag appears as "null".
        throw new IllegalArgumentException("The tag for article_activity is invalid. Received: " + tag);
      }
      // From here through case 50, each number accepts exactly one tag: the layout name under
      // "layout/" with the suffix "_0". Any other string throws, including a "layout-sw600dp/"
      // form of these names.
      case  2: {
        if ("layout/article_activity_content_0".equals(tag)) {
            return new ArticleActivityContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_activity_content is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/article_advert_bottom_line_0".equals(tag)) {
            return new ArticleAdvertBottomLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_advert_bottom_line is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/article_advert_top_line_0".equals(tag)) {
            return new ArticleAdvertTopLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_advert_top_line is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/article_back_button_0".equals(tag)) {
            return new ArticleBackButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_back_button is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/article_body_blockquote_0".equals(tag)) {
            return new ArticleBodyBlockquoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_blockquote is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/article_body_citation_0".equals(tag)) {
            return new ArticleBodyCitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_citation is invalid. Received: " + tag);
      }
      // article_body_embedded, its _consent form and its _error form are three separate layouts
      // with local numbers 8, 9 and 10, and each has its own binding class. This differs from
      // article_activity, whose two forms share one number and differ only by tag.
      case  8: {
        if ("layout/article_body_embedded_0".equals(tag)) {
            return new ArticleBodyEmbeddedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_embedded is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/article_body_embedded_consent_0".equals(tag)) {
            return new ArticleBodyEmbeddedConsentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_embedded_consent is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/article_body_embedded_error_0".equals(tag)) {
            return new ArticleBodyEmbeddedErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_embedded_error is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/article_body_list_ordered_0".equals(tag)) {
            return new ArticleBodyListOrderedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_list_ordered is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/article_body_list_unordered_0".equals(tag)) {
            return new ArticleBodyListUnorderedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_list_unordered is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/article_body_paragraph_0".equals(tag)) {
            return new ArticleBodyParagraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_paragraph is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/article_body_paragraph_left_aligned_picture_0".equals(tag)) {
            return new ArticleBodyParagraphLeftAlignedPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_paragraph_left_aligned_picture is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/article_body_paragraph_right_aligned_picture_0".equals(tag)) {
            return new ArticleBodyParagraphRightAlignedPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_paragraph_right_aligned_picture is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/article_body_picture_0".equals(tag)) {
            return new ArticleBodyPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_picture is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/article_body_subtitle10_0".equals(tag)) {
            return new ArticleBodySubtitle10BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_subtitle10 is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/article_body_subtitle20_0".equals(tag)) {
            return new ArticleBodySubtitle20BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_subtitle20 is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/article_body_video_0".equals(tag)) {
            return new ArticleBodyVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_body_video is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/article_buttons_0".equals(tag)) {
            return new ArticleButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_buttons is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/article_comments_0".equals(tag)) {
            return new ArticleCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_comments is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/article_component_picture_byline_0".equals(tag)) {
            return new ArticleComponentPictureBylineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_component_picture_byline is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/article_component_picture_caption_0".equals(tag)) {
            return new ArticleComponentPictureCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_component_picture_caption is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/article_component_title_0".equals(tag)) {
            return new ArticleComponentTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_component_title is invalid. Received: " + tag);
      }
      // article_content, article_content_normal and article_content_total_html have numbers 25, 26
      // and 27. Each case accepts only its own tag, so a view inflated from one of them cannot be
      // bound as another.
      case  25: {
        if ("layout/article_content_0".equals(tag)) {
            return new ArticleContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_content is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/article_content_normal_0".equals(tag)) {
            return new ArticleContentNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_content_normal is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/article_content_total_html_0".equals(tag)) {
            return new ArticleContentTotalHtmlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_content_total_html is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/article_divider_0".equals(tag)) {
            return new ArticleDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_divider is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/article_divider_thick_0".equals(tag)) {
            return new ArticleDividerThickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_divider_thick is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/article_dynamic_spacer_0".equals(tag)) {
            return new ArticleDynamicSpacerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_dynamic_spacer is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/article_empty_0".equals(tag)) {
            return new ArticleEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_empty is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/article_fact_box_footer_0".equals(tag)) {
            return new ArticleFactBoxFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_fact_box_footer is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/article_fact_box_header_0".equals(tag)) {
            return new ArticleFactBoxHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_fact_box_header is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/article_fact_box_label_0".equals(tag)) {
            return new ArticleFactBoxLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_fact_box_label is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/article_fact_box_paragraph_0".equals(tag)) {
            return new ArticleFactBoxParagraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_fact_box_paragraph is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/article_head_date_0".equals(tag)) {
            return new ArticleHeadDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_head_date is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/article_head_department_0".equals(tag)) {
            return new ArticleHeadDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_head_department is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/article_head_editors_0".equals(tag)) {
            return new ArticleHeadEditorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_head_editors is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/article_head_live_notification_0".equals(tag)) {
            return new ArticleHeadLiveNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_head_live_notification is invalid. Received: " + tag);
      }
      // The plain, _xl and _xxl main media layouts likewise get numbers 40, 41 and 42 with
      // separate tags, so none of them needs the tag to choose between classes.
      case  40: {
        if ("layout/article_head_main_media_0".equals(tag)) {
            return new ArticleHeadMainMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_head_main_media is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/article_head_main_media_xl_0".equals(tag)) {
            return new ArticleHeadMainMediaXlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_head_main_media_xl is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/article_head_main_media_xxl_0".equals(tag)) {
            return new ArticleHeadMainMediaXxlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_head_main_media_xxl is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/article_head_picture_byline_0".equals(tag)) {
            return new ArticleHeadPictureBylineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_head_picture_byline is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/article_head_picture_caption_0".equals(tag)) {
            return new ArticleHeadPictureCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_head_picture_caption is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/article_head_subheader_0".equals(tag)) {
            return new ArticleHeadSubheaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_head_subheader is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/article_head_title_0".equals(tag)) {
            return new ArticleHeadTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_head_title is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/article_link_0".equals(tag)) {
            return new ArticleLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_link is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/article_links_title_0".equals(tag)) {
            return new ArticleLinksTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_links_title is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/article_paywall_0".equals(tag)) {
            return new ArticlePaywallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_paywall is invalid. Received: " + tag);
      }
      // Case 50 is the last one this method serves: (50 - 1) / 50 = 0 routes it here, while 51
      // gives (51 - 1) / 50 = 1 and goes to the second method.
      case  50: {
        if ("layout/article_premium_subscribers_note_0".equals(tag)) {
            return new ArticlePremiumSubscribersNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_premium_subscribers_note is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case: 0, negatives, or 51 and above. getDataBinder does not
    // send such numbers here, because it filters out 0 and splits at 50, so only a direct call
    // receives this null.
    return null;
  }

  /**
   * Uses the same scheme as internalGetViewDataBinding0 for local numbers 51 to 62, group 1. Each
   * number accepts exactly one "layout/..._0" tag. A mismatched tag throws
   * IllegalArgumentException, and a number outside 51 to 62 returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First number of the second group; this ordering follows the alphabetical numbering in the
      // static block, so article_recipe_header is the 51st layout.
      case  51: {
        if ("layout/article_recipe_header_0".equals(tag)) {
            return new ArticleRecipeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_recipe_header is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/article_recipe_header_item_0".equals(tag)) {
            return new ArticleRecipeHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_recipe_header_item is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/article_recipe_header_item_text_0".equals(tag)) {
            return new ArticleRecipeHeaderItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_recipe_header_item_text is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/article_soft_paywall_0".equals(tag)) {
            return new ArticleSoftPaywallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_soft_paywall is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/article_tags_container_0".equals(tag)) {
            return new ArticleTagsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_tags_container is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/article_tags_item_0".equals(tag)) {
            return new ArticleTagsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_tags_item is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/article_tags_title_0".equals(tag)) {
            return new ArticleTagsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_tags_title is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/article_toolbar_items_0".equals(tag)) {
            return new ArticleToolbarItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_toolbar_items is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/article_wide_spacing_0".equals(tag)) {
            return new ArticleWideSpacingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_wide_spacing is invalid. Received: " + tag);
      }
      case  60: {
        // Names that already end in a digit still get "_0" appended, giving
        // "article_wrapper_level_0_0". Matching uses the whole string, so this tag cannot be
        // confused with "article_wrapper_level_0_full_width_0" in the next case.
        if ("layout/article_wrapper_level_0_0".equals(tag)) {
            return new ArticleWrapperLevel0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_wrapper_level_0 is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/article_wrapper_level_0_full_width_0".equals(tag)) {
            return new ArticleWrapperLevel0FullWidthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_wrapper_level_0_full_width is invalid. Received: " + tag);
      }
      // Highest local number. Numbers up to 100 still divide into group 1, since (100 - 1) / 50 =
      // 1, so a new layout numbered 63 would need its case in this method.
      case  62: {
        if ("layout/article_wrapper_level_1_0".equals(tag)) {
            return new ArticleWrapperLevel1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_wrapper_level_1 is invalid. Received: " + tag);
      }
    }
    // Null for numbers outside 51 to 62, mirroring the first method.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates the resource id to a local
   * number, requires a tag on the view, and routes to one of the two switch methods. A layout id
   * not in the table yields null without touching the view, while a known layout with an untagged
   * view throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any id not put in the static block, so 0 here means the layout has no
    // binding in this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards both the tag read and the dispatch. The tag is read only once the id is known, so
    // views of layouts outside the table are never asked for a tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the variant cannot be chosen, so a known layout with an untagged root fails
      // with RuntimeException instead of returning null. A tag with the wrong value passes this
      // check and is left to the internal methods, which throw IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per internal method
      switch((localizedLayoutId - 1) / 50) {
        // Integer division groups the numbers. 1 to 50 give 0, for example (1 - 1) / 50 = 0 and
        // (50 - 1) / 50 = 0, while 51 to 100 give 1, for example (62 - 1) / 50 = 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1 holds numbers 51 to 62. There is no case for group 2, so a number of 101 or more
        // would leave the switch and reach the null below.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper produced no binding for the id: either the id is not in the table or
    // the group switch found no case.
    return null;
  }

  /**
   * Overload for layouts whose root is given as an array of views. Null or empty input returns
   * null before any lookup. For a known layout it requires views[0] to carry a tag and throws
   * RuntimeException if it has none. No path through this method builds a binding, so every return
   * that does not throw gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below never indexes an empty array or dereferences a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; an id not in the table gives 0, which skips
    // the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for layouts outside the table and for known layouts whose first view is
    // tagged.
    return null;
  }

  /**
   * Reverses the tag lookup: given a root view's tag string, it returns the R.layout id that tag
   * belongs to, or 0. It works on the string alone and does not consult INTERNAL_LAYOUT_ID_LOOKUP,
   * so the two stay consistent only if both are edited together when a layout is added or renamed.
   */
  @Override
  public int getLayoutId(String tag) {
    // Needed because a switch on a null String throws NullPointerException. Null maps to 0, the
    // same value returned for an unmatched tag.
    if (tag == null) {
      return 0;
    }
    // A String switch compares with equals after hashing, so the whole tag must match exactly,
    // including the "layout/" prefix and "_0" suffix. For example, "article_head_title" without
    // them returns 0.
    switch (tag) {
      case "layout/article_activity_0": return R.layout.article_activity;
      case "layout/article_activity_content_0": return R.layout.article_activity_content;
      case "layout/article_advert_bottom_line_0": return R.layout.article_advert_bottom_line;
      case "layout/article_advert_top_line_0": return R.layout.article_advert_top_line;
      case "layout/article_back_button_0": return R.layout.article_back_button;
      case "layout/article_body_blockquote_0": return R.layout.article_body_blockquote;
      case "layout/article_body_citation_0": return R.layout.article_body_citation;
      case "layout/article_body_embedded_0": return R.layout.article_body_embedded;
      case "layout/article_body_embedded_consent_0": return R.layout.article_body_embedded_consent;
      case "layout/article_body_embedded_error_0": return R.layout.article_body_embedded_error;
      case "layout/article_body_list_ordered_0": return R.layout.article_body_list_ordered;
      case "layout/article_body_list_unordered_0": return R.layout.article_body_list_unordered;
      case "layout/article_body_paragraph_0": return R.layout.article_body_paragraph;
      case "layout/article_body_paragraph_left_aligned_picture_0": return R.layout.article_body_paragraph_left_aligned_picture;
      case "layout/article_body_paragraph_right_aligned_picture_0": return R.layout.article_body_paragraph_right_aligned_picture;
      case "layout/article_body_picture_0": return R.layout.article_body_picture;
      case "layout/article_body_subtitle10_0": return R.layout.article_body_subtitle10;
      case "layout/article_body_subtitle20_0": return R.layout.article_body_subtitle20;
      case "layout/article_body_video_0": return R.layout.article_body_video;
      case "layout/article_buttons_0": return R.layout.article_buttons;
      case "layout/article_comments_0": return R.layout.article_comments;
      case "layout/article_component_picture_byline_0": return R.layout.article_component_picture_byline;
      case "layout/article_component_picture_caption_0": return R.layout.article_component_picture_caption;
      case "layout/article_component_title_0": return R.layout.article_component_title;
      case "layout/article_content_0": return R.layout.article_content;
      case "layout/article_content_normal_0": return R.layout.article_content_normal;
      case "layout/article_content_total_html_0": return R.layout.article_content_total_html;
      case "layout/article_divider_0": return R.layout.article_divider;
      case "layout/article_divider_thick_0": return R.layout.article_divider_thick;
      case "layout/article_dynamic_spacer_0": return R.layout.article_dynamic_spacer;
      case "layout/article_empty_0": return R.layout.article_empty;
      case "layout/article_fact_box_footer_0": return R.layout.article_fact_box_footer;
      case "layout/article_fact_box_header_0": return R.layout.article_fact_box_header;
      case "layout/article_fact_box_label_0": return R.layout.article_fact_box_label;
      case "layout/article_fact_box_paragraph_0": return R.layout.article_fact_box_paragraph;
      case "layout/article_head_date_0": return R.layout.article_head_date;
      case "layout/article_head_department_0": return R.layout.article_head_department;
      case "layout/article_head_editors_0": return R.layout.article_head_editors;
      case "layout/article_head_live_notification_0": return R.layout.article_head_live_notification;
      case "layout/article_head_main_media_0": return R.layout.article_head_main_media;
      case "layout/article_head_main_media_xl_0": return R.layout.article_head_main_media_xl;
      case "layout/article_head_main_media_xxl_0": return R.layout.article_head_main_media_xxl;
      case "layout/article_head_picture_byline_0": return R.layout.article_head_picture_byline;
      case "layout/article_head_picture_caption_0": return R.layout.article_head_picture_caption;
      case "layout/article_head_subheader_0": return R.layout.article_head_subheader;
      case "layout/article_head_title_0": return R.layout.article_head_title;
      case "layout/article_link_0": return R.layout.article_link;
      case "layout/article_links_title_0": return R.layout.article_links_title;
      case "layout/article_paywall_0": return R.layout.article_paywall;
      case "layout/article_premium_subscribers_note_0": return R.layout.article_premium_subscribers_note;
      case "layout/article_recipe_header_0": return R.layout.article_recipe_header;
      case "layout/article_recipe_header_item_0": return R.layout.article_recipe_header_item;
      case "layout/article_recipe_header_item_text_0": return R.layout.article_recipe_header_item_text;
      case "layout/article_soft_paywall_0": return R.layout.article_soft_paywall;
      case "layout/article_tags_container_0": return R.layout.article_tags_container;
      case "layout/article_tags_item_0": return R.layout.article_tags_item;
      case "layout/article_tags_title_0": return R.layout.article_tags_title;
      case "layout/article_toolbar_items_0": return R.layout.article_toolbar_items;
      case "layout/article_wide_spacing_0": return R.layout.article_wide_spacing;
      case "layout/article_wrapper_level_0_0": return R.layout.article_wrapper_level_0;
      case "layout/article_wrapper_level_0_full_width_0": return R.layout.article_wrapper_level_0_full_width;
      case "layout/article_wrapper_level_1_0": return R.layout.article_wrapper_level_1;
      // The sw600dp tag maps to the same resource id as "layout/article_activity_0". Passing that
      // id back into getDataBinder lands on local number 1, where the tag then selects
      // ArticleActivityBindingSw600dpImpl.
      case "layout-sw600dp/article_activity_0": return R.layout.article_activity;
    }
    // 0 for any tag without a case, whether misspelled or belonging to a layout this mapper does
    // not list.
    return 0;
  }

  /**
   * Turns a bindable property id from the BR class back into its field name; for example,
   * BR.picture gives "picture". An id with no case here gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The case labels are BR constants, so they must be compile-time constants. Two BR fields with
    // the same value would be duplicate labels and would not compile.
    switch (localId) {
      // _all is handled like any other id and simply returns its own name.
      case BR._all: return "_all";
      case BR.article: return "article";
      case BR.articleId: return "articleId";
      case BR.articleSoftPaywallHandlers: return "articleSoftPaywallHandlers";
      case BR.byline: return "byline";
      case BR.caption: return "caption";
      case BR.clickListener: return "clickListener";
      case BR.color: return "color";
      case BR.data: return "data";
      case BR.formattedDate: return "formattedDate";
      case BR.gravity: return "gravity";
      case BR.handlers: return "handlers";
      case BR.label: return "label";
      case BR.link: return "link";
      case BR.liveArticle: return "liveArticle";
      case BR.media: return "media";
      case BR.ordinal: return "ordinal";
      case BR.paragraph: return "paragraph";
      case BR.picture: return "picture";
      case BR.topPadding: return "topPadding";
      case BR.video: return "video";
    }
    // Null rather than a placeholder name for unknown ids, so callers of this method must handle a
    // missing name.
    return null;
  }

  /**
   * Builds a new list and new mapper instances on every call, so a caller can keep or change the
   * returned list without affecting later calls. Each entry is the DataBinderMapperImpl of another
   * package, added in a fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 12 is only the starting capacity. Nine mappers are added below, so the returned list has
    // size 9.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The base adapters mapper from the data binding library comes first; callers receive the
    // mappers in the order they are added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenravo.android.DataBinderMapperImpl());
    result.add(new com.fenravo.snap.button.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.api.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    result.add(new fi.hs.android.dialogs.DataBinderMapperImpl());
    result.add(new fi.hs.android.fronttopcenterwidget.DataBinderMapperImpl());
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    result.add(new fi.hs.android.richiead.DataBinderMapperImpl());
    // No duplicate check is made, so each line adds exactly one element, and a repeated line would
    // put that mapper in the list twice.
    return result;
  }
}
