package fi.selbenix.richiefetch.manifest;

/**
 * One file of a manifest: where to fetch it, where it goes below the files folder, its size in
 * bytes (0 or less when unknown) and its content hash, which names equal files across manifests.
 */
public class ManifestFile {
    private final String mUri;
    private final String mRelativePath;
    private final long mSize;
    private final String mHashId;

    public ManifestFile(String uri, String relativePath, long size, String hashId) {
        mUri = uri;
        mRelativePath = relativePath;
        mSize = size;
        mHashId = hashId;
    }

    public String getUri() {
        return mUri;
    }

    public String getRelativePath() {
        return mRelativePath;
    }

    public long getSize() {
        return mSize;
    }

    public String getHashId() {
        return mHashId;
    }
}
