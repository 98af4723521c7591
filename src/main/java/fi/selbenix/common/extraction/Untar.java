/*
 * Adapts the Apache Commons Compress tar reader to the Extractor interface. getCompressedStream
 * wraps the raw stream, and the caller calls getNextEntry and then read until it returns -1 for
 * that entry. Reads and close go through the tar stream, which consumes the stream given to the
 * superclass.
 */
package fi.selbenix.common.extraction;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Extracts uncompressed tar archives.
 */
public class Untar extends Extractor {

    @Override
    public CompressedInputStream getCompressedStream(InputStream compressedInputStream) {
        return new TarCompressedInputStream(compressedInputStream);
    }

    private static class TarCompressedInputStream extends CompressedInputStream {
        private final TarArchiveInputStream mTarInputStream;

        TarCompressedInputStream(InputStream in) {
            super(in);
            // Reads must go through mTarInputStream, which tracks entry boundaries; bytes taken
            // from in directly would put it out of step with the archive.
            mTarInputStream = new TarArchiveInputStream(in);
        }

        @Override
        public void close() throws IOException {
            mTarInputStream.close();
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            // Returns -1 at the end of the current entry, not at the end of the archive.
            return mTarInputStream.read(buffer, offset, length);
        }

        @Override
        public CompressedEntry getNextEntry() throws IOException {
            // Null marks the end of the archive.
            final TarArchiveEntry entry = mTarInputStream.getNextEntry();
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
                    // The entry's size as recorded in its tar header.
                    return entry.getSize();
                }
            };
        }
    }
}
