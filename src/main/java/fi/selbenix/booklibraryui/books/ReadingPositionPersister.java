package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Guid;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/** Reading position storer and reader.
 * <p>
 * Stores reading positions to a file on disk.
 * <p>
 * Reading and storing positions is done on a background executor. Callbacks
 * are done on the main thread.
 */
class ReadingPositionPersister {
    /**
     * Marks a missing legacy position index.
     */
    private static final int NOT_FOUND = -1;
    private static final String POSITION_INDEX_KEY = "positionIndex";

    // AEPUB position for backwards compatibility
    private static final String POSITION_CHAPTER_INDEX = "chapterIndex";
    private static final String POSITION_PARAGRAPH_INDEX = "paragraphIndex";
    private static final String POSITION_SPAN_INDEX = "spanIndex";
    private static final String POSITION_CHARACTER_INDEX = "characterIndex";
    private static final String POSITION_PROGRESS = "progress";

    private final File mFile;
    private JSONObject mPositions;
    private final Executor mMainThreadExecutor;
    private final Executor mFileSystemExecutor;

    /** Simple structure to expose all data needed by the migration call. */
    public static class BookInfo {
        public final Guid guid;
        /** File containing the old position of the book. */
        public final File file;

        public BookInfo(Guid guid, File file) {
            this.guid = guid;
            this.file = file;
        }
    }

    /**
     * ReadingPositionPersister constructor.
     *
     * @param file                  Position file.
     * @param mainThreadExecutor    Executor to main/UI thread.
     * @param fileSystemExecutor    Executor to execute file system operations.
     */
    public ReadingPositionPersister(File file,
                                    Executor mainThreadExecutor, Executor fileSystemExecutor) {
        mFile = file;
        mMainThreadExecutor = mainThreadExecutor;
        mFileSystemExecutor = fileSystemExecutor;
    }

    /** Loads reading positions.
     * <p>
     * Should be called on a background thread.
     */
    public void loadPositions() {
        Assertions.assertNotMainThread();
        // A missing or unreadable file is replaced by an empty one. Since
        // migrateReadingPositionsIfNeeded stops when the file exists, migration must run before
        // this.
        JSONObject positions = Helpers.loadJsonObject(mFile);
        if (positions != null) {
            mPositions = positions;
        } else {
            mPositions = new JSONObject();
            Helpers.saveStringToDisk(mFile, mPositions.toString());
        }
    }

    /** Reads the position.
     *
     * @param guid          A guid to identify which position to read
     *                      in multi-book storage.
     * @param converter     For converting position indexes to position markers. May be null.
     * @param callback      Called on the main thread with the read position. The
     *                      read position is null if not found.
     */
    public void readStoredPosition(Guid guid, PositionConverter converter,
                                   ReadStoredPositionCallback callback) {
        Log.verbose("Read position from path \'" + mFile.getAbsolutePath() + "\'.");
        // Before loadPositions, reads answer null at once on the calling thread, not the main
        // thread.
        if (mPositions == null) {
            callback.onReadStoredPosition(null);
            return;
        }
        mFileSystemExecutor.execute(() -> {
            JSONObject json = mPositions.optJSONObject(guid.toString());
            int positionIndex = positionIndexFromJson(json);
            // A legacy index takes precedence. The marker is only parsed when no index is stored.
            PositionMarker positionMarker =
                    positionIndex == NOT_FOUND ? positionMarkerFromJson(json) : null;
            mMainThreadExecutor.execute(() -> {
                if (positionMarker != null) {
                    callback.onReadStoredPosition(positionMarker);
                } else if (converter != null) {
                    converter.positionMarkerForPositionIndex(positionIndex, callback::onReadStoredPosition);
                } else {
                    callback.onReadStoredPosition(null);
                }
            });
        });
    }

    /**
     * Read multiple positions. Only positions that were found will be returned.
     *
     * @param guids Guids to read.
     * @param callback Called on the main thread with a map of guids to positions.
     */
    public void readStoredPositions(List<Guid> guids, ReadStoredPositionsCallback callback) {
        Log.verbose("Reading positions for multiple guids, count: " + guids.size());
        // Filled on the file system executor, then handed to the main thread.
        Map<Guid, PositionMarker> result = new HashMap<Guid, PositionMarker>();
        if (mPositions == null) {
            callback.onReadStoredPositions(result);
            return;
        }
        mFileSystemExecutor.execute(() -> {
            for (Guid guid : guids) {
                PositionMarker marker =
                        positionMarkerFromJson(mPositions.optJSONObject(guid.toString()));
                if (marker != null) {
                    result.put(guid, marker);
                }
            }
            mMainThreadExecutor.execute(() -> callback.onReadStoredPositions(result));
        });
    }

