// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

/** Gives the renderer the book's asset files (images, fonts) from a folder of a file provider. */
public class FileDataProviderBasedAssetProvider {
    private final FileDataProvider mProvider;
    private final String mDirectory;

    public FileDataProviderBasedAssetProvider(FileDataProvider provider, String directory) {
        mProvider = provider;
        mDirectory = directory;
    }

    public byte[] dataForAsset(String name) {
        return mProvider.dataForFile(mDirectory + "/" + name);
    }
}
