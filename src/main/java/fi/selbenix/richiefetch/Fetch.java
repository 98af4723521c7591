/*
 * Wires a manifest-driven file download pipeline under a base folder: a manifest registry stored
 * on disk, folders for finished and partially downloaded files, and a layered chain of file
 * download factories. Each public start method obtains a manifest, either given in memory or
 * fetched from a URI into the temp folder. It wraps that manifest in a ManifestProvider and passes
 * it to startDownload, which pairs it with a DownloadSession over the chain and starts a Download.
 * Running downloads are tracked by tokens, and when the last one completes a delayed job clears
 * the temp and partial-download folders unless another download has started meanwhile.
 */
package fi.selbenix.richiefetch;

import fi.selbenix.ads.interfaces.IAppdataNetworking;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.async.RunnableHandlerQueue;
import fi.selbenix.common.files.AtomicFileDataStore;
import fi.selbenix.common.files.RelativePathFactory;
import fi.selbenix.common.interfaces.RunnableQueue;
import fi.selbenix.richiefetch.download.DeduplicationDownloader;
import fi.selbenix.richiefetch.download.DiskCheckingFileDownloadFactory;
import fi.selbenix.richiefetch.download.Download;
import fi.selbenix.richiefetch.download.DownloadSession;
import fi.selbenix.richiefetch.download.FileDownloadFactory;
import fi.selbenix.richiefetch.download.IFileDownload;
import fi.selbenix.richiefetch.download.IFileDownloadFactory;
import fi.selbenix.richiefetch.download.IManifestFileDownloadFactory;
import fi.selbenix.richiefetch.download.ManifestDelegateProvider;
import fi.selbenix.richiefetch.download.ManifestDownload;
import fi.selbenix.richiefetch.download.ManifestFileDownload;
import fi.selbenix.richiefetch.download.ManifestProvider;
import fi.selbenix.richiefetch.manifest.Manifest;
import fi.selbenix.richiefetch.manifest.ManifestRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Fetch {
    /**
     * One random token per Download started through startDownload, removed when that download
     * reports completion; cleanup is scheduled only when this list becomes empty and runs only if
     * it is still empty then.
     */
    private final List<UUID> mDownloadTokens = new ArrayList<>();
    private File mBaseDir;
    private File mTempDir;
    private ManifestRegistry mRegistry;
    private File mDownloadedFilesDir;
    private File mPartialDownloadDir;
    private IAppdataNetworking mAppdataNetworking;
    private RunnableQueue mCallbackQueue;
    private RunnableQueue mBackgroundQueue;
    private RunnableQueue mCleanUpQueue;
    private Executor mFileSystemExecutor;
    /**
     * Null when the three-argument constructor is used, in which case getFileDownloadFactory
     * builds a fresh FileDownloadFactory on every call.
     */
    private IFileDownloadFactory mFileDownloadFactory;
    /**
     * Outermost factory handed to every DownloadSession; built by initDownloaders over the
     * deduplicating and disk-checking layers.
     */
    private IManifestFileDownloadFactory mDeduplicationDownloader;

    /**
     * mBaseDir and mTempDir must be set before initRegistry and initFolders, which resolve paths
     * against them, and initDownloaders must run last because it reads the executor, callback
     * queue, registry and downloaded-files folder when building its layers.
     */
    public Fetch(File baseDir, File tempDir, IAppdataNetworking appdataNetworking) {
        mBaseDir = baseDir;
        mTempDir = tempDir;
        initRegistry();
        mAppdataNetworking = appdataNetworking;
        mFileSystemExecutor = Executors.newSingleThreadExecutor();
        mCallbackQueue = new RunnableHandlerQueue().newQueue();
        mBackgroundQueue = new RunnableHandlerQueue().newQueue();
        mCleanUpQueue = new RunnableHandlerQueue().newQueue();
        initFolders();
        initDownloaders();
    }

    /**
     * Same setup with an injected executor, queues and file download factory; mFileDownloadFactory
     * is assigned before initDownloaders so the injected factory is the one the chain captures.
     */
    public Fetch(File baseDir, File tempDir, IAppdataNetworking appdataNetworking, Executor fileSystemExecutor, RunnableQueue callbackQueue, RunnableQueue backgrundQueue, RunnableQueue cleanUpQueue, IFileDownloadFactory fileDownloadFactory) {
        mBaseDir = baseDir;
        mTempDir = tempDir;
        initRegistry();
        mAppdataNetworking = appdataNetworking;
        mFileSystemExecutor = fileSystemExecutor;
        mCallbackQueue = callbackQueue;
        mBackgroundQueue = backgrundQueue;
        mCleanUpQueue = cleanUpQueue;
        mFileDownloadFactory = fileDownloadFactory;
        initFolders();
        initDownloaders();
    }

    private void initRegistry() {
        // The registry persists in Registry.store under the base dir and records paths relative to
        // the base dir's absolute path.
        AtomicFileDataStore dataStore =  new AtomicFileDataStore(new File(mBaseDir, "Registry.store"));
        RelativePathFactory relativePathFactory = new RelativePathFactory(mBaseDir.getAbsolutePath());
        mRegistry = new ManifestRegistry(dataStore, relativePathFactory);
    }

    private void initFolders() {
        mDownloadedFilesDir = new File(mBaseDir, "DownloadedFiles");
        mPartialDownloadDir = new File(mBaseDir, "PartiallyDownloadedFiles");
    }

    private void initDownloaders() {
        IFileDownloadFactory fileDownloadFactory = getFileDownloadFactory();

        // Innermost layer: each file is written to filePath inside the partial-download folder,
        // and the actual IFileDownload is only created when ManifestFileDownload calls invoke on
        // the DownloadFactory.
        IManifestFileDownloadFactory fileDownloadFactoryWithDiskSpaceCheck = (fileUri, filePath, fileSize, hashId, allowRedirects) -> {
            File file = new File(mPartialDownloadDir, filePath);
            ManifestFileDownload.DownloadFactory downloadFactory = new ManifestFileDownload.DownloadFactory() {
                @Override
                public IFileDownload invoke() {
                    return fileDownloadFactory.getFileDownload(fileUri, file.getAbsolutePath(), allowRedirects);
                }
            };
            return new ManifestFileDownload(hashId, file.getAbsolutePath(), fileSize, downloadFactory, mFileSystemExecutor, mCallbackQueue);
        };
        // Chain from outside in: mDeduplicationDownloader, then DeduplicationDownloader keyed on
        // the downloaded-files folder, then DiskCheckingFileDownloadFactory with the registry,
        // then the partial-folder factory above.
        DiskCheckingFileDownloadFactory diskCheckingExistingFiles = new DiskCheckingFileDownloadFactory(fileDownloadFactoryWithDiskSpaceCheck, mRegistry, mFileSystemExecutor, mCallbackQueue);
        DeduplicationDownloader deduplicatedDownloader = new DeduplicationDownloader(diskCheckingExistingFiles, mDownloadedFilesDir.getAbsolutePath(), mFileSystemExecutor, mCallbackQueue);

        mDeduplicationDownloader = (fileUri, filePath, fileSize, hashId, allowRedirects) -> {
            ManifestFileDownload.DownloadFactory downloadFactory = new ManifestFileDownload.DownloadFactory() {
                @Override
                public IFileDownload invoke() {
                    return deduplicatedDownloader.getFileDownload(fileUri, filePath, fileSize, hashId, allowRedirects);
                }
            };
            // The outer ManifestFileDownload gets its own random path under the temp folder,
            // separate from the filePath passed down the chain.
            File file = new File(mTempDir, UUID.randomUUID().toString());
            return new ManifestFileDownload(hashId, file.getAbsolutePath(), fileSize, downloadFactory, mFileSystemExecutor, mCallbackQueue);
        };
    }

    public Download startDownloadingManifest(Manifest manifest, String filesDestinationFolderPath, Download.DownloadDelegate downloadDelegate, boolean allowRedirects) {
        ManifestProvider provider = new ManifestDelegateProvider(new ManifestDelegateProvider.Delegate() {
            // Set by cancel; if it is set before start runs, start returns without registering or
            // completing, so no manifest is ever delivered.
            private boolean mCancelled;

            @Override
            public void start(ManifestProvider.Completion completion) {
                if (mCancelled) {
                    return;
                }

                // The in-memory manifest is registered as ephemeral for the destination folder
                // before completing with cached set to true.
                mRegistry.registerEphemeralManifest(manifest, filesDestinationFolderPath);
                completion.onComplete(manifest, true);
            }

            @Override
            public void cancel() {
                mCancelled = true;
            }
        });
        return startDownload(provider, filesDestinationFolderPath, downloadDelegate, allowRedirects);
    }

    public Download startDownloadingManifest(Manifest manifest, String filesDestinationFolderPath, Download.DownloadDelegate downloadDelegate) {
        return startDownloadingManifest(manifest, filesDestinationFolderPath, downloadDelegate, false);
    }

    public Download startDownloadingManifest(String manifestFileUri, String manifestFilePath, String filesDestinationFolderPath, Download.DownloadDelegate downloadDelegate, boolean allowRedirects) {
        // The manifest file is first fetched to a random name under the temp folder.
        String filePath = new File(mTempDir, UUID.randomUUID().toString()).getAbsolutePath();
        IFileDownload manifestDownload = getFileDownloadFactory().getFileDownload(manifestFileUri, filePath, allowRedirects);
        // No Download is created and no token is taken when the factory gives no download, so the
        // caller gets null.
        if (manifestDownload == null) {
            return null;
        }
        ManifestDownload download = new ManifestDownload(manifestDownload, manifestFileUri, manifestFilePath, mFileSystemExecutor, mCallbackQueue);
        ManifestProvider provider = new ManifestProvider() {
            @Override
            public void start(Completion completion) {
                download.start((manifest, cached) -> {
                    // Only a cached manifest is registered from manifestFilePath; the manifest is
                    // passed on either way.
                    if (cached) {
                        mRegistry.registerManifestFromPath(manifestFilePath, filesDestinationFolderPath);
                    }
                    completion.onComplete(manifest, cached);
                });
            }

            @Override
            public void cancel() {
                download.cancel();
            }
        };

        return startDownload(provider, filesDestinationFolderPath, downloadDelegate, allowRedirects);
    }

    public Download startDownloadingManifest(String manifestFileUri, String manifestFilePath, String filesDestinationFolderPath, Download.DownloadDelegate downloadDelegate) {
        return startDownloadingManifest(manifestFileUri, manifestFilePath, filesDestinationFolderPath, downloadDelegate, false);
    }

    private Download startDownload(ManifestProvider provider, String filesDestinationFolderPath, Download.DownloadDelegate downloadDelegate, boolean allowRedirects) {
        DownloadSession downloadFactory = new DownloadSession(mDeduplicationDownloader, filesDestinationFolderPath, allowRedirects);
        // The token is added before download.start, so a completion reported synchronously from
        // inside start still finds and removes it.
        UUID token = UUID.randomUUID();
        mDownloadTokens.add(token);
        Download download = new Download(provider, downloadFactory, new Download.CompletionInterface() {
            @Override
            public void onComplete() {
                onCompleteDownload(token);
            }
        });
        download.start(downloadDelegate);

        return download;
    }

    private IFileDownloadFactory getFileDownloadFactory() {
        if (mFileDownloadFactory != null) return mFileDownloadFactory;
        return new FileDownloadFactory(mAppdataNetworking, mBackgroundQueue);
    }

    private void onCompleteDownload(UUID token) {
        mDownloadTokens.remove(token);
        if (mDownloadTokens.isEmpty()) {
            // Cleanup waits 10*60*1000 = 600000, ten minutes counted in milliseconds, then moves
            // onto the file system executor; the emptiness check is repeated there because a
            // download started during the wait adds a new token and skips this pass.
            mCleanUpQueue.postDelayed(10 * 60 * 1000, () -> {
                mFileSystemExecutor.execute(() -> {
                    if (!mDownloadTokens.isEmpty()) {
                        return;
                    }
                    deleteFolderContent(mTempDir);
                    deleteFolderContent(mPartialDownloadDir);
                });
            });
        }
    }

    /**
     * Deletes every child of folder but keeps the folder itself; subdirectories go through
     * Helpers.deleteDirectory, failures are logged and the loop continues, and a path that is not
     * a directory is left untouched.
     */
    private static void deleteFolderContent(File folder) {
        if (folder.isDirectory()) {
            File[] children = folder.listFiles();

            for (File file : children) {
                boolean deleted;
                if (file.isDirectory()) {
                    deleted = Helpers.deleteDirectory(file);
                } else {
                    deleted = file.delete();
                }
                if (!deleted) {
                    Log.error("error deleting : " + file.getAbsolutePath());
                }
            }
        }
    }

}
