/*
 * Saves and loads each book's ad placements as a JSON array file, with the path chosen per book
 * guid by a PathProvider. Loading reads the file on the file-system executor and reports on the
 * main-thread executor. Storing serializes on the caller's thread and writes on the file-system
 * executor, and it reports no result.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Guid;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;

class PerBookAdPlacementsStore {

    private final Executor mFileSystemExecutor;
    private final Executor mMainThreadExecutor;
    private final PathProvider mPathProvider;

    public PerBookAdPlacementsStore(Executor mainThreadExecutor,
                                    Executor fileSystemExecutor,
                                    PathProvider pathProvider) {
        mFileSystemExecutor = fileSystemExecutor;
        mMainThreadExecutor = mainThreadExecutor;
        mPathProvider = pathProvider;
    }

    /**
     * On success the error is null and the date is the file's modification time. If the file is
     * missing or its JSON can't be loaded, the placements and date are null and the error is set.
     */
    public interface Completion {
        void onCompletion(List<AdPlacement> adPlacements, Date lastUpdatedDate, Exception error);
    }
    public interface PathProvider {
        /**
         * Called on the caller's thread for both loading and storing, before any work is queued.
         */
        File adPlacementsPath(Guid guid);
    }

    /**
     * The path is resolved before queuing; the existence check and the read both happen later on
     * the file-system thread.
     */
    public void loadAdPlacements(final Guid guid, final Completion completion) {
        final File path = mPathProvider.adPlacementsPath(guid);
        mFileSystemExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Date date = null;
                Exception error = null;
                List<AdPlacement> adPlacements;
                if (path.exists()) {
                    JSONArray json = Helpers.loadJsonArray(path);
                    if (json != null) {
                        // The list comes from AdPlacementsSerialization as is, and whatever it
                        // returns, null included, is passed on with no error.
                        adPlacements = AdPlacementsSerialization.adPlacementsFromJson(json);
                        // File.lastModified returns 0 when the time can't be read, which turns
                        // into the epoch date.
                        date = new Date(path.lastModified());
                    } else {
                        adPlacements = null;
                        error = new Exception("Could not load JSON from disk.");
                    }
                } else {
                    adPlacements = null;
                    error = new Exception("Path does not exist.");
                }
                final List<AdPlacement> finalAdPlacements = adPlacements;
                final Date finalLastUpdatedDate = date;
                final Exception finalError = error;
                // Locals are copied into final variables so the main-thread runnable can capture
                // them.
                mMainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        completion.onCompletion(finalAdPlacements, finalLastUpdatedDate, finalError);
                    }
                });
            }
        });
    }

    /**
     * The JSON is built right away on the caller's thread, so later changes to the list don't
     * reach the file; only the string conversion and the write are deferred.
     */
    public void storeAdPlacements(List<AdPlacement> adPlacements, final Guid guid) {
        final JSONArray json = AdPlacementsSerialization.jsonFromAdPlacements(adPlacements);
        // If serialization returns null, the failure is logged and nothing is written.
        if (json == null) {
            Log.error("Could not create JSON.");
            return;
        }
        final File path = mPathProvider.adPlacementsPath(guid);
        mFileSystemExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String jsonString = json.toString();
                // The outcome of the write is not checked or reported here.
                Helpers.saveStringToDisk(path, jsonString);
            }
        });
    }
}
