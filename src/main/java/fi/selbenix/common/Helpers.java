/*
 * Static helpers that read and write files, copy, measure and delete directory trees, hash, gzip
 * and Java-serialize bytes, and read display metrics. The string and JSON loaders build on
 * loadBytesFromDisk, which reads through readAll, and saveStringToDisk builds on saveBytesToDisk,
 * so text goes through UTF-8 in both directions. Most file and data helpers catch the IOException,
 * log it and return false or null instead of throwing, so callers must check the result.
 * deleteDirectoryInBackground reuses deleteDirectory on the executor it is given.
 */
package fi.selbenix.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

/**
 * File, JSON, hashing and display helpers shared by the library modules. File helpers log their
 * failures and report them through the return value instead of throwing.
 */
public class Helpers {

    /**
     * One charset for every encode and decode here, so text saved by saveStringToDisk reads back
     * unchanged through loadStringFromDisk.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * No instances; every member is static.
     */
    private Helpers() {
    }

    /*
     * == FILES ===================================================================================
     */

    /** Writes the bytes to a temporary file beside the target and renames it into place. */
    public static boolean saveBytesToDisk(File file, byte[] bytes) {
        // A null file or null bytes is reported as a failure; no empty file is created.
        if (file == null || bytes == null) {
            return false;
        }
        File parent = file.getParentFile();
        // Missing parent directories are created first; if that fails, nothing is written.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            Log.error("Could not create directory: " + parent);
            return false;
        }
        // Writing to the path plus ".tmp" leaves the target untouched until the rename, so a
        // failed write leaves the old file as it was.
        File tempFile = new File(file.getPath() + ".tmp");
        try (OutputStream outputStream = new FileOutputStream(tempFile)) {
            outputStream.write(bytes);
        } catch (IOException e) {
            Log.error(e);
            tempFile.delete();
            return false;
        }
        // If the first rename fails, the target is deleted and the rename tried once more; if that
        // also fails, the temp file is removed and the old target is already gone.
        if (!tempFile.renameTo(file)) {
            // renameTo does not replace an existing file on every platform.
            file.delete();
            if (!tempFile.renameTo(file)) {
                Log.error("Could not rename " + tempFile + " to " + file);
                tempFile.delete();
                return false;
            }
        }
        return true;
    }

    public static boolean saveStringToDisk(File file, String string) {
        if (string == null) {
            return false;
        }
        return saveBytesToDisk(file, string.getBytes(UTF_8));
    }

    /** Returns null when the file is missing or can't be read. */
    public static byte[] loadBytesFromDisk(File file) {
        // A directory or a missing path returns null without logging; only read errors are logged.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            return readAll(inputStream);
        } catch (IOException e) {
            Log.error(e);
            return null;
        }
    }

    public static String loadStringFromDisk(File file) {
        byte[] bytes = loadBytesFromDisk(file);
        // A missing file gives null, while an empty file gives an empty string.
        return bytes != null ? new String(bytes, UTF_8) : null;
    }

    /** Returns null when the file is missing or isn't a JSON object. */
    public static JSONObject loadJsonObject(File file) {
        String string = loadStringFromDisk(file);
        if (string == null) {
            return null;
        }
        try {
            // Text that is not a JSON object, such as an array, logs the JSONException and gives
            // null.
            return new JSONObject(string);
        } catch (JSONException e) {
            Log.error(e);
            return null;
        }
    }

    public static JSONArray loadJsonArray(File file) {
        String string = loadStringFromDisk(file);
        if (string == null) {
            return null;
        }
        try {
            // Expects a top-level array; a file holding an object logs the parse error and returns
            // null.
            return new JSONArray(string);
        } catch (JSONException e) {
            Log.error(e);
            return null;
        }
    }

    /** Deletes the file or the directory with its contents. A missing path counts as deleted. */
    public static boolean deleteDirectory(File directory) {
        // A null or already absent path counts as deleted, so repeating a delete still returns
        // true.
        if (directory == null || !directory.exists()) {
            return true;
        }
        boolean success = true;
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are removed depth-first, and &= keeps going after a failure so that as
                // much as possible is deleted, while remembering that one failed.
                success &= deleteDirectory(child);
            }
        }
        // For a plain file, listFiles gives null and only this delete runs; the delete runs even
        // after a child failed, but a directory that still has children won't go.
        return directory.delete() && success;
    }

    /**
     * Moves the directory into tempDirectory at once, so its path is free, and deletes it there
     * on the executor. If the move fails, the directory is deleted in place on the executor.
     */
    public static void deleteDirectoryInBackground(File directory, File tempDirectory, Executor executor) {
        if (directory == null || !directory.exists()) {
            return;
        }
        // A random UUID name keeps this move from clashing with earlier moves still being deleted
        // in tempDirectory.
        File movedDirectory = new File(tempDirectory, UUID.randomUUID().toString());
        // Deletes in place if tempDirectory can't be created or the rename fails, e.g. when the
        // two paths are on different file systems.
        final File toDelete = (tempDirectory.exists() || tempDirectory.mkdirs()) && directory.renameTo(movedDirectory)
                ? movedDirectory : directory;
        // Only the deletion runs on the executor; the move has already happened on the calling
        // thread.
        executor.execute(() -> {
            if (!deleteDirectory(toDelete)) {
                Log.error("Could not delete directory: " + toDelete);
            }
        });
    }

    /**
     * Sums file lengths recursively; a null or missing path counts as 0, and a directory that
     * can't be listed adds nothing.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static boolean copyFile(File source, File destination) {
        // Unlike saveBytesToDisk, this does not check for null arguments.
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            Log.error("Could not create directory: " + parent);
            return false;
        }
        // An existing destination is truncated and overwritten, and an error part-way leaves a
        // partial copy.
        try (InputStream inputStream = new FileInputStream(source);
             OutputStream outputStream = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int length; (length = inputStream.read(buffer)) != -1; ) {
                outputStream.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            Log.error(e);
            return false;
        }
    }

    /** Copies the directory tree under source into destination, creating it as needed. */
    public static boolean copyDirectory(File source, File destination) {
        // A file is copied to destination as a file; each child of a directory is copied under the
        // same name inside destination, recursively.
        if (source.isFile()) {
            return copyFile(source, destination);
        }
        if (!destination.exists() && !destination.mkdirs()) {
            Log.error("Could not create directory: " + destination);
            return false;
        }
        File[] children = source.listFiles();
        // listFiles returns null on an I/O error, which fails the whole copy.
        if (children == null) {
            return false;
        }
        for (File child : children) {
            // Stops at the first child that fails and keeps what was copied so far.
            if (!copyDirectory(child, new File(destination, child.getName()))) {
                return false;
            }
        }
        return true;
    }

    /*
     * == DATA ====================================================================================
     */

    /** Lowercase hex SHA-256 of the UTF-8 bytes of the string. */
    public static String sha256Hash(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The 32 digest bytes become 64 hex characters, two per byte; a negative byte prints
            // as its unsigned value, e.g. -1 as "ff".
            byte[] hash = digest.digest(string.getBytes(UTF_8));
            StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /** Returns null when the bytes can't be compressed. */
    public static byte[] getGzippedBytes(byte[] bytes) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // The bytes are taken only after the try has closed the gzip stream, because closing
        // writes the gzip trailer.
        try (GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream)) {
            gzipStream.write(bytes);
        } catch (IOException e) {
            Log.error(e);
            return null;
        }
        return byteStream.toByteArray();
    }

    /** Java serialization of the object; null when it isn't serializable. */
    public static byte[] serialize(Object object) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // The bytes are taken after close has flushed the object stream; a
        // NotSerializableException is an IOException and gives null.
        try (ObjectOutputStream objectStream = new ObjectOutputStream(byteStream)) {
            objectStream.writeObject(object);
        } catch (IOException e) {
            Log.error(e);
            return null;
        }
        return byteStream.toByteArray();
    }

    public static Object deserialize(byte[] bytes) {
        // Any read or class-loading failure gives null, so a stored null and a failure look the
        // same to the caller.
        try (ObjectInputStream objectStream = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return objectStream.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.error(e);
            return null;
        }
    }

    /** Seconds since the epoch. */
    public static long getDateAsSeconds() {
        return getDateAsSeconds(new Date());
    }

    public static long getDateAsSeconds(Date date) {
        // Integer division truncates, e.g. 1999 ms gives 1 second.
        return date.getTime() / 1000L;
    }

    /*
     * == DEVICE ==================================================================================
     */

    public static float convertDpToPixels(Context context, float dp) {
        // Multiplies dp by the display density, e.g. 16 dp gives 32 px at density 2.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Pixels per dp, e.g. 2.0 on an xhdpi screen. */
    public static float getDisplayDpiScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getDeviceDpi(Context context) {
        // The density in dots per inch, e.g. 320 on an xhdpi screen, not the scale factor that
        // getDisplayDpiScale returns.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.densityDpi;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // True when at least one activity matches the intent with the default category.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
    }

    /**
     * Reads the rest of the stream into memory; the caller keeps ownership of the stream and
     * closes it.
     */
    private static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int length; (length = inputStream.read(buffer)) != -1; ) {
            outputStream.write(buffer, 0, length);
        }
        return outputStream.toByteArray();
    }
}
