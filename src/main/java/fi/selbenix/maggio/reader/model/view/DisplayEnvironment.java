package fi.selbenix.maggio.reader.model.view;

import fi.selbenix.common.Log;
import fi.selbenix.maggio.reader.model.Size;

/**
 * Screen sizes, device density and a memory-derived cap on how far a page may be zoomed and
 * rendered.
 */
public class DisplayEnvironment
{
   private final Size mScreenPortraitSize;
   private final Size mScreenLandscapeSize;

   private final float mDeviceDpi;
   /** The multiplier for the scale factor that tries to ensure at most a max amount of memory is used to render the page. */
   private final float mMaxZoomedRenderScaleFactor;

   public DisplayEnvironment( int screenPortraitSizeWidth, int screenPortraitSizeHeight, int screenLandscapeSizeWidth,
                              int screenLandscapeSizeHeight, long maxMemory, float deviceDpi )
   {
      mScreenPortraitSize = new Size( screenPortraitSizeWidth, screenPortraitSizeHeight );
      mScreenLandscapeSize = new Size( screenLandscapeSizeWidth, screenLandscapeSizeHeight );

      mDeviceDpi = deviceDpi;

      mMaxZoomedRenderScaleFactor = calculateMaxZoomedRenderScaleFactor( mScreenPortraitSize, maxMemory );
      Log.debug( "Max zoomed render scale factor: " + mMaxZoomedRenderScaleFactor + ", based on max memory: "
                 + ( maxMemory / 1024 / 1024 ) );
   }

   public Size getScreenPortraitSize()
   {
      return mScreenPortraitSize;
   }

   public Size getScreenLandscapeSize()
   {
      return mScreenLandscapeSize;
   }

   public float getMaxZoomedViewScaleFactor( float defineScale, Size pagePointSize, Size displaySize,
                                             float defaultScale )
   {
      // The page point size is taken to be at 72dpi; deviceDpi is the
      // native resolution of the user's device.
      float configuredMaxZoomedViewScale;
      if ( pagePointSize != null )
      {
         // The page width in inches divided by the display width in inches, so the page is shown
         // at its printed size. A 595pt page is 8.26in; a 1080px display at 480dpi is 2.25in; the
         // result is about 3.67.
         configuredMaxZoomedViewScale = ( pagePointSize.width / (float) 72 )
                                        / ( displaySize.width / mDeviceDpi );
         if ( defineScale > 0.0f )
         {
            configuredMaxZoomedViewScale *= defineScale;
         }
      }
      else
      {
         // Without a page point size, defineScale is used as an absolute scale when positive, else
         // defaultScale.
         configuredMaxZoomedViewScale = ( defineScale > 0.0f ) ? defineScale : defaultScale;
      }
      return configuredMaxZoomedViewScale;
   }

   public float getMaxZoomedRenderScaleFactor( float defineScale, Size pagePointSize, Size displaySize,
                                               float defaultScale )
   {
      // The view scale is capped by the memory budget worked out once in the constructor.
      return Math.min( mMaxZoomedRenderScaleFactor,
                       getMaxZoomedViewScaleFactor( defineScale, pagePointSize, displaySize, defaultScale ) );
   }

   private static float calculateMaxZoomedRenderScaleFactor( Size screenPortraitSize, long maxMemory )
   {
      // Only use 2/3 of max memory for the rendered bitmaps
      long maxUseableBytes = (long) ( maxMemory * ( 2.0f / 3.0f ) );
      // Try scale factors from 2x up to 8x and pick the highest one that fits
      float maxZoomRenderScaleFactor = 8.0f;
      // The budget is four screen-sized bitmaps plus two at the candidate factor. It yields 1 if
      // even 2x does not fit, and stays 8 if 8x fits. For 1080x1920 and 256 MiB (about 179 MB
      // usable), 4x needs about 149 MB and fits; 5x needs about 224 MB and does not, giving 4.
      for ( int scaleFactor = 2; scaleFactor <= 8; scaleFactor++ )
      {
         int displayPortraitSizeBytes = calculateImageByteSize( screenPortraitSize, 1.0f );
         int maxZoomScaleFactorSizeBytes = calculateImageByteSize( screenPortraitSize, (scaleFactor * 1.0f) );

         if ( (displayPortraitSizeBytes * 4) + (maxZoomScaleFactorSizeBytes * 2) > maxUseableBytes )
         {
            maxZoomRenderScaleFactor = scaleFactor - 1;
            break;
         }
      }

      return maxZoomRenderScaleFactor;
   }

   private static int calculateImageByteSize( Size size, float scaleFactor )
   {
      // Two bytes per pixel, the same per-pixel size as the RGB_565 bitmaps decoded for rendering.
      return (int) ( ( size.width * scaleFactor ) * ( size.height * scaleFactor ) * 2 );
   }
}
