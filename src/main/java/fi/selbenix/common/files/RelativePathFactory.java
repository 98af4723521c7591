package fi.selbenix.common.files;

import java.io.File;
import java.util.HashMap;

/**
 * Makes RelativePaths for files under one base directory, so stored paths stay valid when the
 * base directory moves.
 */
public class RelativePathFactory {
    private static final String ROOT_IDENTIFIER = "base";

    private final String mBasePath;

    public RelativePathFactory(String basePath) {
        mBasePath = basePath;
    }

    /** The path of a file under the base directory; null for a file outside it. */
    public RelativePath relativePath(String absolutePath) {
        String prefix = mBasePath.endsWith(File.separator) ? mBasePath : mBasePath + File.separator;
        if (!absolutePath.startsWith(prefix)) {
            return null;
        }
        return new RelativePath(ROOT_IDENTIFIER, absolutePath.substring(prefix.length()), absolutePath);
    }

    /** A path read back from its dictionary representation, with its absolute path set. */
    public RelativePath relativePath(HashMap<String, String> dictionary) {
        RelativePath relativePath = new RelativePath(dictionary);
        relativePath.setAbsolutePath(new File(mBasePath, relativePath.relativePath()).getAbsolutePath());
        return relativePath;
    }
}
