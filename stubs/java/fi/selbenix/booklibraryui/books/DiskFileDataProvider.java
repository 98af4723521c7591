// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import java.io.File;

import fi.selbenix.common.Helpers;

/** Reads book files from a directory. */
public class DiskFileDataProvider implements FileDataProvider {
    private final File mDirectory;

    public DiskFileDataProvider(File directory) {
        mDirectory = directory;
    }

    @Override
    public byte[] dataForFile(String name) {
        File file = new File(mDirectory, name);
        return file.exists() ? Helpers.loadBytesFromDisk(file) : null;
    }
}
