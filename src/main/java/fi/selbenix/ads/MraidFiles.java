/*
 * Names the MRAID file for the current asset hash and removes files left from other hashes. The
 * file sits in the base directory and is named hash plus suffix. saveMraid writes to it, and
 * removeOldMraidFiles deletes every other file in that directory that ends with the same suffix.
 */
package fi.selbenix.ads;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;

import java.io.File;
import java.io.FilenameFilter;

/* package */ class MraidFiles {
    private final File mBaseDirectory;
    private final File mMraidFile;
    private final String mFilenameSuffix;

    public MraidFiles(final File baseDirectory, final String assetHash, final String filenameSuffix) {
        mBaseDirectory = baseDirectory;
        mMraidFile = new File(baseDirectory, assetHash + filenameSuffix);
        mFilenameSuffix = filenameSuffix;
    }

    public File getMraidFile() {
        return mMraidFile;
    }

    public void removeOldMraidFiles() {
        final FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(final File dir, final String filename) {
                return filename.endsWith(mFilenameSuffix);
            }
        };

        // listFiles returns null when the directory is missing or cannot be read, and then nothing
        // is deleted.
        final File[] oldMraidFiles = mBaseDirectory.listFiles(filter);
        if (oldMraidFiles != null && oldMraidFiles.length > 0) {
            for (File oldMraid : oldMraidFiles) {
                // Example: with suffix "_mraid.js" and hash "b2", "a1_mraid.js" is deleted and
                // "b2_mraid.js" is kept.
                if (!oldMraid.getName().equals(mMraidFile.getName())) {
                    Log.debug("Deleting old MRAID file: " + oldMraid.getName());
                    if (!oldMraid.delete()) {
                        Log.error("Could not delete file: " + oldMraid.getName());
                    }
                }
            }
        }
    }

    public void saveMraid(final String mraid) {
        Helpers.saveStringToDisk(mMraidFile, mraid);
    }
}
