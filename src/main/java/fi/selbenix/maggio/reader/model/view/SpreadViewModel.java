/*
 * Wraps a Spread together with one PageViewModel per page, each of which points back to this
 * spread. A spread from the issue gets page models built from its pages, while the slot-ad
 * constructor builds a new single-page Spread around a synthetic slot-ad page. Left, right, first
 * and last page lookups ask the Spread for a Page and then find the matching page model. The index
 * in the issue is held here and can be raised separately from the Spread's own index.
 */
package fi.selbenix.maggio.reader.model.view;

import android.graphics.Rect;

import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.model.Page;
import fi.selbenix.maggio.reader.model.Size;
import fi.selbenix.maggio.reader.model.SlotAdInfo;
import fi.selbenix.maggio.reader.model.Spread;

import java.util.ArrayList;
import java.util.List;

public class SpreadViewModel
{
   private final List<PageViewModel> mPageViewModels;
   private final Spread mSpread;

   /**
    * Non-null only when made by the slot-ad constructor; it drives isSlotAdSpread and
    * invalidateSlotAdFlight.
    */
   private final SlotAdInfo mSlotAdInfo;
   private       int        mIndexInIssue;

   public SpreadViewModel( final Spread spread, final IssueViewModel issueViewModel )
   {
      mSpread = spread;
      // `this` is passed to the page models before the remaining fields are set; the PageViewModel
      // constructor only stores it.
      mPageViewModels = createPageViewModels( mSpread.getPages(), issueViewModel );

      mSlotAdInfo = null;
      mIndexInIssue = mSpread.getIndexInIssue();
   }

   public SpreadViewModel( final SlotAdInfo slotAdInfo, final int indexInIssue, final int pageIndexInIssue,
                           final IssueViewModel issueViewModel )
   {
      mPageViewModels = new ArrayList<PageViewModel>();
      // The page model is made first because its synthetic Page becomes the left page of the new
      // Spread.
      final PageViewModel pageViewModel = new PageViewModel( slotAdInfo, pageIndexInIssue, this, issueViewModel );
      mPageViewModels.add( pageViewModel );

      mSpread = new Spread();
      mSpread.setIndexInIssue( indexInIssue );
      mSpread.setForcedPageOrientation( Orientation.INVALID );
      mSpread.setLeftPage( pageViewModel.getPage() );
      mSpread.setIssue( issueViewModel.getIssue() );

      mSlotAdInfo = slotAdInfo;
      mIndexInIssue = indexInIssue;
   }

   private List<PageViewModel> createPageViewModels( List<Page> pages, final IssueViewModel issueViewModel )
   {
      List<PageViewModel> pageViewModels = new ArrayList<PageViewModel>();
      for ( Page page : pages )
      {
         pageViewModels.add( new PageViewModel( page, this, issueViewModel ) );
      }
      return pageViewModels;
   }

   /**
    * Matches by reference (==), not by equality, so only the very Page instances held by this
    * spread's page models are found. A null page gives null without scanning.
    */
   public PageViewModel getPageViewModelForPage( Page page )
   {
      if ( page == null )
      {
         return null;
      }

      for ( PageViewModel pageViewModel : mPageViewModels )
      {
         if ( pageViewModel.getPage() == page )
         {
            return pageViewModel;
         }
      }
      return null;
   }

   public Spread getSpread()
   {
      return mSpread;
   }

   public boolean hasForcedPageOrientation()
   {
      return mSpread.hasForcedPageOrientation();
   }

   public Orientation getForcedPageOrientation()
   {
      return mSpread.getForcedPageOrientation();
   }

   /**
    * Returns the internal list itself, not a copy.
    */
   public List<PageViewModel> getPages()
   {
      return mPageViewModels;
   }

   public PageViewModel getLeftPage()
   {
      return getPageViewModelForPage( mSpread.getLeftPage() );
   }

   public PageViewModel getRightPage()
   {
      return getPageViewModelForPage( mSpread.getRightPage() );
   }

   public PageViewModel getFirstPage()
   {
      return getPageViewModelForPage( mSpread.getFirstPage() );
   }

   public PageViewModel getLastPage()
   {
      return getPageViewModelForPage( mSpread.getLastPage() );
   }

   public Rect frameForPage( PageViewModel pageViewModel, Size frameSize, Orientation orientation,
                             boolean fillViewport, boolean preserveRatioOnFill, boolean stretchToFill,
                             boolean thumbnailsOrientationMatchesSpread )
   {
      return mSpread.frameForPage( pageViewModel.getPage(), frameSize, orientation, fillViewport, preserveRatioOnFill,
                                   stretchToFill, thumbnailsOrientationMatchesSpread );
   }

   public int getIndexInIssue()
   {
      return mIndexInIssue;
   }

   public boolean getShouldUseLandscapeLayoutForThumbnails()
   {
      return mSpread.getShouldUseLandscapeLayoutForThumbnails();
   }

   public int getPageCount()
   {
      return mSpread.getPageCount();
   }

   /**
    * Only this view model's index changes; the Spread keeps its own index.
    */
   public void incrementIndexInIssue()
   {
      ++mIndexInIssue;
   }

   public boolean isSlotAdSpread()
   {
      return mSlotAdInfo != null;
   }

   /**
    * Reads the flag from the spread's last page, as found among this spread's page models.
    */
   public boolean noAdsAfter()
   {
      return getLastPage().getPage().isNoAdsAfter();
   }

   /**
    * Does nothing for spreads from the issue; for a slot-ad spread it hands its flight to
    * AdsPrivateApi.
    */
   public void invalidateSlotAdFlight()
   {
      if ( mSlotAdInfo == null ) return;

      AdsPrivateApi.invalidateSlotAdFlight( mSlotAdInfo.getSlotAdFlight() );
   }

   @Override
   public String toString()
   {
      return "SpreadViewModel{" +
             "mSpread=" + mSpread +
             ", mPageViewModels=" + mPageViewModels +
             ", mSlotAdInfo=" + mSlotAdInfo +
             ", mIndexInIssue=" + mIndexInIssue +
             '}';
   }
}
