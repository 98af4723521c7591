/*
 * Runs one file download for a manifest, then on the file-system executor reads the result, parses
 * it with the manifest URI as base for relative file URLs, and moves it to the manifest path.
 * Every outcome reaches the completion through complete, which posts to the callback queue and
 * drops the result if cancel came first.
 */
package fi.selbenix.richiefetch.download;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.RunnableQueue;
import fi.selbenix.richiefetch.manifest.Manifest;

import java.io.File;
import java.util.concurrent.Executor;

import org.json.JSONException;

/**
 * Downloads and parses a manifest, then keeps it at manifestFilePath. The completion, on the
 * callback queue, gets the manifest (null on failure) and whether it was stored at that path.
 */
public class ManifestDownload {
    private final IFileDownload mDownload;
    private final String mManifestFileUri;
    private final String mManifestFilePath;
    private final Executor mFileSystemExecutor;
    private final RunnableQueue mCallbackQueue;
    private volatile boolean mIsCancelled;

    public ManifestDownload(IFileDownload download, String manifestFileUri, String manifestFilePath,
                            Executor fileSystemExecutor, RunnableQueue callbackQueue) {
        mDownload = download;
        mManifestFileUri = manifestFileUri;
        mManifestFilePath = manifestFilePath;
        mFileSystemExecutor = fileSystemExecutor;
        mCallbackQueue = callbackQueue;
    }

    public void start(ManifestProvider.Completion completion) {
        mDownload.start(new FileDownloadListener() {
            @Override
            public void onSucceedDownloadToPath(IFileDownload download, String filePath, int responsecode) {
                mFileSystemExecutor.execute(() -> {
                    File file = new File(filePath);
                    Manifest manifest = parse(Helpers.loadStringFromDisk(file));
                    // Only a manifest that parsed is moved; if the move fails, the completion
                    // still gets the manifest, but with cached false.
                    boolean cached = manifest != null && ManifestFileDownload.moveFile(file, new File(mManifestFilePath));
                    if (!cached) {
                        // Unparsed or unmoved downloads are deleted so they do not pile up at the
                        // download path.
                        file.delete();
                    }
                    complete(completion, manifest, cached);
                });
            }

            @Override
            public void onFailedDownload(IFileDownload download, int responsecode, Exception exception) {
                Log.warn("Manifest download failed: " + mManifestFileUri + ", " + exception);
                // Status and exception are only logged; the completion learns of the failure from
                // the null manifest.
                complete(completion, null, false);
            }

            @Override
            public void onDownloadProgress(IFileDownload download, long totalBytesReceived, long totalBytesExpected) {
            }

            @Override
            public void onStart(IFileDownload download) {
            }
        });
    }

    public void cancel() {
        // The flag is set before the inner cancel so a completion already posted is dropped when
        // it runs.
        mIsCancelled = true;
        mDownload.cancel();
    }

    private Manifest parse(String json) {
        // A null string skips parsing and yields a null manifest; malformed JSON is logged and
        // yields null too.
        if (json == null) {
            return null;
        }
        try {
            return Manifest.fromJson(json, mManifestFileUri);
        } catch (JSONException e) {
            Log.error(e);
            return null;
        }
    }

    private void complete(ManifestProvider.Completion completion, Manifest manifest, boolean cached) {
        mCallbackQueue.post(() -> {
            if (!mIsCancelled) {
                completion.onComplete(manifest, cached);
            }
        });
    }
}
