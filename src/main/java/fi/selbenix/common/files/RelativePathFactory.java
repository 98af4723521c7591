package fi.selbenix.common.files;

import java.io.File;
import java.util.HashMap;

/**
 * Makes RelativePaths for files under one base directory, so stored paths stay valid when the
 * base directory moves. A file outside the base directory is kept by its absolute path.
 */
public class RelativePathFactory {
    private static final String BASE_ROOT_IDENTIFIER = "base";
    private static final String ABSOLUTE_ROOT_IDENTIFIER = "absolute";

    private final String mBasePath;

    public RelativePathFactory(String basePath) {
        mBasePath = basePath;
    }

    public RelativePath relativePath(String absolutePath) {
        String prefix = mBasePath.endsWith(File.separator) ? mBasePath : mBasePath + File.separator;
        if (!absolutePath.startsWith(prefix)) {
            return new RelativePath(ABSOLUTE_ROOT_IDENTIFIER, absolutePath, absolutePath);
        }
        return new RelativePath(BASE_ROOT_IDENTIFIER, absolutePath.substring(prefix.length()), absolutePath);
    }

    /** A path read back from its dictionary representation, with its absolute path set. */
    public RelativePath relativePath(HashMap<String, String> dictionary) {
        RelativePath relativePath = new RelativePath(dictionary);
        boolean absolute = ABSOLUTE_ROOT_IDENTIFIER.equals(dictionary.get("rootIdentifier"));
        relativePath.setAbsolutePath(absolute ? relativePath.relativePath()
                : new File(mBasePath, relativePath.relativePath()).getAbsolutePath());
        return relativePath;
    }
}
