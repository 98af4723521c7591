/*
 * Keeps the reader-wide dependencies once and merges them with per-issue arguments into a new
 * IssueLoadContext on each createIssueLoadContext call. The archive and the metadata each come
 * with their URL, download size, version and a flag for whether their bytes need processing.
 */
package fi.selbenix.maggio.reader.loading;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.maggio.reader.rendering.RuleEngine;

import java.io.File;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Builds the load contexts of issues from the reader's shared rule engine, ad manager, download
 * queue and file system executor.
 */
public class Factory {
    private final RuleEngine mRuleEngine;
    private final AdManager mAdManager;
    private final IUrlDownloadQueue mUrlDownloadQueue;
    private final Executor mFileSystemExecutor;

    public Factory(RuleEngine ruleEngine, AdManager adManager, IUrlDownloadQueue urlDownloadQueue, Executor fileSystemExecutor) {
        mRuleEngine = ruleEngine;
        mAdManager = adManager;
        mUrlDownloadQueue = urlDownloadQueue;
        mFileSystemExecutor = fileSystemExecutor;
    }

    /**
     * Nothing is checked or copied here; each call builds a fresh context, and the shared rule
     * engine, ad manager, download queue and executor are the same instances for every issue.
     */
    public IssueLoadContext createIssueLoadContext(String issueID,
                                                   URL archiveURL, long archiveDownloadSize, int archiveVersion, boolean archiveDataNeedsProcessing,
                                                   URL metadataURL, long metadataDownloadSize, int metadataVersion, boolean metadataNeedsProcessing,
                                                   File metadataXMLPath, File partialIssueJSONPath, File downloadDestinationDirectory,
                                                   File extractionDirectory, File adsContainerDir,
                                                   CommonBitmapManagerInfoLoadListener commonBitmapManagerInfoLoadListener) {
        // The constructor takes the shared fields in other positions: the rule engine and ad
        // manager come first, and the download queue and executor come just before the listener.
        return new IssueLoadContext(mRuleEngine, mAdManager, issueID,
                archiveURL, archiveDownloadSize, archiveVersion, archiveDataNeedsProcessing,
                metadataURL, metadataDownloadSize, metadataVersion, metadataNeedsProcessing,
                metadataXMLPath, partialIssueJSONPath, downloadDestinationDirectory, extractionDirectory,
                adsContainerDir, mUrlDownloadQueue, mFileSystemExecutor, commonBitmapManagerInfoLoadListener);
    }
}
