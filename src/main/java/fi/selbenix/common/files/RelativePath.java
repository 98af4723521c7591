/*
 * Holds a path relative to a named root together with an optionally known absolute path, and
 * converts the root and relative parts to and from a string map. Equality and hashing use only the
 * root identifier and the relative path, so two instances that differ only in absolute path are
 * equal and hash alike.
 */
package fi.selbenix.common.files;

import java.util.HashMap;

public class RelativePath
{
    private final String mRootIdentifier;
    private final String mRelativePath;
    private final String ROOT_ID_KEY = "rootIdentifier";
    private final String RELATIVE_PATH_KEY = "relativePath";
    private String mAbsolutePath;


    public RelativePath(String rootIdentifier, String relativePath, String absolutePath)
    {
        mRootIdentifier = rootIdentifier;
        mRelativePath = relativePath;
        mAbsolutePath = absolutePath;
    }

    /**
     * The absolute path is not in the map, so it stays null until setAbsolutePath is called; a map
     * from dictionaryRepresentation builds an equal instance.
     */
    public RelativePath(HashMap<String, String> dict)
    {
        mRootIdentifier = dict.get(ROOT_ID_KEY);
        mRelativePath = dict.get(RELATIVE_PATH_KEY);
    }

    public void setAbsolutePath(String absolutePath)
    {
        mAbsolutePath = absolutePath;
    }

    public String relativePath()
    {
        return mRelativePath;
    }

    public String absolutePath()
    {
        return mAbsolutePath;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RelativePath that = (RelativePath) o;
        return that.mRootIdentifier.equals(mRootIdentifier) && that.mRelativePath.equals(mRelativePath);
    }

    @Override public int hashCode() {
        return mRootIdentifier.hashCode() ^ mRelativePath.hashCode();
    }

    public HashMap<String, String> dictionaryRepresentation()
    {
        HashMap<String, String> dict = new HashMap<String, String>();
        dict.put(ROOT_ID_KEY, mRootIdentifier);
        dict.put(RELATIVE_PATH_KEY, mRelativePath);
        return  dict;
    }
}