    /**
     * Store the position.
     * <p>
     * If position saving fails silently, failures are uninteresting because it's
     * not really possible to do anything about them.
     * @param guid          A guid to identify which position to store
     *                      in multi-book storage.
     * @param positionMarker   Position marker to store.
     */
    public void storePosition(Guid guid, final PositionMarker positionMarker) {
        Log.verbose("Store position \'" + positionMarker + "\' " +
                "to path \'" + mFile.getAbsolutePath() + "\'.");
        if (mPositions == null) {
            return;
        }
        mFileSystemExecutor.execute(() -> {
            PositionMarker oldPositionMarker = null;
            try {
                // getJSONObject throws when the guid has no entry, leaving oldPositionMarker null.
                oldPositionMarker =
                        positionMarkerFromJson(mPositions.getJSONObject(guid.toString()));
            } catch (JSONException e) {
                // Does not exists.
            }
            JSONObject json = jsonFromPositionMarker(positionMarker, oldPositionMarker);
            if (json == null) {
                // A null marker stores nothing and keeps the existing entry.
                return;
            }
            try {
                mPositions.put(guid.toString(), json);
                // The whole file is rewritten on every store.
                Helpers.saveStringToDisk(mFile, mPositions.toString());
            } catch (JSONException e) {
                Log.error(e);
            }
        });
    }

    /**
     * Migrate reading positions from per-book files to the position file.
     *
     * If the position file already exists, there is nothing to migrate.
     *
     * @param books  Guid of each book and the file that contains its old position.
     */
    public void migrateReadingPositionsIfNeeded(List<BookInfo> books) {
        Assertions.assertNotMainThread();

        // The file's existence marks migration as done, whether the file was written here or by
        // loadPositions.
        if (mFile.exists()) {
            // No need to do it if we already have position file.
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // For every book, read possible position index from designated file. If found
            // convert & add it to positions that will be saved.
            for (BookInfo bookInfo : books) {
                JSONObject json = Helpers.loadJsonObject(bookInfo.file);
                if (json == null) {
                    continue;
                }
                int positionIndex = positionIndexFromJson(json);
                if (positionIndex == NOT_FOUND) {
                    continue;
                }

                // Migrated entries keep the legacy {"local":{"positionIndex":N}} form.
                // readStoredPosition converts them later through its converter.
                JSONObject newJson = jsonFromPositionIndex(positionIndex);
                if (newJson == null) {
                    continue;
                }
                jsonObject.put(bookInfo.guid.toString(), newJson);
            }
            // Written even when no book had a position, so migration does not run again.
            Helpers.saveStringToDisk(mFile, jsonObject.toString());
        } catch (Exception e) {
            // On failure the old files are kept. If the save did not happen, migration is retried
            // next time.
            Log.error(e);
            return;
        }

        for (BookInfo bookInfo : books) {
            // Reached only after a successful save. Delete results are ignored.
            bookInfo.file.delete();
        }
    }

    private static PositionMarker positionMarkerFromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return new PositionMarker(json.getLong(POSITION_CHAPTER_INDEX),
                    json.getLong(POSITION_PARAGRAPH_INDEX),
                    json.getLong(POSITION_SPAN_INDEX), json.getLong(POSITION_CHARACTER_INDEX),
                    json.optDouble(POSITION_PROGRESS, 0));
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONObject jsonFromPositionMarker(PositionMarker positionMarker,
                                                     PositionMarker oldPositionMarker) {
        if (positionMarker == null) {
            return null;
        }

        try {
            JSONObject local = new JSONObject();
            local.put(POSITION_CHAPTER_INDEX, positionMarker.getChapterIndex());
            local.put(POSITION_PARAGRAPH_INDEX, positionMarker.getParagraphIndex());
            local.put(POSITION_SPAN_INDEX, positionMarker.getSpanIndex());
            local.put(POSITION_CHARACTER_INDEX, positionMarker.getCharacterIndex());
            local.put(POSITION_PROGRESS, positionMarker.getProgress());
            return local;
        } catch (JSONException e) {
            return null;
        }
    }

    private static int positionIndexFromJson(JSONObject json) {
        if (json == null) {
            return NOT_FOUND;
        }
        try {
            JSONObject local = json.getJSONObject("local");
            // Expects {"local":{"positionIndex":N}}. Any other shape gives NOT_FOUND.
            return local.getInt(POSITION_INDEX_KEY);
        } catch (JSONException e) {
            return NOT_FOUND;
        }
    }

    private static JSONObject jsonFromPositionIndex(int positionIndex) {
        try {
            JSONObject json = new JSONObject();
            JSONObject local = new JSONObject();
            json.put("local", local);
            local.put(POSITION_INDEX_KEY, positionIndex);
            return json;
        } catch (Exception e) {
            return null;
        }
    }

}
