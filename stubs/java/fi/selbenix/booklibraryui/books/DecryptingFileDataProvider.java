// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Log;

/** Decrypts each file another provider reads, with a new processor per file. */
public class DecryptingFileDataProvider implements FileDataProvider {
    private final FileDataProvider mProvider;
    private final DataProcessorProvider mDecryptorProvider;

    public DecryptingFileDataProvider(FileDataProvider provider, DataProcessorProvider decryptorProvider) {
        mProvider = provider;
        mDecryptorProvider = decryptorProvider;
    }

    @Override
    public byte[] dataForFile(String name) {
        byte[] data = mProvider.dataForFile(name);
        if (data == null) {
            return null;
        }
        try {
            return mDecryptorProvider.dataProcessor().processOnlyChunk(data);
        } catch (Exception e) {
            Log.error(e);
            return null;
        }
    }
}
