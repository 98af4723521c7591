/*
 * Renders one page orientation to a bitmap of the requested width and height and returns it as a
 * TiledBitmap inside OperationResults. Full-size renders of MDF page files go through
 * ImageRenderQueue.drawTiledBitmapScaled with a tile divider of 8; all other cases decode an image
 * file, either whole or region by region depending on the legacy tile divider. The image cache and
 * that divider come from the ImageRenderJob set as this operation's user info, so it must be set
 * before doOperation runs. Failures come back as OperationResults holding an exception; running
 * out of memory also clears all image caches.
 */
package fi.selbenix.maggio.reader.rendering;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.Maggio;
import fi.selbenix.maggio.reader.MaggioGlobals;
import fi.selbenix.maggio.reader.cache.BitmapUtils;
import fi.selbenix.maggio.reader.cache.ImageCache;
import fi.selbenix.maggio.reader.model.Issue;
import fi.selbenix.maggio.reader.model.Page;
import fi.selbenix.maggio.reader.model.PageFileReference;
import fi.selbenix.maggio.reader.model.PageOrientation;
import fi.selbenix.maggio.reader.util.BitmapTiler;
import fi.selbenix.maggio.reader.util.ExtendedFormatsBitmapUtils;
import fi.selbenix.maggio.reader.util.ImagePurpose;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ImageRenderOperation extends Operation
{
   private PageOrientation mPageOrientation;
   private int mWidth;
   private int mHeight;
   /**
    * Purpose code; ImagePurpose.isSizeThumbnail decides from it whether this is a thumbnail
    * render.
    */
   private int mPurpose;

   public ImageRenderOperation( final PageOrientation pageOrientation, final int width, final int height,
                                final int purpose )
   {
      super( true );

      mPageOrientation = pageOrientation;
      mWidth = width;
      mHeight = height;
      mPurpose = purpose;
   }

   @Override
   public OperationResults doOperation()
   {
      final boolean isThumbnail = ImagePurpose.isSizeThumbnail( mPurpose );

      TiledBitmap decoded;

      try
      {

         final boolean legacyRenderMethod;
         // Only non-thumbnail MDF pages use the MDF renderer; thumbnails of MDF pages and every
         // other file type take the legacy image path.
         if ( ( mPageOrientation.getPageFileReference().getType() == PageFileReference.PageFileReferenceType.MDF ) && !isThumbnail )
         {
            legacyRenderMethod = false;
         }
         else
         {
            legacyRenderMethod = true;
         }

         if ( legacyRenderMethod )
         {
            // The legacy path tiles with the job's divider, the same value loadBitmap used to size
            // its array.
            final Bitmap[] decodedBitmaps = loadBitmap( isThumbnail, getImageCache() );
            decoded = decodedBitmaps != null ?
                      new TiledBitmap( decodedBitmaps, mWidth, mHeight, getLegacyTileSizeDivider() ) : null;
         }
         else
         {
            Bitmap[] decodedBitmaps = renderMDFBitmap( mPageOrientation, mWidth, mHeight );

            // MDF output is always wrapped with a tile divider of 8.
            decoded = decodedBitmaps != null ?
                      new TiledBitmap( decodedBitmaps, mWidth, mHeight, 8 ) : null;
         }

         // A null result from either path is reported as a failure, not as an empty result.
         if ( decoded == null )
         {
            return new OperationResults( new Exception( "null bitmap decoded" ) );
         }

         return new OperationResults( decoded );

      }
      catch ( final Exception e )
      {
         // Any exception is logged and replaced by a generic one, so the caller gets only the
         // message, not the cause.
         Log.error( "Exception while rendering bitmap", e );

         return new OperationResults( new Exception( "Exception while rendering bitmap" ) );
      }
      catch ( final OutOfMemoryError e )
      {
         // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; clearing all
         // caches frees memory before the failure is returned.
         Maggio.getInstance().getImageCacheManager().clearAllCaches();

         Log.error( "OOM while rendering bitmap, cleared caches", e );

         return new OperationResults( new Exception( "Out of memory while rendering bitmap" ) );
      }
   }

   /**
    * Every path is resolved against the issue's base directory; when the issue has no common
    * bitmap store path, the base directory itself is passed in its place.
    */
   private static Bitmap[] renderMDFBitmap( PageOrientation pageOrientation, int width, int height )
   {
      PageFileReference pageFileReference = pageOrientation.getPageFileReference();

      File issueBasePath = pageOrientation.getPage().getIssue().getIssueBasePath();

      return ImageRenderQueue.drawTiledBitmapScaled( new File( issueBasePath, pageFileReference.getMdfPath() ).getAbsolutePath(),
                                                     new File( issueBasePath, pageFileReference.getBitmapStorePath() ).getAbsolutePath(),
                                                     new File( issueBasePath, pageFileReference.getTextStorePath() ).getAbsolutePath(),
                                                     pageOrientation.getPage().getIssue().getCommonBitmapStorePath() != null
                                                     ? new File( issueBasePath, pageOrientation.getPage().getIssue().getCommonBitmapStorePath() ).getAbsolutePath()
                                                     : issueBasePath.getAbsolutePath(),
                                                     width, height );
   }

   /**
    * Decodes the image file resolved for this size. The result array has divider squared slots:
    * with divider 1 a single bitmap is decoded, otherwise one region per tile.
    */
   private Bitmap[] loadBitmap( final boolean isThumbnail, final ImageCache imageCache ) throws IOException
   {
      String imageFileName = ImageRenderQueue.resolveImageFile( mPageOrientation, mWidth, mHeight, isThumbnail )
                                             .getAbsolutePath();

      int tileSizeDivider = getLegacyTileSizeDivider();

      Bitmap[] decoded = new Bitmap[tileSizeDivider * tileSizeDivider];

      if ( tileSizeDivider == 1 )
      {
         final BitmapFactory.Options tileOptions = new BitmapFactory.Options();
         // RGB_565 uses 2 bytes per pixel and has no alpha channel.
         tileOptions.inPreferredConfig = Bitmap.Config.RGB_565;

         Bitmap bitmap = ExtendedFormatsBitmapUtils.decodeSampledBitmapFromFile( imageFileName,
                                                                                 mWidth,
                                                                                 mHeight,
                                                                                 imageCache,
                                                                                 tileOptions );

         if ( bitmap == null )
         {
            return null;
         }

         // Full-size renders are scaled to exactly mWidth by mHeight; thumbnails keep the decoded
         // bitmap as it is.
         decoded[0] = !isThumbnail ? ImageRenderQueue.drawBitmapScaled( bitmap, mWidth, mHeight, true ) : bitmap;

      }
      else
      {
         // Each tile is the size divided by the divider, capped at the maximum bitmap size. For
         // 1536 by 2048 with divider 2, tiles are 768 by 1024 when under the caps, giving four
         // tiles.
         ArrayList<Rect> tileList = new BitmapTiler( mWidth,
                                                     mHeight,
                                                     Math.min( MaggioGlobals.CANVAS.MAX_BITMAP_WIDTH, mWidth / tileSizeDivider ),
                                                     Math.min( MaggioGlobals.CANVAS.MAX_BITMAP_HEIGHT, mHeight / tileSizeDivider ) ).allTiles();

         for ( int idx = 0; idx < tileList.size(); idx++ )
         {
            // Tiles are decoded in list order, so each slot matches the tile at the same index.
            decoded[idx] = BitmapUtils.decodeBitmapRegionFromFile( imageFileName, tileList.get( idx ), imageCache );
         }
      }

      return decoded;
   }

   @Override
   public String getIssueID()
   {
      return getIssue().getID();
   }

   @Override
   public Issue getIssue()
   {
      return getPage().getIssue();
   }

   @Override
   public int getPageIndex()
   {
      return getPage().getIndexInIssue();
   }

   @Override
   public Page getPage()
   {
      return mPageOrientation.getPage();
   }

   @Override
   public Orientation getOrientation()
   {
      return mPageOrientation.getOrientation();
   }

   /**
    * Casts the user info to ImageRenderJob; any other type throws ClassCastException.
    */
   public ImageCache getImageCache()
   {
      return ( (ImageRenderQueue.ImageRenderJob) getUserInfo() ).imageCache;
   }

   public int getLegacyTileSizeDivider()
   {
      return ( (ImageRenderQueue.ImageRenderJob) getUserInfo() ).legacyTileSizeDivider;
   }

   @Override
   public String toString()
   {
      // Inserts the size text before the last two characters of the base string.
      final StringBuffer buffer = new StringBuffer( super.toString() );
      buffer.insert( buffer.length() - 2, ", size=(" + mWidth + ", " + mHeight + ")" );

      return buffer.toString();
   }

   @Override
   public int getIntraPagePriority()
   {
      // Every image render reports the same intra-page priority of 0.
      return 0;
   }
}
