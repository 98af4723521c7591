package fi.selbenix.common.files;

import java.io.IOException;

/**
 * Stores one blob of data.
 */
public interface DataStore {
    /** The stored data, or null when nothing is stored or it can't be read. */
    byte[] read();

    void write(byte[] data) throws IOException;
}
