package fi.selbenix.maggio.reader.loading;

import fi.selbenix.maggio.reader.model.Issue;

/**
 * Told when a native render issue has been loaded, so the shared bitmap store of its pages can be
 * set up before they are rendered.
 */
public interface CommonBitmapManagerInfoLoadListener {
    void loadedCommonBitmapManagerInfoForIssue(Issue issue);

    boolean isCommonBitmapManagerLoaded();
}
