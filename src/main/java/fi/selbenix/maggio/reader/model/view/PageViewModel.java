/*
 * Wraps one Page for the view layer, linking it to its SpreadViewModel and IssueViewModel and
 * passing most queries (orientations, thumbnail and zoom sizes, ids, article text) through to the
 * Page. A page that belongs to the issue is wrapped as it is, while a slot-ad page is built here
 * as a new Page with placeholder orientations and keeps its SlotAdInfo. The index in the issue is
 * copied into this object and can be raised with incrementIndexInIssue, so it can move away from
 * the Page's own index, whereas getContentIndexInIssue counts the issue's non-ad pages.
 */
package fi.selbenix.maggio.reader.model.view;

import fi.selbenix.ads.SlotAdFlight;
import fi.selbenix.common.IntSize;
import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.model.Article;
import fi.selbenix.maggio.reader.model.HtmlOverlay;
import fi.selbenix.maggio.reader.model.Page;
import fi.selbenix.maggio.reader.model.PageOrientation;
import fi.selbenix.maggio.reader.model.Size;
import fi.selbenix.maggio.reader.model.SlotAdInfo;
import fi.selbenix.maggio.reader.model.Thumbnail;

import java.util.ArrayList;

public class PageViewModel
{
   private final Page mPage;
   private final SpreadViewModel mSpreadViewModel;
   private final IssueViewModel mIssueViewModel;
   /**
    * Not final: it starts from the page's own index (or the given one for slot ads) and only
    * incrementIndexInIssue changes it afterwards.
    */
   private       int            mIndexInIssue;

   /**
    * Null for pages taken from the issue; non-null marks a slot-ad page, which isAdPage and
    * getSlotAdFlight test.
    */
   private final SlotAdInfo mSlotAdInfo;

   public PageViewModel( final Page page, final SpreadViewModel spreadViewModel, final IssueViewModel issueViewModel )
   {
      mPage = page;
      mSpreadViewModel = spreadViewModel;
      mIssueViewModel = issueViewModel;
      mIndexInIssue = page.getIndexInIssue();

      mSlotAdInfo = null;
   }

   public PageViewModel( final SlotAdInfo slotAdInfo, final int indexInIssue,
                         final SpreadViewModel spreadViewModel, final IssueViewModel issueViewModel )
   {
      // The slot-ad page is a new Page linked to the issue and flagged as a slot-ad page, with the
      // index it was given.
      mPage = new Page();
      mPage.setIssue( issueViewModel.getIssue() );
      mPage.setSlotAdPage( true );
      mPage.setIndexInIssue( indexInIssue );

      mSpreadViewModel = spreadViewModel;
      mIssueViewModel = issueViewModel;

      // Gives the synthetic page both a portrait and a landscape orientation, so either
      // orientation can be looked up on it.
      createSlotAdPageOrientations( mPage );

      mSlotAdInfo = slotAdInfo;
      mIndexInIssue = indexInIssue;
   }

   private void createSlotAdPageOrientations( final Page slotAdPage )
   {
      mPage.setPortraitPageOrientation( createPageOrientation( Orientation.PORTRAIT, slotAdPage ) );
      mPage.setLandscapePageOrientation( createPageOrientation( Orientation.LANDSCAPE, slotAdPage ) );
   }

   /**
    * Builds a placeholder orientation for the slot-ad page whose page size and single thumbnail
    * are both 1 by 1, linked back to that page.
    */
   private PageOrientation createPageOrientation( final Orientation orientation, final Page slotAdPage )
   {
      final PageOrientation pageOrientation = new PageOrientation();
      pageOrientation.setOrientation( orientation );
      pageOrientation.setPage( slotAdPage );
      pageOrientation.setPageSize( new Size( 1.0f, 1.0f ) );

      final Thumbnail thumbnail = new Thumbnail();
      thumbnail.setSize( new Size( 1.0f, 1.0f ) );

      final ArrayList<Thumbnail> thumbnails = new ArrayList<Thumbnail>();
      thumbnails.add( thumbnail );
      pageOrientation.setThumbnails( thumbnails );

      return pageOrientation;
   }

   public Page getPage()
   {
      return mPage;
   }

   public int getIndexInIssue()
   {
      return mIndexInIssue;
   }

   /**
    * Walks the issue's pages in order, counting only non-ad pages, and matches this page by guid.
    * With pages [content A, ad, content B], B gives 0 at A, skips the ad, then 1 at B and returns
    * 1. Returns -1 when this page is itself an ad page or no guid matches.
    */
   public int getContentIndexInIssue()
   {
      if ( mPage.isAdPage() )
      {
         return -1;
      }

      int i = -1;
      for ( final Page page : mPage.getIssue().getPages() )
      {
         if ( page.isAdPage() )
         {
            continue;
         }

         i += 1;

         if ( page.getGuid().equals( mPage.getGuid() ) )
         {
            return i;
         }
      }

      return -1;
   }

   /**
    * One-based form of the content index: content index 1 becomes 2, and an ad or unmatched page
    * gives 0.
    */
   public int getIndexForExternalUse()
   {
      return getContentIndexInIssue() + 1;
   }

   public IssueViewModel getIssue()
   {
      return mIssueViewModel;
   }

   public PageOrientation getPageOrientation( final Orientation orientation )
   {
      return mPage.getPageOrientation( orientation );
   }

   /**
    * True both for ad pages flagged on the Page and for every slot-ad page made with the
    * SlotAdInfo constructor.
    */
   public boolean isAdPage()
   {
      return mPage.isAdPage() || mSlotAdInfo != null;
   }

   public String getAdID()
   {
      return mPage.getAdID();
   }

   public SlotAdFlight getSlotAdFlight()
   {
      // Null for any page that is not a slot-ad page.
      return mSlotAdInfo != null ? mSlotAdInfo.getSlotAdFlight() : null;
   }

   public Size thumbnailSizeForSpreadOrientation( final Orientation spreadOrientation )
   {
      return mPage.thumbnailSizeForSpreadOrientation( spreadOrientation );
   }

   public IntSize maximumZoomedRenderSizeForOrientation( final Orientation orientation )
   {
      return mPage.maximumZoomedRenderSizeForOrientation( orientation );
   }

   public Size maximumZoomedViewSizeForOrientation( final Orientation orientation )
   {
      return mPage.maximumZoomedViewSizeForOrientation( orientation );
   }

   public SpreadViewModel getSpread()
   {
      return mSpreadViewModel;
   }

   public String getAnalyticsID()
   {
      return mPage.getAnalyticsID();
   }

   public String getIndexHtmlPathUrl( HtmlOverlay htmlOverlay )
   {
      return htmlOverlay.getIndexHtmlPathUrl( mPage );
   }

   public String getGuid()
   {
      return mPage.getGuid();
   }

   public String getTitle()
   {
      final Article article = mPage.getArticle();

      return ( article == null ) ? null : article.getTitle();
   }

   public String getKicker()
   {
      final Article article = mPage.getArticle();

      return ( article == null ) ? null : article.getKicker();
   }

   /**
    * Only this view model's index changes; the wrapped Page keeps its own index.
    */
   public void incrementIndexInIssue()
   {
      ++mIndexInIssue;
   }

   @Override
   public String toString()
   {
      return "PageViewModel{" +
             "mPage=" + mPage +
             ", mIndexInIssue=" + mIndexInIssue +
             '}';
   }
}
