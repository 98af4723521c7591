package fi.selbenix.common;

import java.io.File;

public class IOUtils {

    public interface DeleteCompletion {
        void onDeletionCompleted();
    }

    private IOUtils() {
    }

    /**
     * Deletes the directory with its contents on the file system executor. Failures are only
     * logged. The completion, if given, runs on the UI thread afterwards.
     */
    public static void deleteDirQuietlyInBackground(final File dir, final DeleteCompletion completion) {
        ExecutorPool.INSTANCE.getFsExecutor().execute(() -> {
            if (!Helpers.deleteDirectory(dir)) {
                Log.warn("Could not delete directory: " + dir);
            }
            if (completion != null) {
                UiThreadExecutor.INSTANCE.execute(completion::onDeletionCompleted);
            }
        });
    }
}
