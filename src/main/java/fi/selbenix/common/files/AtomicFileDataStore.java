/*
 * Stores one byte array in a file through Android's AtomicFile. write creates the missing parent
 * directories and then replaces the contents only once finishWrite succeeds, and read returns the
 * last complete write.
 */
package fi.selbenix.common.files;

import android.util.AtomicFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import fi.selbenix.common.Log;

/**
 * A data store in one file that is replaced atomically, so a reader never sees a partly written
 * file.
 */
public class AtomicFileDataStore implements DataStore {
    private final AtomicFile mFile;

    public AtomicFileDataStore(File file) {
        mFile = new AtomicFile(file);
    }

    @Override
    public byte[] read() {
        try {
            return mFile.readFully();
        } catch (FileNotFoundException e) {
            // A file that was never written reads as null without logging, the same result as a
            // read error.
            return null;
        } catch (IOException e) {
            Log.error(e);
            return null;
        }
    }

    @Override
    public void write(byte[] data) throws IOException {
        File parent = mFile.getBaseFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Could not create directory " + parent);
        }
        // On any write error, failWrite discards the partial data so the previous contents stay
        // readable, and the exception is passed on to the caller.
        FileOutputStream outputStream = mFile.startWrite();
        try {
            outputStream.write(data);
            mFile.finishWrite(outputStream);
        } catch (IOException e) {
            mFile.failWrite(outputStream);
            throw e;
        }
    }
}
