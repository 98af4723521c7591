/*
 * Static helpers that end stream and AtomicFile work without throwing. Null input is ignored, and
 * an exception is logged as a warning.
 */
package fi.selbenix.maggio.reader.util;

import androidx.core.util.AtomicFile;

import fi.selbenix.common.Log;

import java.io.Closeable;
import java.io.FileOutputStream;

public class IOUtils {
    /**
     * A private constructor means no instances.
     */
    private IOUtils() {
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            Log.warn("close failed", e);
        }
    }

    /**
     * Abandons an AtomicFile write; the previous file stays in place.
     */
    public static void failSilently(AtomicFile atomicFile, FileOutputStream outputStream) {
        // The null stream is checked before atomicFile is used, so atomicFile may then be null
        // too.
        if (outputStream == null) {
            return;
        }
        try {
            atomicFile.failWrite(outputStream);
        } catch (Exception e) {
            Log.warn("failWrite failed", e);
        }
    }
}
