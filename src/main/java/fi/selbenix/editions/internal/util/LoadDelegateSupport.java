/*
 * Implements the LoadDelegate callbacks below as empty methods and leaves anything else the
 * interface declares abstract, so a subclass overrides only the events it reacts to.
 */
package fi.selbenix.editions.internal.util;

import fi.selbenix.maggio.reader.LibraryIssue;

/**
 * A LibraryIssue.LoadDelegate whose callbacks do nothing, so a subclass overrides only those it
 * needs; the data processor stays for the subclass to give.
 */
public abstract class LoadDelegateSupport implements LibraryIssue.LoadDelegate {
    @Override
    public void libraryIssueStartedDownload(LibraryIssue libraryIssue) { }

    @Override
    public void libraryIssueResumedDownload(LibraryIssue libraryIssue) { }

    @Override
    public void libraryIssueDownloadCompleted(LibraryIssue libraryIssue) { }

    @Override
    public void libraryIssueLoadSucceeded(LibraryIssue libraryIssue) { }

    @Override
    public void libraryIssueLoadFailed(LibraryIssue libraryIssue, Exception error) { }

    @Override
    public void libraryIssueLoadCancelled(LibraryIssue libraryIssue) { }

    /**
     * The ad hint and the content length are dropped here, so a subclass that needs them has to
     * override this.
     */
    @Override
    public void libraryIssueReceivedResponse(LibraryIssue libraryIssue, boolean probablyIsAd, long responseContentLength) { }

    @Override
    public void libraryIssueReceivedRequiredArchiveDownloadSize(LibraryIssue libraryIssue, long requiredArchiveDownloadSize) { }

    /**
     * Progress arrives as the downloaded and expected total byte counts, and this default discards
     * each update.
     */
    @Override
    public void libraryIssueDownloadProgressed(LibraryIssue libraryIssue, long downloadedBytes, long expectedTotalBytes) { }

    @Override
    public void libraryIssueReadyForPresentationPreparation(LibraryIssue libraryIssue) { }

    @Override
    public void libraryIssueFinishedProcessing(LibraryIssue libraryIssue) { }
}
