/*
 * Turns reader and audiobook player events from a BookLibrary into streams of book positions. Page
 * navigation triggers a one-off lookup of the book's EPUB position, which is published on
 * epubObservable. When playback starts, a repeating 5-second poll of the audio position begins.
 * Pausing or stopping publishes one last audio position and cancels the poll; both go through
 * audioObservable. Listeners are registered at construction and are removed by onDestroy.
 */
package fi.selbenix.booklibraryui.position

import android.app.Activity
import android.os.Handler
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.PlayerEventListener
import fi.selbenix.booklibraryui.books.Book
import fi.selbenix.booklibraryui.books.ReaderUiEventListener
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.common.Guid
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.common.utils.postDelayed
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.subjects.PublishSubject

class PositionEventBridge(private val bookLibrary: BookLibrary) {

    /**
     * Used only for the audio poll. Every clear passes null, which drops all callbacks and
     * messages posted to this handler.
     */
    private val audioPollHandler: Handler = AndroidVersionUtils.currentLooperHandler()

    private val audioPublisher: PublishSubject<BookAudioPosition> = PublishSubject.create()
    private val epubPublisher: PublishSubject<BookEpubPosition> = PublishSubject.create()

    private val booksAnalyticsListener = object : ReaderUiEventListener {
        override fun onDismissed(book: Book) {
        }

        override fun onPresented(
            book: Book,
            themeIdentifier: String,
            orientation: ReaderUiEventListener.Orientation
        ) {
        }

        // Only page navigation is handled; the listener's other callbacks do nothing.
        override fun onNavigatedToPage(activity: Activity, book: Book, pageNumber: Int, pageCount: Int) {
            onPageChanged(book.guid)
        }

        override fun onFontSizeChanged(book: Book, fontSize: Int) {
        }

        override fun onThemeChanged(book: Book, themeIdentifier: String) {
        }

        override fun onLayoutChanged(
            book: Book,
            orientation: ReaderUiEventListener.Orientation,
            pageNumber: Int,
            pageCount: Int
        ) {
        }

        override fun onTocOpened(book: Book) {
        }

        override fun onTocClosed(book: Book) {
        }
    }

    private val audiobooksAnalyticsListener = object : PlayerEventListener {
        override fun onPlaybackStateChanged(
            audiobookPlayer: AudiobookPlayer,
            state: PlayerEventListener.State
        ) {
            when (state) {
                PlayerEventListener.State.PLAYING -> {
                    onAudioStarted(audiobookPlayer.guid)
                }
                // PAUSED, STOPPED and NONE each end polling after a final read. Any other state
                // leaves a running poll untouched.
                PlayerEventListener.State.PAUSED, PlayerEventListener.State.STOPPED, PlayerEventListener.State.NONE -> {
                    onAudioStopped(audiobookPlayer.guid)
                }
                else -> {
                }
            }
        }
    }

    val audioObservable: Observable<BookAudioPosition> = audioPublisher
    val epubObservable: Observable<BookEpubPosition> = epubPublisher

    /**
     * Registering in init means events flow from construction on. onDestroy removes these same
     * listener instances.
     */
    init {
        bookLibrary.addBooksAnalyticsListener(booksAnalyticsListener)
        bookLibrary.addAudiobookPlayerEventListener(audiobooksAnalyticsListener)
    }

    fun onDestroy() {
        bookLibrary.removeBooksAnalyticsListener(booksAnalyticsListener)
        bookLibrary.removeAudiobookPlayerEventListener(audiobooksAnalyticsListener)
    }

    private fun onAudioStarted(guid: Guid) {
        pollAudio(guid)
    }

    private fun onAudioStopped(guid: Guid) {
        updateAudioPosition(guid)
        // The final read is requested before the pending poll is cancelled.
        audioPollHandler.removeCallbacksAndMessages(null)
    }

    private fun pollAudio(guid: Guid) {
        // Clearing first keeps at most one poll chain alive. A second PLAYING, even for another
        // book, replaces the earlier chain.
        audioPollHandler.removeCallbacksAndMessages(null)
        // Each run reads the position and reschedules itself. While playing, a position is
        // published about every 5000 ms until onAudioStopped clears the handler.
        audioPollHandler.postDelayed(5000L) {
            updateAudioPosition(guid)
            pollAudio(guid)
        }
    }

    private fun updateAudioPosition(guid: Guid) {
        // Only a non-null audio position is published; a null result emits nothing.
        bookLibrary.positions(guid) { _, audioPosition ->
            if (audioPosition != null) {
                audioPublisher.onNext(
                    BookAudioPosition(guid, audioPosition)
                )
            }
        }
    }

    private fun onPageChanged(guid: Guid) {
        // Only the EPUB marker is used here; a null marker emits nothing.
        bookLibrary.positions(guid) { marker, _ ->
            if (marker != null) {
                epubPublisher.onNext(BookEpubPosition(guid, marker))
            }
        }
    }
}
