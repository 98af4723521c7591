package fi.selbenix.ads;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Keeps the slot ad selector script, its ETag and the selector's state on disk. Files are read
 * and written on the background executor; load results come back on the main executor.
 */
class SlotAdFiles {

    interface AdSelectorListener {
        void onLoaded(String adSelectorJSON, String lastKnownETag);
    }

    interface StateListener {
        void onLoaded(String stateJSON);
    }

    private final Executor mMainExecutor;
    private final Executor mBackgroundExecutor;
    private final File mAdSelectorFile;
    private final File mEtagFile;
    private final File mStateFile;

    SlotAdFiles(Executor mainExecutor, Executor backgroundExecutor, File adSelectorFile, File etagFile, File stateFile) {
        mMainExecutor = mainExecutor;
        mBackgroundExecutor = backgroundExecutor;
        mAdSelectorFile = adSelectorFile;
        mEtagFile = etagFile;
        mStateFile = stateFile;
    }

    void loadAdSelector(AdSelectorListener listener) {
        mBackgroundExecutor.execute(() -> {
            String adSelector = Helpers.loadStringFromDisk(mAdSelectorFile);
            String etag = adSelector != null ? Helpers.loadStringFromDisk(mEtagFile) : null;
            mMainExecutor.execute(() -> listener.onLoaded(adSelector, etag));
        });
    }

    void loadState(StateListener listener) {
        mBackgroundExecutor.execute(() -> {
            String state = Helpers.loadStringFromDisk(mStateFile);
            mMainExecutor.execute(() -> listener.onLoaded(state));
        });
    }

    /** A selector without an ETag drops the stored one, so the next download is a full one. */
    void saveAdSelector(String adSelectorJSON, String etag) {
        mBackgroundExecutor.execute(() -> {
            if (!Helpers.saveStringToDisk(mAdSelectorFile, adSelectorJSON)) {
                Log.error("Could not save ad selector.");
                return;
            }
            if (etag != null) {
                Helpers.saveStringToDisk(mEtagFile, etag);
            } else if (mEtagFile.exists() && !mEtagFile.delete()) {
                Log.error("Could not delete ad selector ETag.");
            }
        });
    }

    void saveState(String stateJSON) {
        mBackgroundExecutor.execute(() -> {
            if (!Helpers.saveStringToDisk(mStateFile, stateJSON)) {
                Log.error("Could not save ad selector state.");
            }
        });
    }
}
