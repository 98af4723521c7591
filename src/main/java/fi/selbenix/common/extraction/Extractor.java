/*
 * Drives extraction of an archive stream: a subclass supplies a CompressedInputStream through
 * getCompressedStream, and extract walks its entries in order, handing directories to
 * FileReceiver.foundDirectory and each file's bytes through the beginReceivingFile,
 * takeEphemeralFileData, endReceivingFile sequence. An optional Listener is told when extraction
 * starts and completes, is asked whether to take each file, and hears when each file has been
 * received. FileSystemFileReceiver writes each file to a temp file next to its target and renames
 * it into place, refusing paths that resolve outside its base directory. The first failing step
 * ends extraction with false.
 */
package fi.selbenix.common.extraction;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public abstract class Extractor
{
    /**
     * Chunk size in bytes, used both for reads from the compressed stream and for the buffered
     * output stream of each file written.
     */
    private static final int BUFFER_MAX = 8192;

    /**
     * Optional; each notify helper checks for null, so extraction runs the same way with no
     * listener set.
     */
    private Listener mListener;

    /**
     * Every callback has a default, so subclasses override only what they need; by default every
     * file is extracted.
     */
    public abstract static class Listener
    {
        public void onStart() {}
        public boolean shouldExtractFile(String fileName, long size) { return true; }
        public void onExtractedFile(String fileName) {}
        public void onComplete(Extractor extractor, boolean success) {}
    }

    public void setListener(Listener listener)
    {
        mListener = listener;
    }

    /**
     * If the file cannot be opened, the IOException is logged and false is returned before the
     * listener hears onStart or onComplete.
     */
    public boolean extract(File compressedFile, File destinationDirectory)
    {
        try {
            return extract(new FileInputStream(compressedFile), destinationDirectory);
        }
        catch (IOException e) {
            Log.error(e);
            return false;
        }
    }

    public boolean extract(InputStream compressedInputStream, File destinationDirectory)
    {
        return extract(compressedInputStream, new FileSystemFileReceiver(destinationDirectory));
    }

    /**
     * The listener gets onStart before any receiver call and onComplete with the same result after
     * the compressed stream has been closed, whether extraction succeeded or not.
     */
    public boolean extract(InputStream compressedInputStream, FileReceiver receiver)
    {
        notifyListenerOnStart();

        boolean result = extractInternal(compressedInputStream, receiver);

        notifyListenerOnComplete(this, result);

        return result;
    }

    public interface FileReceiver
    {
        /** Called before any extracted data will be received. Return `true` for success */
        boolean prepareReceiving();

        /** Called when a new directory is found in the file stream. Return `true` for success */
        boolean foundDirectory(String relativePath);

        /** Called before any data for a given file will be received. Return `true` for success */
        boolean beginReceivingFile(String relativePath);

        /** Called for each part of data decompressed from the compressed entry. Return `true` for success */
        boolean takeEphemeralFileData(byte[] buffer, int offset, int length);

        /** Called when the entire file has been received */
        boolean endReceivingFile();
    }

    /**
     * Returns true only when every entry was handed to the receiver and each receiver call
     * succeeded; a false from the receiver or an IOException from the stream stops at that entry
     * and yields false.
     */
    private boolean extractInternal(InputStream compressedInputStream, FileReceiver receiver)
    {
        // On this early failure the raw stream is closed here, because the try block whose finally
        // closes the wrapped stream is not reached.
        if (! receiver.prepareReceiving()) {
            IOUtils.closeQuietly(compressedInputStream);
            return false;
        }

        InputStream is = compressedInputStream;
        final CompressedInputStream cis = getCompressedStream(is);

        try {
            while (true) {
                CompressedEntry entry = cis.getNextEntry();
                if (entry == null) {
                    Log.verbose("no more entries in stream");
                    break;
                }

                String fileName = entry.getRelativePath();
                if (!entry.isDirectory()) {
                    // Only file entries are filtered through the listener; directory entries
                    // always go to the receiver.
                    if (!shouldExtractFileEntry(entry)) {
                        Log.debug("Skipping file '" + entry.getRelativePath() + "'.");
                        continue;
                    }

                    Log.debug("Extracting file '" + entry.getRelativePath() + "'.");

                    if (! receiver.beginReceivingFile(fileName)) {
                        return false;
                    }

                    // The same buffer is refilled on each read, so the receiver must use the data
                    // before takeEphemeralFileData returns.
                    final byte[] buffer = new byte[BUFFER_MAX];
                    for (int len; (len = cis.read(buffer, 0, BUFFER_MAX)) != -1; ) {
                        // Exactly len bytes are passed on, which may be fewer than BUFFER_MAX.
                        if (! receiver.takeEphemeralFileData(buffer, 0, len)) {
                            return false;
                        }
                    }
                    if (! receiver.endReceivingFile()) {
                        return false;
                    }

                    // The listener hears of a file only after endReceivingFile succeeded, which
                    // for the file-system receiver means the file is in its final place.
                    notifyListenerOnExtractedFile(fileName);
                }
                else {
                    if (! receiver.foundDirectory(fileName)) {
                        return false;
                    }
                }
            }

            return true;

        }
        catch (IOException ioe) {
            Log.error("Extract failed: " + ioe.getMessage(), ioe);
            return false;
        }
        finally {
            // Runs on success, on an early return and on an exception; for the file-system
            // receiver it closes and deletes a temp file left by a failed step, and when no file
            // is in progress its fields are already null.
            IOUtils.closeQuietly(cis);
            if (receiver instanceof FileSystemFileReceiver) {
                ((FileSystemFileReceiver) receiver).discardUnfinishedFile();
            }
        }
    }

    /**
     * Subclass hook that wraps the raw stream in a format-specific reader; extractInternal closes
     * the returned stream when it is done.
     */
    public abstract CompressedInputStream getCompressedStream(InputStream compressedInputStream);

    private boolean shouldExtractFileEntry(CompressedEntry compressedEntry)
    {
        if (mListener != null) {
            return mListener.shouldExtractFile(compressedEntry.getRelativePath(), compressedEntry.getSize());
        }
        return true;
    }

    private void notifyListenerOnStart()
    {
        if (mListener != null) {
            mListener.onStart();
        }
    }

    private void notifyListenerOnExtractedFile(String filename)
    {
        if (mListener != null) {
            mListener.onExtractedFile(filename);
        }
    }

    private void notifyListenerOnComplete(Extractor extractor, boolean result)
    {
        if (mListener != null) {
            mListener.onComplete(extractor, result);
        }
    }

    /**
     * Writes entries under mDestinationBaseDir. Between files mTempFile, mDestinationFile and
     * mFileOutputStream are all null; beginReceivingFile sets them and endReceivingFile or
     * discardUnfinishedFile clears them, which the assertions at the start of each callback check.
     */
    public static class FileSystemFileReceiver
            implements FileReceiver
    {
        public File mTempFile = null;
        public File mDestinationFile = null;
        public BufferedOutputStream mFileOutputStream = null;

        public final File mDestinationBaseDir;

        public FileSystemFileReceiver(File destinationBaseDir)
        {
            mDestinationBaseDir = destinationBaseDir;
        }

        @Override
        public boolean prepareReceiving()
        {
            // A base path that is a regular file fails; a missing one is created together with its
            // parents.
            if (mDestinationBaseDir.exists() && mDestinationBaseDir.isFile()) {
                Log.error("Cannot extract to destination - path exists and is a file: " + mDestinationBaseDir);
                return false;
            }
            else if (! mDestinationBaseDir.exists() && !mDestinationBaseDir.mkdirs()) {
                Log.error("Couldn't create destination directory at " + mDestinationBaseDir);
                return false;
            }

            Log.debug("Extracting to " + mDestinationBaseDir);

            return true;
        }

        @Override
        public boolean foundDirectory(String relativePath)
        {
            Assertions.assertTrue(mTempFile == null);
            Assertions.assertTrue(mDestinationFile == null);
            Assertions.assertTrue(mFileOutputStream == null);

            File dir = new File(mDestinationBaseDir, relativePath);
            // Checked before mkdirs, so no directory is created outside the base.
            if (! isInsideDestinationBaseDir(dir)) {
                Log.error("Directory path is outside of destination directory: " + relativePath);
                return false;
            }
            if (!dir.exists() && !dir.mkdirs()) {
                Log.error("Couldn't create destination directory for file: " + dir);
                return false;
            }

            return true;
        }

        @Override
        public boolean beginReceivingFile(String relativePath)
        {
            Assertions.assertTrue(mTempFile == null);
            Assertions.assertTrue(mDestinationFile == null);
            Assertions.assertTrue(mFileOutputStream == null);

            // relativePath comes from the archive entry and may contain parent references, which
            // only the canonical check below resolves.
            File destinationFile = new File(mDestinationBaseDir, relativePath);
            if (! isInsideDestinationBaseDir(destinationFile)) {
                Log.error("File path is outside of destination directory: " + relativePath);
                return false;
            }

            mDestinationFile = destinationFile;
            File parent = mDestinationFile.getParentFile();

            if (! createDirectoriesIfNeeded(parent)) {
                Log.error("Could not create directory: " + parent.getAbsolutePath());
                return false;
            }

            try {
                // The temp file sits in the target's own directory so the later renameTo stays on
                // one file system; for a target report.txt its name starts with report.txt- and
                // ends in .tmp, the suffix File.createTempFile uses when given null.
                mTempFile = File.createTempFile(mDestinationFile.getName() + "-", null, parent);
            }
            catch (IOException e) {
                Log.error("Couldn't create temp file", e);
                return false;
            }

            try {
                mFileOutputStream = new BufferedOutputStream(new FileOutputStream(mTempFile), BUFFER_MAX);
            }
            catch (IOException e) {
                Log.error("Couldn't create temp file", e);
                return false;
            }

            return true;
        }

        @Override
        public boolean takeEphemeralFileData(byte[] buffer, int offset, int length)
        {
            Assertions.assertTrue(mFileOutputStream != null);

            try {
                mFileOutputStream.write(buffer, offset, length);
            }
            catch (IOException e) {
                Log.error("Couldn't create write data to file", e);
                return false;
            }
            return true;
        }

        @Override
        public boolean endReceivingFile()
        {
            Assertions.assertTrue(mFileOutputStream != null);
            Assertions.assertTrue(mDestinationFile != null);

            try {
                mFileOutputStream.close();
            }
            catch (IOException e) {
                Log.error("Couldn't write data to file", e);
                discardUnfinishedFile();
                return false;
            }

            // An existing file at the target is removed first so the rename can take its place;
            // the result is not checked, so a missing target is fine.
            mDestinationFile.delete();

            // Fields are cleared before the rename so the receiver is back in its between-files
            // state whatever the rename returns.
            File tempFile = mTempFile;
            File destinationFile = mDestinationFile;
            mTempFile = null;
            mDestinationFile = null;
            mFileOutputStream = null;

            if (tempFile != null) {
                if (! tempFile.renameTo(destinationFile)) {
                    Log.error(String.format("failed to rename %s -> %s, exiting extractInternal", tempFile, destinationFile));
                    return false;
                }
            }

            return true;
        }

        /**
         * Also called from extractInternal's finally block after every extraction; with no file in
         * progress all fields are already null and closeQuietly on null does nothing.
         */
        private void discardUnfinishedFile()
        {
            IOUtils.closeQuietly(mFileOutputStream);
            if (mTempFile != null) {
                mTempFile.delete();
            }
            mTempFile = null;
            mDestinationFile = null;
            mFileOutputStream = null;
        }

        private static boolean createDirectoriesIfNeeded(File destination)
        {
            return destination.exists() || destination.mkdirs();
        }

        /**
         * Compares canonical paths, which resolve . and .. segments and symbolic links. With base
         * /data/out, entry a/../b.txt gives /data/out/b.txt and passes, while ../x gives /data/x
         * and fails; the appended separator keeps /data/outside from matching the prefix
         * /data/out. The base itself also counts as inside.
         */
        private boolean isInsideDestinationBaseDir(File file)
        {
            try {
                String basePath = mDestinationBaseDir.getCanonicalPath();
                String filePath = file.getCanonicalPath();
                String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
                return filePath.equals(basePath) || filePath.startsWith(basePrefix);
            }
            catch (IOException e) {
                Log.error("Couldn't resolve path: " + file, e);
                return false;
            }
        }
    }


    /**
     * Format-specific reader: getNextEntry moves to the next entry or returns null when none
     * remain, and read is called for that entry's bytes until it returns -1.
     */
    public abstract static class CompressedInputStream
        implements Closeable
    {
        public CompressedInputStream(InputStream in) {}
        @Override public abstract void close() throws IOException;
        public abstract int read(byte[] buffer, int offset, int length) throws IOException;
        public abstract CompressedEntry getNextEntry() throws IOException;
    }

    public static abstract class CompressedEntry
    {
        public abstract boolean isDirectory();
        public abstract String getRelativePath();
        public abstract long getSize();
        /**
         * Takes the text after the last platform separator; with '/' as separator, docs/a.txt
         * gives a.txt, and a path without a separator is returned whole.
         */
        public String getFileName()
        {
            String relativePath = getRelativePath();
            int slashIndex = relativePath.lastIndexOf(File.separatorChar);
            if (slashIndex == -1) {
                return relativePath;
            }
            return relativePath.substring(slashIndex + 1);
        }
    }
}
