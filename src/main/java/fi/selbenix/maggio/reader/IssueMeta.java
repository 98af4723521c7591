package fi.selbenix.maggio.reader;

import fi.selbenix.ads.AdManager;
import fi.selbenix.maggio.reader.loading.DataProcessor;
import fi.selbenix.maggio.reader.loading.Factory;
import fi.selbenix.maggio.reader.rendering.IssueRenderingLifecycle;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * This class exists only to preserve backward compatibility.
 * Do not make any updates to this, put new functionality in the parent class.
 * Do not use in new code, use the parent class instead.
 */
@Deprecated
public class IssueMeta extends LibraryIssue {

    /**
     * The rendering lifecycle is built from the same identifier, and both trailing flags are fixed
     * to false for this legacy path.
     */
    public IssueMeta(String identifier, File downloadSourceDirectory, AdManager adManager, Factory factory, Executor executor) {
        super(identifier, downloadSourceDirectory, adManager, factory, executor, IssueRenderingLifecycle.create(identifier), false, false);
    }

    /**
     * This class exists only to preserve backward compatibility.
     * Do not make any updates to this, put new functionality in the parent class.
     * Do not use in new code, use the parent class instead.
     */
    public interface LoadDelegate {
        /**
         * Each method corresponds to the LibraryIssue.LoadDelegate callback of the same meaning.
         * The adapter in setLoadDelegate forwards one to the other.
         */
        DataProcessor dataProcessorForIssueMeta(IssueMeta issueMeta, boolean replacingDataProcessorFromPreviousPartialLoad);
        void issueMetaLoadSucceeded(IssueMeta issueMeta);
        void issueMetaLoadFailed(IssueMeta issueMeta, Exception cause);
        void issueMetaLoadCancelled(IssueMeta issueMeta);
        void issueMetaStartedDownload(IssueMeta issueMeta);
        void issueMetaResumedDownload(IssueMeta issueMeta);
        void issueMetaReceivedResponse(IssueMeta issueMeta, boolean isRangeResponse, long contentLength);
        void issueMetaReceivedRequiredArchiveDownloadSize(IssueMeta issueMeta, long size);
        void issueMetaDownloadProgressed(IssueMeta issueMeta, long bytesDownloaded, long totalBytes);
        void issueMetaDownloadCompleted(IssueMeta issueMeta);
        void issueMetaReadyForPresentationPreparation(IssueMeta issueMeta);
        /**
         * This name keeps its form without "Meta", and renaming it would break existing
         * implementations.
         */
        void issueFinishedProcessing(IssueMeta issueMeta);
    }

    /**
     * This class exists only to preserve backward compatibility.
     * Do not make any updates to this, put new functionality in the parent class.
     * Do not use in new code, use the parent class instead.
     */
    public void setLoadDelegate(final LoadDelegate loadDelegate) {
        // A null delegate returns early and leaves any delegate set earlier on the parent in
        // place; it does not clear it.
        if (loadDelegate == null) {
            return;
        }

        // Every callback casts the LibraryIssue back to IssueMeta. This works only while the
        // parent passes this instance; any other LibraryIssue would throw ClassCastException.
        super.setLoadDelegate(new LibraryIssue.LoadDelegate() {
            @Override
            public DataProcessor dataProcessorForLibraryIssue(LibraryIssue libraryIssue,
                                                              boolean replacingDataProcessorFromPreviousPartialLoad) {
                return loadDelegate.dataProcessorForIssueMeta((IssueMeta) libraryIssue, replacingDataProcessorFromPreviousPartialLoad);
            }

            @Override
            public void libraryIssueLoadSucceeded(LibraryIssue libraryIssue) {
                loadDelegate.issueMetaLoadSucceeded((IssueMeta) libraryIssue);
            }

            @Override
            public void libraryIssueLoadFailed(LibraryIssue libraryIssue, Exception cause) {
                loadDelegate.issueMetaLoadFailed((IssueMeta) libraryIssue, cause);
            }

            @Override
            public void libraryIssueLoadCancelled(LibraryIssue libraryIssue) {
                loadDelegate.issueMetaLoadCancelled((IssueMeta) libraryIssue);
            }

            @Override
            public void libraryIssueStartedDownload(LibraryIssue libraryIssue) {
                loadDelegate.issueMetaStartedDownload((IssueMeta) libraryIssue);
            }

            @Override
            public void libraryIssueResumedDownload(LibraryIssue libraryIssue) {
                loadDelegate.issueMetaResumedDownload((IssueMeta) libraryIssue);
            }

            @Override
            public void libraryIssueReceivedResponse(LibraryIssue libraryIssue,
                                                     boolean isRangeResponse,
                                                     long contentLength) {
                loadDelegate.issueMetaReceivedResponse((IssueMeta) libraryIssue, isRangeResponse, contentLength);
            }

            @Override
            public void libraryIssueReceivedRequiredArchiveDownloadSize(LibraryIssue libraryIssue, long size) {
                loadDelegate.issueMetaReceivedRequiredArchiveDownloadSize((IssueMeta) libraryIssue, size);
            }

            @Override
            public void libraryIssueDownloadProgressed(LibraryIssue libraryIssue,
                                                       long bytesDownloaded,
                                                       long totalBytes) {
                loadDelegate.issueMetaDownloadProgressed((IssueMeta) libraryIssue, bytesDownloaded, totalBytes);
            }

            @Override
            public void libraryIssueDownloadCompleted(LibraryIssue libraryIssue) {
                loadDelegate.issueMetaDownloadCompleted((IssueMeta) libraryIssue);
            }

            @Override
            public void libraryIssueReadyForPresentationPreparation(LibraryIssue libraryIssue) {
                loadDelegate.issueMetaReadyForPresentationPreparation((IssueMeta) libraryIssue);
            }

            @Override
            public void libraryIssueFinishedProcessing(LibraryIssue libraryIssue) {
                // This forwards to issueFinishedProcessing, whose name has no "Meta" prefix.
                loadDelegate.issueFinishedProcessing((IssueMeta) libraryIssue);

            }
        });
    }

    /**
     * This class exists only to preserve backward compatibility.
     * Do not make any updates to this, put new functionality in the parent class.
     * Do not use in new code, use the parent class instead.
     */
    public interface PreparationListener {
        void onIssueMetaPrepared(IssueMeta issue);
        void onIssueMetaPreparationFailed(IssueMeta issue, Exception preparationFailedException);
    }

    /**
     * This class exists only to preserve backward compatibility.
     * Do not make any updates to this, put new functionality in the parent class.
     * Do not use in new code, use the parent class instead.
     */
    public void startPreparingForPresentation(final IssueMeta.PreparationListener preparationListener) {
        // No null check is made here, unlike setLoadDelegate. A null listener fails with
        // NullPointerException only when the parent reports success or failure. Callbacks are cast
        // back to IssueMeta in the same way as the load delegate.
        super.startPreparingForPresentation(new LibraryIssue.PreparationListener() {
            @Override
            public void onLibraryIssuePrepared(LibraryIssue libraryIssue) {
                // The cast relies on the parent passing this IssueMeta instance back to the
                // listener.
                preparationListener.onIssueMetaPrepared((IssueMeta) libraryIssue);
            }

            @Override
            public void onLibraryIssuePreparationFailed(LibraryIssue libraryIssue, Exception preparationFailedException) {
                preparationListener.onIssueMetaPreparationFailed((IssueMeta) libraryIssue, preparationFailedException);
            }
        });
    }
}
