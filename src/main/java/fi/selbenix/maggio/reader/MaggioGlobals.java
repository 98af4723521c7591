/*
 * Compile-time flags and limits for bitmap handling, plus CANVAS, a static holder of device limits
 * used to decide whether a bitmap of a given size may be created. Maggio's constructor supplies
 * heap and screen information through setDeviceInfo, init records a canvas's bitmap limits, and
 * getMaxBitmapSize falls back to an EGL query until init has run.
 */
package fi.selbenix.maggio.reader;

import android.graphics.Canvas;

import fi.selbenix.maggio.reader.util.DisplayResolution;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public interface MaggioGlobals {
    boolean DEBUG = false;

    boolean RECYCLE_BITMAPS = true;
    boolean DEBUG_WRITE_PAGE_NUMBER_TO_BITMAP = false & DEBUG;

    // Allow bitmaps caching. Automatically enables if 'RECYCLE_BITMAPS' is enabled.
    boolean ENABLE_BITMAP_CACHING = RECYCLE_BITMAPS;

    // Tile size divider determines the length of split for width/height
    int TILE_SIZE_DIVIDER = 8;
    // TILE_SIZE_DIVIDER value for legacy tiles that should not be changed
    int LEGACY_TILE_SIZE_DIVIDER = 2;

    int MAX_RENDER_SIZE = 4096;

    class CANVAS {
        public static int MAX_BITMAP_WIDTH;
        public static int MAX_BITMAP_HEIGHT;
        public static int MAX_TEXTURE_SIZE;
        private static boolean sIsLowMemoryDevice;
        private static DisplayResolution sDisplayResolution;

        /**
         * Only the width is tested, so a canvas reporting a zero width counts as uninitialized.
         */
        public static boolean isInitialized() {
            return MAX_BITMAP_WIDTH != 0;
        }

        public static void setDeviceInfo(boolean isLowMemoryDevice, DisplayResolution displayResolution) {
            sIsLowMemoryDevice = isLowMemoryDevice;
            sDisplayResolution = displayResolution;
        }

        /**
         * The first canvas wins; later calls keep the recorded limits.
         */
        public static void init(Canvas canvas) {
            if (isInitialized()) {
                return;
            }

            MAX_BITMAP_WIDTH = canvas.getMaximumBitmapWidth();
            MAX_BITMAP_HEIGHT = canvas.getMaximumBitmapHeight();
        }

        /**
         * Returns the width limit alone as the size.
         */
        public static int getMaxBitmapSize() {
            if (isInitialized()) {
                return MAX_BITMAP_WIDTH;
            }

            return getMaxTextureSize();
        }

        /**
         * Takes the largest EGL_MAX_PBUFFER_WIDTH across all configs of the default display. The
         * first eglGetConfigs call, with a null array, only fetches the count, which sizes the
         * array for the second call. Returns 0 if there are no configs.
         */
        private static int getMaxTextureSize() {
            if (MAX_TEXTURE_SIZE != 0) {
                return MAX_TEXTURE_SIZE;
            }

            int maxSize = 0;
            EGL10 egl = (EGL10) EGLContext.getEGL();

            EGLDisplay dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

            int[] version = new int[2];
            egl.eglInitialize(dpy, version);

            int[] configsCount = new int[1];
            egl.eglGetConfigs(dpy, null, 0, configsCount);

            EGLConfig[] configs = new EGLConfig[configsCount[0]];

            egl.eglGetConfigs(dpy, configs, configsCount[0], configsCount);

            int[] textureSize = new int[1];
            for (int i = 0; i < configsCount[0]; i++) {
                egl.eglGetConfigAttrib(dpy, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, textureSize);

                if (maxSize < textureSize[0]) {
                    maxSize = textureSize[0];
                }
            }

            egl.eglTerminate(dpy);
            return maxSize;
        }

        /**
         * On a low-memory device a size is refused only when both sides exceed one orientation.
         * With portrait 1080x1920, 1200x2000 is refused, while 1200x1000 passes this step. The
         * canvas limits are checked only once init has set them.
         */
        public static boolean isWithinMaxDimensions(int width, int height) {
            if (sIsLowMemoryDevice && sDisplayResolution != null) {
                boolean taller = width > sDisplayResolution.portraitScreenWidth && height > sDisplayResolution.portraitScreenHeight;
                boolean wider = width > sDisplayResolution.landscapeScreenWidth && height > sDisplayResolution.landscapeScreenHeight;

                if (taller || wider) {
                    return false;
                }
            }

            if (MaggioGlobals.CANVAS.MAX_BITMAP_WIDTH != 0 || MaggioGlobals.CANVAS.MAX_BITMAP_HEIGHT != 0) {
                if (width > MaggioGlobals.CANVAS.MAX_BITMAP_WIDTH
                        || height > MaggioGlobals.CANVAS.MAX_BITMAP_HEIGHT) {
                    return false;
                }
            }

            return true;
        }
    }
}
