/*
 * Keeps the in-memory list of books, each stored in its own directory under one books directory,
 * along with reading positions handled by a ReadingPositionPersister. startLoadingBooksFromDisk
 * scans that directory and migrates and loads reading positions on the file-system executor. It
 * then adds the books on the main-thread executor and notifies listeners. After that, createBook,
 * getBook and deleteBook operate on the list, and createBook refuses to run before loading has
 * finished. Each book's directory is named by its GUID and also holds that book's ad placements
 * file.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Guid;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class Library implements PerBookAdPlacementsStore.PathProvider {
    public interface Listener {
        /**
         * Invoked once the books found in the designated document path have been loaded.
         */
        void onLoadedBooksFromDisk();
    }

    /**
     * Constructs a new instance of Library which maintains #Book
     * life cycles and reading position persistence.
     *
     * @param booksDirectory document path of this app.
     * @param deletionTempDirectory temporary directory where book contents are moved premature to deletion
     * @param bookFactory a factory for creating #Books with
     * @param mainThreadExecutor main thread platform executor
     * @param fsOpsExecutor executor designed for file system operations
     * @param adManager AdManager instance
     * @param bookEventBroadcaster object that is able to broadcast events about books changes
     */
    public Library(File booksDirectory, final File deletionTempDirectory, BookFactory bookFactory,
                   Executor mainThreadExecutor, Executor fsOpsExecutor,
                   AdManager adManager, BookEventBroadcaster bookEventBroadcaster) {
        mBooksDirectory = booksDirectory;
        mDeletionTempDirectory = deletionTempDirectory;
        mBookFactory = bookFactory;

        mFileSystemExecutor = fsOpsExecutor;
        mMainThreadExecutor = mainThreadExecutor;
        mAdManager = adManager;
        mBookEventBroadcaster = bookEventBroadcaster;

        // All books share one positions file in the books directory; loadBooks keeps this file
        // when it deletes unknown files.
        mPositionsFile = new File(mBooksDirectory, "reading-positions.json");
        mPositionPersister = new ReadingPositionPersister(mPositionsFile, mainThreadExecutor, fsOpsExecutor);
        mBooks = new ArrayList<>();
        mListeners = new ArrayList<>();

        mReaderUiEventListeners = new ReaderUiEventMultiListener();

        mHasLoadedBooks = false;
        mHasStartedLoadingBooks = false;
    }

    public void addListener(final Listener l) {
        // A listener that is already registered is ignored, so it receives each callback only
        // once.
        if (mListeners.contains(l)) {
            return;
        }
        mListeners.add(l);
    }

    public void startLoadingBooksFromDisk() {
        // The load runs at most once per instance; later calls return immediately, even while the
        // first load is still running.
        if (mHasStartedLoadingBooks) {
            return;
        }
        mHasStartedLoadingBooks = true;

        // Scanning and position loading run on the file-system executor, while the book list and
        // the loaded flag change only in the main-thread task.
        mFileSystemExecutor.execute(() -> {
            final List<Book> loadedBooks = loadBooks(mBooksDirectory);
            loadPersistedPositions(loadedBooks);

            mMainThreadExecutor.execute(() -> {
                mHasLoadedBooks = true;
                // The list must still be empty here, because createBook adds nothing until
                // mHasLoadedBooks is true.
                Assertions.assertTrue(mBooks.isEmpty());
                mBooks.addAll(loadedBooks);
                postOnLoadedBooksFromDisk();
            });
        });
    }

    private void loadPersistedPositions(List<Book> books) {
        // Must run off the main thread. Builds the path of each book's own reading-position.json
        // inside its directory and passes the list to the persister's migration, which is called
        // before loadPositions.
        Assertions.assertNotMainThread();
        final List<ReadingPositionPersister.BookInfo> bookInfos = new ArrayList<>();
        for (final Book book : books) {
            final Guid guid = book.getGuid();
            final File readingPositionFile = new File(pathForGuid(book.getGuid()), "reading-position.json");
            bookInfos.add(new ReadingPositionPersister.BookInfo(guid, readingPositionFile));
        }
        mPositionPersister.migrateReadingPositionsIfNeeded(bookInfos);
        mPositionPersister.loadPositions();
    }

    private List<Book> loadBooks(final File booksDirectory) {
        ArrayList<Book> books = new ArrayList<>();

        // listFiles returns null when the directory is missing or cannot be read, which yields an
        // empty library.
        final File[] files = booksDirectory.listFiles();
        if (files == null) {
            return books;
        }

        final List<File> filesToKeep = new ArrayList<>();
        filesToKeep.add(mPositionsFile);

        // Each subdirectory goes to the factory, and a subdirectory that fails to load is deleted
        // with File.delete; any plain file other than the positions file is deleted too.
        for (final File file : files) {
            if (file.isDirectory()) {
                final Book book = mBookFactory.loadBook(file);
                if (book != null) {
                    books.add(book);
                } else {
                    Log.warn("Error loading book from disk, deleting: " + file.getAbsolutePath());
                    file.delete();
                }
            } else if (!filesToKeep.contains(file)) {
                Log.warn("Unknown file, deleting: " + file.getAbsolutePath() + ": " + file.length());
                file.delete();
            }
        }

        return books;
    }

    public boolean hasLoadedBooksFromDisk() {
        return mHasLoadedBooks;
    }

    public List<Book> getBooks() {
        // Returns a copy, so changes made by callers do not reach the library's list.
        return new ArrayList<>(mBooks);
    }

    public Book createBook(final Guid guid) {
        // Returns null in three cases: loading has not finished, a book with this GUID already
        // exists, or its directory cannot be created. An existing directory is reused.
        if (!mHasLoadedBooks) {
            Log.error("Cannot create books before has loaded books from disk");
            return null;
        }

        final Book existingBook = getBook(guid);
        if (existingBook != null) {
            Log.error("Book with guid '" + guid + "' exists already.");
            return null;
        }

        final File bookDocumentRootPath = pathForGuid(guid);
        if (!bookDocumentRootPath.exists()) {
            final boolean madeDirs = bookDocumentRootPath.mkdirs();
            if (!madeDirs) {
                return null;
            }
        }
        final Book book = mBookFactory.newBook(guid, bookDocumentRootPath);

        mBooks.add(book);
        return book;
    }

    public Book getBook(final Guid guid) {
        // Linear search by GUID; returns null when no book matches.
        for (Book book : mBooks) {
            if (book.getGuid().equals(guid)) {
                return book;
            }
        }
        return null;
    }

    public void deleteBook(final Book book) {
        // The book must be in the list. The steps run in order: the close event goes out, loading
        // stops, the directory is handed off for deletion, and the book is notified and
        // invalidated before it leaves the list.
        Assertions.assertTrue(mBooks.contains(book));

        mBookEventBroadcaster.sendCloseBook(book.getGuid());

        if (book.getLoadingState() != null) {
            book.stopLoading();
        }

        deleteBookDirectoryInBackground(pathForGuid(book.getGuid()));

        book.willBeDeleted();
        book.invalidate();

        mBooks.remove(book);
    }

    public void readingPositionForBook(final Guid guid, final ReadStoredPositionCallback readStoredPositionCallback) {
        mPositionPersister.readStoredPosition(guid, null, readStoredPositionCallback);
    }

    public void readingPositionsForBook(final List<Guid> guids, final ReadStoredPositionsCallback readStoredPositionCallback) {
        mPositionPersister.readStoredPositions(guids, readStoredPositionCallback);
    }

    public void setAnalyticsExtraAttributes(final Map<String, Object> extraAttributes) {
        mReaderUiEventListeners.setAnalyticsExtraAttributes(extraAttributes);
    }

    private void deleteBookDirectoryInBackground(final File bookDirectoryPath) {
        // Deletion is handed to the file-system executor together with the temporary deletion
        // directory.
        Helpers.deleteDirectoryInBackground(bookDirectoryPath, mDeletionTempDirectory, this.mFileSystemExecutor);
    }

    public void addReadingUiEventListener(final ReaderUiEventListener listener) {
        mReaderUiEventListeners.addListener(listener);
    }

    public void removeReadingUiEventListener(final ReaderUiEventListener listener) {
        mReaderUiEventListeners.removeListener(listener);
    }

    public void closeBookIfOpen() {
        // Broadcasts a close event without a GUID, unlike deleteBook, which names the book.
        mBookEventBroadcaster.sendCloseBook();
    }

    public ReaderUiEventListener getReaderUiEventListener() {
        return mReaderUiEventListeners;
    }

    /**
     * Returns a reading position persister.
     */
    public ReadingPositionPersister getReadingPositionPersister() {
        Assertions.assertTrue(mPositionPersister != null);
        return mPositionPersister;
    }

    public File pathForGuid(final Guid guid) {
        // The book directory is <booksDirectory>/<guid.toString()>; createBook, deleteBook,
        // position migration and the ad placements path all derive from it.
        return new File(mBooksDirectory, guid.toString());
    }

    private void postOnLoadedBooksFromDisk() {
        // Iterates over a copy, so a listener may register other listeners during the callback.
        for (final Listener l : getListenersCopy()) {
            l.onLoadedBooksFromDisk();
        }
    }

    private List<Listener> getListenersCopy() {
        return new ArrayList<>(mListeners);
    }

    @Override
    public File adPlacementsPath(final Guid guid) {
        return new File(pathForGuid(guid), "ad-placements.json");
    }

    public AdManager adManager() {
        return mAdManager;
    }

    public void setSyncedReadingPositionProvider(final SyncedReadingPositionProvider syncedReadingPositionProvider) {
        // Only stored for callers of syncedReadingPositionProvider; it stays null until set.
        mSyncedReadingPositionProvider = syncedReadingPositionProvider;
    }

    public SyncedReadingPositionProvider syncedReadingPositionProvider() {
        return mSyncedReadingPositionProvider;
    }

    /**
     * Path to the books root document directory. This directory contains
     * extracted contents of #Books. Each book has its own root document
     * directory named with the GUID of the book.
     *
     * @see #pathForGuid
     */
    private final File mBooksDirectory;

    /**
     * Passed to the background deletion of each removed book directory.
     */
    private final File mDeletionTempDirectory;

    /**
     * On-disk file containing reading positions for all books.
     */
    private final File mPositionsFile;

    /**
     * Reading position persister used for storing book positions.
     */
    private final ReadingPositionPersister mPositionPersister;

    private final BookFactory mBookFactory;

    private final Executor mMainThreadExecutor;

    private final Executor mFileSystemExecutor;

    /**
     * Holds the books loaded from disk plus those added by createBook.
     */
    private final ArrayList<Book> mBooks;

    private final ArrayList<Library.Listener> mListeners;

    private final ReaderUiEventMultiListener mReaderUiEventListeners;

    private final AdManager mAdManager;

    private final BookEventBroadcaster mBookEventBroadcaster;

    /**
     * Set in the main-thread task once the loaded books are in mBooks; createBook checks it.
     */
    private boolean mHasLoadedBooks;
    /**
     * Set synchronously by the first call to startLoadingBooksFromDisk.
     */
    private boolean mHasStartedLoadingBooks;

    private SyncedReadingPositionProvider mSyncedReadingPositionProvider;
}
