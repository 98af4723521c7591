/*
 * Extracts an archive into a directory through a PipelineProcessor and makes extraction resumable
 * by saving, in a JSON file inside that directory, the relative paths already extracted and
 * whether the whole archive finished. startExtracting loads that state, replays the saved paths to
 * the listener, then either reports success at once or starts the pipeline. The source file may
 * still be growing: setSourceFileSize gives the expected length through the shared FileStatus, and
 * noteBytesAreReadableFromSourceFile wakes threads waiting on its monitor. Listener calls are
 * posted to mCallbackHandler and dropped once cancel has run.
 */
package fi.selbenix.maggio.reader.loading;

import android.os.Handler;

import androidx.core.util.AtomicFile;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.common.extraction.Extractor;
import fi.selbenix.common.utils.AndroidVersionUtils;
import fi.selbenix.maggio.reader.loading.pipeline.FileStatus;
import fi.selbenix.maggio.reader.loading.pipeline.PipelineProcessor;
import fi.selbenix.maggio.reader.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveExtractor {
    /**
     * Field names in the extraction state JSON.
     */
    private static String KEY_FINISHED = "finished";
    private static String KEY_EXTRACTED_PATHS= "extracted_paths";

    /**
     * Shared with the pipeline: totalFileSize is the expected source length and the object's
     * monitor is notified as more bytes become readable.
     */
    private final FileStatus mInputFileStatus = new FileStatus();

    public interface Listener {
        void onExtractedFile(final ArchiveExtractor extractor, String relativeFilePath);
        void onExtractionSucceeded(final ArchiveExtractor extractor);
        void onExtractionFailed(final ArchiveExtractor extractor, Exception error);
    }

    /**
     * Volatile because cancel and the posted runnables read and write it on different threads from
     * the pipeline callbacks.
     */
    private volatile boolean mCancelled;
    private PipelineProcessor mArchiveProcessor;
    private Listener mListener;
    private File mExtractionDirectory;
    private Handler mCallbackHandler;

    /**
     * Relative paths done so far, loaded from the state file, appended by extraction callbacks and
     * cleared on failure.
     */
    private ArrayList<String> mExtractedFiles;

    private boolean mFinished;

    private Extractor.Listener mExtractorListener = new Extractor.Listener() {

        @Override
        public boolean shouldExtractFile(final String relativePath, final long size) {
            boolean shouldExtractFile;

            if (!mExtractedFiles.contains(relativePath)) {
                shouldExtractFile = true;
            } else {
                final File extractedFile = new File(mExtractionDirectory, relativePath);
                if (extractedFile.exists()) {
                    final long archiveFileSize = size;
                    final long onDiskFileSize = extractedFile.length();
                    if (archiveFileSize != onDiskFileSize) {
                        Log.warn("File '" + relativePath + "' is on disk but sizes don't match: on disk :" + onDiskFileSize + ", in archive " + archiveFileSize + ".");
                        shouldExtractFile = true;
                    } else {
                        shouldExtractFile = false;
                    }
                } else {
                    Log.error("File '" + relativePath + "' is in mExtractedFiles but can't be found on disk.");
                    shouldExtractFile = true;
                }
            }

            return shouldExtractFile;
        }

        @Override
        public void onExtractedFile(final String relativePath) {
            Log.debug("onExtractedFile: " + relativePath);

            // The path is saved to the state file before the listener hears of it, so a later
            // resume sees it as done.
            mExtractedFiles.add(relativePath);
            saveExtractionState();
            notifyListenerExtractedFile(relativePath);
        }

        @Override
        public void onComplete(final Extractor extractor, boolean success) {
            Log.debug("extraction completed, success: " + success);
            // After cancel, completion is ignored and neither success nor failure is reported.
            if (!mCancelled) {
                if (success) {
                    extractionSucceeded();
                } else {
                    Log.error("Extraction failed");
                    // A plain failure without a cause reaches the listener as a null exception.
                    failedWithError(null);
                }
            }
        }
    };

    /**
     * Any failing pipeline stage ends the whole extraction, with the stage's exception wrapped.
     */
    private PipelineProcessor.AbstractPipe.OnPipeCallbacks mStageListener = new PipelineProcessor.AbstractPipe.OnPipeCallbacksSupport() {
        @Override
        public void onPipeError(final PipelineProcessor.AbstractPipe pipe, final PipelineProcessor.AbstractPipe.Result error) {
            Log.error(String.format("archive pipeline stage has failed, stage: %s, result: %s", pipe, error.exception));
            failedWithError(new Exception(error.exception));
        }
    };

    public ArchiveExtractor() {
        // Listener callbacks are posted through this handler, obtained once at construction.
        mCallbackHandler = AndroidVersionUtils.currentLooperHandler();
        mExtractedFiles = new ArrayList<String>();
    }

    public void setListener(final Listener listener) {
        mListener = listener;
    }

    public void cancel() {
        Log.debug("canceling archive extraction");
        // The flag is set before shutdown so pipeline callbacks and already posted runnables see
        // it; safe to call before startExtracting since a missing processor is skipped.
        mCancelled = true;
        if(mArchiveProcessor != null) {
            mArchiveProcessor.shutdown(true);
        }
    }

    /**
     * Size must be positive and, once set, may only be set again to the same value.
     */
    public void setSourceFileSize(long size) {
        if (size <= 0) {
            throw new IllegalArgumentException("File size must be positive");
        }
        if (mInputFileStatus.totalFileSize > 0 && mInputFileStatus.totalFileSize != size) {
            throw new IllegalStateException("Source file size cannot be changed after being set");
        }
        mInputFileStatus.totalFileSize = size;
    }

    public void noteBytesAreReadableFromSourceFile() {
        // notifyAll needs the monitor held, hence the synchronized block.
        synchronized (mInputFileStatus) {
            mInputFileStatus.notifyAll();
        }
    }

    /**
     * @param sourceFile source archive file
     * @param extractionDirectory directory path where extracted files reside
     * @param dataProcessor processor for processing source archive file
     */
    public void startExtracting(final File sourceFile, final File extractionDirectory, final DataProcessor dataProcessor) {
        Log.debug(String.format(Locale.US, "startExtractingFile: sourceFile: %s, extractionDirectory: %s, bytes on disk: %d, download size: %d"
                , sourceFile, extractionDirectory, sourceFile.length(), mInputFileStatus.totalFileSize));
        // Must be set before loadExtractionState, since the state file path is built from it.
        mExtractionDirectory = extractionDirectory;

        loadExtractionState();
        
        // On resume the listener hears of every previously extracted file before any new ones.
        for(String extractedFile: mExtractedFiles){
            notifyListenerExtractedFile(extractedFile);
        }

        // A finished state skips the pipeline entirely.
        if (mFinished) {
            Log.debug("extraction fully completed from previous extraction");
            notifyListenerSucceeded();
        } else {
            try {
                // The expected length is 0 if setSourceFileSize was never called; the pipeline
                // waits up to 60000 ms for more source data.
                mArchiveProcessor = new PipelineProcessor.PipelineBuilder()
                        .withDataProcessor(dataProcessor)
                        .withOutputDirectory(extractionDirectory)
                        .withSourceFile(sourceFile)
                        .withSourceFileStatus(mInputFileStatus)
                        .withSourceFileExpectedLength(mInputFileStatus.totalFileSize)
                        .withSourceFileMaxDataWaitMillis(60000L)
                        .withExtractListener(mExtractorListener)
                        .withPipeListener(mStageListener)
                        .execute();
            } catch (Exception e) {
                Log.error("unexpected error while starting archive pipeline", e);
                failedWithError(new Exception(e));
            }
        }
    }

    /**
     * Cancellation is checked when posting and again when the runnable runs, since cancel may come
     * in between.
     */
    private void notifyListenerSucceeded() {
        if (!mCancelled) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mCancelled) {
                        Log.debug("Extraction complete");
                        mListener.onExtractionSucceeded(ArchiveExtractor.this);
                    }
                }
            });
        }
    }

    /**
     * The pipeline is shut down even after cancel; the cleared list is only in memory until the
     * next save.
     */
    private void failedWithError(final Exception exception) {
        if(mArchiveProcessor != null) {
            mArchiveProcessor.shutdown(true);
        }

        if (!mCancelled) {
            mExtractedFiles.clear();
            notifyListenerExtractionFailed(exception);
        }
    }

    /**
     * Only checked at run time, so a cancel before the post still suppresses the callback.
     */
    private void notifyListenerExtractedFile(final String relativeFilePath) {
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mCancelled) {
                    mListener.onExtractedFile(ArchiveExtractor.this, relativeFilePath);
                }

            }
        });
    }

    private void notifyListenerExtractionFailed(final Exception error) {
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mCancelled) {
                    mListener.onExtractionFailed(ArchiveExtractor.this, error);
                }
            }
        });
    }

    /**
     * Runs off the main thread because it writes the state file; mFinished is set first so the
     * saved file records completion.
     */
    private void extractionSucceeded() {
        Assertions.assertNotMainThread();

        mFinished = true;
        saveExtractionState();
        notifyListenerSucceeded();
    }

    /**
     * No state file means a fresh extraction; read or parse errors are logged and leave whatever
     * state was loaded before the error.
     */
    private void loadExtractionState() {
        final String targetPath = extractionStateFilePath();
        FileInputStream input = null;
        try {
            input = new FileInputStream(targetPath);
            final byte[] bytes = new byte[input.available()];
            input.read(bytes);
            input.close();
            input = null;

            final String json = new String(bytes);
            final JSONObject object = new JSONObject(json);
            Log.debug("loaded existing extraction state from path: " + targetPath);

            mFinished = object.getBoolean(KEY_FINISHED);
            final JSONArray array = object.getJSONArray(KEY_EXTRACTED_PATHS);
            for (int i = 0; i < array.length(); ++i) {
                final String path = array.getString(i);
                mExtractedFiles.add(path);
            }

        } catch (final FileNotFoundException error) {
            Log.debug("file not found: " + targetPath);
        } catch (final IOException error) {
            Log.error("Failed reading extraction state file", error);
        } catch (final JSONException error) {
            Log.error("Failed parsing extraction state JSON", error);
        } finally {
            IOUtils.closeSilently(input);
        }
    }

    /**
     * Must run off the main thread since it writes to disk.
     */
    private void saveExtractionState() {
        Assertions.assertNotMainThread();

        final String json;
        try {
            final JSONObject object = new JSONObject();
            object.put(KEY_FINISHED, mFinished);
            final JSONArray array = new JSONArray();
            for (final String path : mExtractedFiles) {
                array.put(path);
            }
            object.put(KEY_EXTRACTED_PATHS, array);
            json = object.toString();
        } catch (JSONException error) {
            Log.error("Failed creating extraction state JSON", error);
            return;
        }

        final String targetPath = extractionStateFilePath();
        // AtomicFile replaces the old file only on finishWrite, so a failed write leaves the
        // previous state readable.
        AtomicFile file = new AtomicFile(new File(targetPath));
        FileOutputStream outputStream = null;
        try {
            outputStream = file.startWrite();
            outputStream.write(json.getBytes());
            file.finishWrite(outputStream);
        } catch (IOException error) {
            Log.error("Failed saving extraction state to disk", error);
            IOUtils.failSilently(file, outputStream);
        }
    }

    /**
     * The state file sits inside the extraction directory beside the extracted files.
     */
    private String extractionStateFilePath() {
        return mExtractionDirectory + File.separator + "_ExtractionState.json";
    }
}
