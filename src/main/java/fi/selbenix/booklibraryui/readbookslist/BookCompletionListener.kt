/*
 * Marks books as completed in a ReadBooksListStore from three sources: the didCompleteEdition
 * stream, subscribed once at construction; audiobook player state changes whose context is
 * BOOK_DID_COMPLETE; and reader navigation that lands on the last page. Every path calls
 * setCompleted with true, so nothing here ever marks a book as not completed. The remaining reader
 * callbacks are implemented as empty methods.
 */
package fi.selbenix.booklibraryui.readbookslist

import android.app.Activity
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayerStateContext
import fi.selbenix.booklibraryui.audiobooks.PlayerEventListener
import fi.selbenix.booklibraryui.books.Book
import fi.selbenix.booklibraryui.books.ReaderUiEventListener
import fi.selbenix.common.Guid
import fi.selbenix.rxjava.Observable

/**
 * Listen to book completions and update the read books list accordingly.
 */
class BookCompletionListener(
  private val readBooksListStore: ReadBooksListStore,
  private val didCompleteEdition: Observable<Guid>,
) : PlayerEventListener,
  ReaderUiEventListener {
  init {
    didCompleteEdition.subscribe { readBooksListStore.setCompleted(it, true) }
  }

  override fun onPlaybackStateChanged(
    audiobookPlayer: AudiobookPlayer,
    state: PlayerEventListener.State,
  ) {
    when (state.context) {
      // The audiobook case identifies the book by the player's guid rather than by a Book object.
      AudiobookPlayerStateContext.BOOK_DID_COMPLETE -> readBooksListStore.setCompleted(
        audiobookPlayer.guid,
        true,
      )

      else -> {}
    }
  }

  override fun onNavigatedToPage(
    activity: Activity,
    book: Book,
    pageNumber: Int,
    pageCount: Int,
  ) {
    // Only landing exactly on the last page counts: page 12 of 12 marks the book, while 11 of 12
    // does nothing.
    if (pageNumber == pageCount) {
      readBooksListStore.setCompleted(book.guid, true)
    }
  }

  // Other functions are not needed

  override fun onDismissed(book: Book) {}

  override fun onFontSizeChanged(book: Book, fontSize: Int) {}

  override fun onLayoutChanged(
    book: Book,
    orientation: ReaderUiEventListener.Orientation,
    pageNumber: Int,
    pageCount: Int,
  ) {
  }

  override fun onPresented(
    book: Book,
    themeIdentifier: String,
    orientation: ReaderUiEventListener.Orientation,
  ) {
  }

  override fun onThemeChanged(book: Book, themeIdentifier: String) {}

  override fun onTocClosed(book: Book) {}

  override fun onTocOpened(book: Book) {}
}
