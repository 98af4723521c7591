/*
 * Adapts java.util.zip's ZipInputStream to the Extractor interface. getCompressedStream wraps the
 * raw stream, and the caller calls getNextEntry and then read until it returns -1 for that entry.
 * Reads and close go through the zip stream, which consumes the stream given to the superclass.
 */
package fi.selbenix.common.extraction;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts zip archives.
 */
public class Unzip extends Extractor {

    @Override
    public CompressedInputStream getCompressedStream(InputStream compressedInputStream) {
        return new ZipCompressedInputStream(compressedInputStream);
    }

    private static class ZipCompressedInputStream extends CompressedInputStream {
        private final ZipInputStream mZipInputStream;

        ZipCompressedInputStream(InputStream in) {
            super(in);
            // Reads must go through mZipInputStream, which tracks entry boundaries; bytes taken
            // from in directly would put it out of step with the archive.
            mZipInputStream = new ZipInputStream(in);
        }

        @Override
        public void close() throws IOException {
            mZipInputStream.close();
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            // Returns -1 at the end of the current entry, not at the end of the archive.
            return mZipInputStream.read(buffer, offset, length);
        }

        @Override
        public CompressedEntry getNextEntry() throws IOException {
            // Null marks the end of the archive; this call also skips any unread bytes of the
            // previous entry.
            final ZipEntry entry = mZipInputStream.getNextEntry();
            if (entry == null) {
                return null;
            }
            return new CompressedEntry() {
                @Override
                public boolean isDirectory() {
                    return entry.isDirectory();
                }

                @Override
                public String getRelativePath() {
                    return entry.getName();
                }

                @Override
                public long getSize() {
                    // -1 when the size is unknown when the entry is reached, as with streamed
                    // entries whose sizes follow the data.
                    return entry.getSize();
                }
            };
        }
    }
}
