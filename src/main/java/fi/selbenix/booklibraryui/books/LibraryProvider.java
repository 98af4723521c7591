/*
 * Builds the single process-wide Library with its collaborators and keeps it in a static field.
 * initializeLibrary prepares the books directory and the temporary deletion directory and takes
 * the shared executors. It wires a download queue, an event broadcaster, an ad placements store
 * and a book factory into the Library before publishing it. getInstance throws until
 * initialization has run, and a second initialization throws from setInstance after its objects
 * have been built.
 */
package fi.selbenix.booklibraryui.books;

import android.content.Context;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.DebugUtils;
import fi.selbenix.common.ExecutorPool;
import fi.selbenix.common.Guid;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.urldownload.URLDownloadQueue;

import java.io.File;
import java.util.concurrent.Executor;

public class LibraryProvider {
    private static Library stInstance;

    /**
     * Constructs a new instance of {@link Library}
     */
    public static Library initializeLibrary(final Context appContext, AdManager adManager) {
        final File booksDirectory = new File(appContext.getFilesDir(), "richie-books");
        final File deletionTempDirectory = new File(appContext.getCacheDir(), "richie-books-temp");
        // Clears what earlier deletions left behind, then recreates the temp directory; a failed
        // mkdirs trips the assertion and is also logged.
        Helpers.deleteDirectory(deletionTempDirectory);

        boolean success = deletionTempDirectory.exists() || deletionTempDirectory.mkdirs();
        Assertions.assertTrue(success);
        if (!success) {
            Log.error("Couldn't create temp directory '" + deletionTempDirectory.getAbsolutePath() + "'.");
        }

        // At verbose log levels, the contents of the books directory are dumped for debugging.
        if (Log.level >= 5) {
            DebugUtils.printContentsOfDirectory(booksDirectory);
        }

        DRM drm = new DRM(appContext);

        final ExecutorPool executorPool = ExecutorPool.INSTANCE;
        final Executor appdataThreadExecutor = executorPool.getFsExecutor();
        final Executor cpuThreadExecutor = executorPool.getCpuExecutor();

        final URLDownloadQueue downloadQueue = new URLDownloadQueue(
                "fi.selbenix.books.downloads",
                appContext,
                AdsPrivateApi.getAppdataNetworking(adManager));

        final Executor mainThreadExecutor = executorPool.getUiExecutor();

        final BookEventBroadcaster bookEventBroadcaster = new BookEventBroadcaster(appContext);

        final AdPlacementProvider adPlacementsStore = createAdPlacementsStore(adManager, appdataThreadExecutor, cpuThreadExecutor, downloadQueue, mainThreadExecutor);

        final BookFactory bookFactory = new BookFactory(
                downloadQueue, mainThreadExecutor,
                appdataThreadExecutor, cpuThreadExecutor,
                drm.extractedFileEncryptorProvider(), drm.extractedFileDecryptorProvider(),
                adPlacementsStore, adManager);

        final Library library = new Library(booksDirectory, deletionTempDirectory, bookFactory, mainThreadExecutor, appdataThreadExecutor, adManager, bookEventBroadcaster);

        final BillingAnalyticsLogger billingAnalyticsLogger = new BillingAnalyticsLogger(adManager);
        // Every library gets a billing analytics listener on its reader UI events.
        library.addReadingUiEventListener(billingAnalyticsLogger);

        // Published last, after all wiring; throws IllegalStateException if a library has already
        // been set.
        setInstance(library);

        return library;
    }

    private static AdPlacementProvider createAdPlacementsStore(
            AdManager adManager,
            final Executor appdataThreadExecutor, final Executor cpuThreadExecutor,
            final URLDownloadQueue downloadQueue,
            final Executor mainThreadExecutor) {

        final PerBookAdPlacementsStore perBookAdPlacementsStore = new PerBookAdPlacementsStore(
                mainThreadExecutor,
                appdataThreadExecutor,
                new PerBookAdPlacementsStore.PathProvider() {
                    @Override
                    public File adPlacementsPath(Guid guid) {
                        // Resolved through getInstance on each call, because the Library does not
                        // exist yet when this store is built; a call made before initializeLibrary
                        // publishes it would throw.
                        return LibraryProvider.getInstance().adPlacementsPath(guid);
                    }
                });
        final AdPlacementsDownloader adPlacementsDownloader = new AdPlacementsDownloader(
                mainThreadExecutor, cpuThreadExecutor, downloadQueue,
                AdsPrivateApi.getApplicationIdentifier(adManager));
        // The middle argument is 1000L * 60 * 60 = 3,600,000, computed as a long because of the L
        // suffix.
        return new AdPlacementsStore(adPlacementsDownloader, perBookAdPlacementsStore,
                1000L * 60 * 60,
                mainThreadExecutor);
    }

    /**
     * Returns shared instance of the main contents library
     */
    public static Library getInstance() {
        if (stInstance == null) {
            throw new IllegalStateException("Instance hasn't been set yet");
        }

        return stInstance;
    }

    private static void setInstance(final Library instance) {
        if (stInstance != null) {
            throw new IllegalStateException("Library instance already exists");
        }

        stInstance = instance;
    }
}
