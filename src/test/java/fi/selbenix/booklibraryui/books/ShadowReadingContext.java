/*
 * Emulates the native book engine in Robolectric by keeping each loaded book in a static map keyed
 * by a context number that the other methods receive. initializeNativeBookReadingContext parses
 * the title, chapter names and chapter texts and records where each chapter starts. layoutPages
 * then computes page starts and line counts that renderPageIntoBitmap and
 * getPositionMarkersForStartOfAllPages read, so layout has to run before either. marker and
 * getPositionIndexForPositionMarker convert between a book-wide character offset and a
 * chapter-relative marker.
 */
package fi.selbenix.booklibraryui.books;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The book renderer maggio_native is not here; on the test JVM ReadingContext's native methods read the plain book
 * files of the stand-in server's archive instead (book.book: {"title", "chapters": [names]}, book.text: a chapter's
 * text a line, book.bitmap: a JSON array of pictures), lay the text out into pages and draw each page as one block.
 * A position index is a character's offset in the book's text; its marker is (chapter, 0, 0, offset in the chapter)
 * (every test, robolectric.properties).
 */
@Implements(ReadingContext.class)
public class ShadowReadingContext {
    /**
     * Books of every live context, shared across threads and tests in the JVM; disposeBook removes
     * an entry.
     */
    private static final Map<Long, Book> BOOKS = new ConcurrentHashMap<>();
    /**
     * Starts at 1, so 0 never names a book and the initialiser can return it as failure.
     */
    private static final AtomicLong NEXT_CONTEXT = new AtomicLong(1);

    private static class Book {
        String title;
        String[] names;
        String[] texts;
        /**
         * Offset of each chapter's first character in the whole text; chapters are counted without
         * the newlines that separated them.
         */
        int[] chapterStarts;
        int length;
        /**
         * Set by layoutPages and read by renderPageIntoBitmap.
         */
        float fontPx;
        /**
         * pageStarts and pageLines are parallel: entry i is page i's starting offset and its
         * number of lines.
         */
        List<Integer> pageStarts = new ArrayList<>();
        List<Integer> pageLines = new ArrayList<>();
    }

    /**
     * Does nothing on the test JVM.
     */
    @Implementation
    protected static void loadNativeLibraries() {
    }

    @Implementation
    protected static long initializeNativeBookReadingContext(FileDataProviderBasedAssetProvider assetProvider, byte[] bookJson,
            byte[] text, byte[] bitmap, float overScaleFactor) {
        Book book = new Book();
        try {
            JSONObject json = new JSONObject(new String(bookJson, StandardCharsets.UTF_8));
            JSONArray chapters = json.getJSONArray("chapters");
            // Parsed only so that picture data which is not a JSON array fails the load with 0.
            new JSONArray(new String(bitmap, StandardCharsets.UTF_8));
            book.title = json.getString("title");
            // The -1 limit keeps trailing empty strings, so a text ending in a newline yields an
            // empty last chapter rather than one chapter fewer; the count is then checked against
            // the names.
            book.texts = new String(text, StandardCharsets.UTF_8).split("\n", -1);
            book.names = new String[chapters.length()];
            for (int i = 0; i < book.names.length; i++) {
                book.names[i] = chapters.getString(i);
            }
        } catch (JSONException e) {
            return 0L;
        }
        // Example: two chapter names with the text "ab\ncde\n" give three texts, and 0 is
        // returned.
        if (book.texts.length != book.names.length) {
            return 0L;
        }
        book.chapterStarts = new int[book.texts.length];
        // Running sum; example: texts "ab" and "cde" give chapterStarts [0, 2] and a length of 5.
        for (int i = 0; i < book.texts.length; i++) {
            book.chapterStarts[i] = book.length;
            book.length += book.texts[i].length();
        }
        long context = NEXT_CONTEXT.getAndIncrement();
        BOOKS.put(context, book);
        return context;
    }

    @Implementation
    protected static void disposeBook(long nativeRenderingContext) {
        BOOKS.remove(nativeRenderingContext);
    }

    @Implementation
    protected static BookInfo getBookInfo(long nativeRenderingContext) {
        return new BookInfo(BOOKS.get(nativeRenderingContext).title);
    }

    @Implementation
    protected static String getTocEntriesJson(long nativeRenderingContext) throws JSONException {
        Book book = BOOKS.get(nativeRenderingContext);
        JSONArray toc = new JSONArray();
        for (int i = 0; i < book.names.length; i++) {
            // Progress is the chapter's start over the book length; paragraph, span and character
            // indices are 0 because an entry points at a chapter's beginning.
            PositionMarker marker = marker(book, book.chapterStarts[i]);
            toc.put(new JSONObject().put("name", book.names[i]).put("chapterIndex", i).put("paragraphIndex", 0)
                    .put("spanIndex", 0).put("characterIndex", 0).put("progress", marker.getProgress()));
        }
        return toc.toString();
    }

    /**
     * The font is fontSize times 50 dp high (medium, 0.32: 16 dp), a character half as wide, a line 1.5 times as high,
     * a margin of one font height; words wrap, and each chapter begins a page.
     */
    @Implementation
    protected static int layoutPages(long nativeRenderingContext, int x, int y, double fontSize, float overScaleFactor) {
        Book book = BOOKS.get(nativeRenderingContext);
        // Example: fontSize 0.32 and overScaleFactor 1 give 16 px; on a 400 by 600 page that is
        // (400 - 32) / 8 = 46 characters a line and (600 - 32) / 24 = 23 lines a page.
        book.fontPx = (float) (fontSize * 50 * overScaleFactor);
        // Both counts are clamped to 1, so a tiny page still gets one line of one character.
        int lineChars = Math.max(1, (int) ((x - 2 * book.fontPx) / (book.fontPx / 2)));
        int pageLines = Math.max(1, (int) ((y - 2 * book.fontPx) / (book.fontPx * 1.5f)));
        // Cleared so a layout at a new size replaces the old pages rather than adding to them.
        book.pageStarts.clear();
        book.pageLines.clear();
        for (int c = 0; c < book.texts.length; c++) {
            // Each chapter opens a new page at its own start offset.
            book.pageStarts.add(book.chapterStarts[c]);
            int lines = 1;
            int column = 0;
            int offset = 0;
            for (String word : book.texts[c].split(" ")) {
                // Wraps only after a line's first word, so a word longer than a line stays on a
                // line of its own.
                if (column > 0 && column + 1 + word.length() > lineChars) {
                    column = 0;
                    // The page is full: its line count is stored and the next page starts at this
                    // word; lines becomes 1 after the increment below.
                    if (lines == pageLines) {
                        book.pageLines.add(lines);
                        book.pageStarts.add(book.chapterStarts[c] + offset);
                        lines = 0;
                    }
                    lines++;
                }
                // The first word on a line needs no leading space. Example with 10 characters a
                // line: "aaaa" takes column to 4, "bbbb" fits at 4 + 1 + 4 = 9, and "cccc" would
                // need 14, so it starts a new line at column 4.
                column += (column > 0 ? 1 : 0) + word.length();
                // Splitting on single spaces drops one space per word, and the + 1 counts it back,
                // so offset stays the next word's position within the chapter.
                offset += word.length() + 1;
            }
            // Closes the chapter's last page, keeping the two lists the same length.
            book.pageLines.add(lines);
        }
        // Total pages over all chapters.
        return book.pageStarts.size();
    }

    @Implementation
    protected static boolean renderPageIntoBitmap(long nativeRenderingContext, Bitmap bitmapResult, int pageX, int x, int y,
            long positionIx, long positionIy) {
        Book book = BOOKS.get(nativeRenderingContext);
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        // Draws one gray block covering the page's lines inside a one-font-height margin; pageX
        // indexes pageLines. Example: a 16 px font and 23 lines give a bottom of 16 + 23 * 24 =
        // 568.
        float bottom = book.fontPx + book.pageLines.get(pageX) * book.fontPx * 1.5f;
        new Canvas(bitmapResult).drawRect(book.fontPx, book.fontPx, x - book.fontPx, bottom, paint);
        return true;
    }

    @Implementation
    protected static PositionMarker getPositionMarkerForPositionIndex(long nativeRenderingContext, int positionIndex) {
        return marker(BOOKS.get(nativeRenderingContext), positionIndex);
    }

    @Implementation
    protected static int getPositionIndexForPositionMarker(long nativeRenderingContext, PositionMarker positionMarker) {
        Book book = BOOKS.get(nativeRenderingContext);
        // Inverse of marker; paragraph and span indices are ignored because marker sets them to 0.
        return book.chapterStarts[(int) positionMarker.getChapterIndex()] + (int) positionMarker.getCharacterIndex();
    }

    @Implementation
    protected static PositionMarker[] getPositionMarkersForStartOfAllPages(long nativeRenderingContext) {
        Book book = BOOKS.get(nativeRenderingContext);
        PositionMarker[] markers = new PositionMarker[book.pageStarts.size()];
        for (int i = 0; i < markers.length; i++) {
            // Uses the page starts from the last layoutPages.
            markers[i] = marker(book, book.pageStarts.get(i));
        }
        return markers;
    }

    private static PositionMarker marker(Book book, int positionIndex) {
        // Steps down from the last chapter to the last one starting at or before the offset,
        // stopping at chapter 0; when empty chapters share a start, the later one is chosen.
        int chapter = book.chapterStarts.length - 1;
        while (chapter > 0 && book.chapterStarts[chapter] > positionIndex) {
            chapter--;
        }
        // Example: chapters of 100 and 50 characters give starts [0, 100] and a length of 150, so
        // offset 120 is chapter 1, character 20, progress 0.8; an empty book reports progress 0.
        return new PositionMarker(chapter, 0, 0, positionIndex - book.chapterStarts[chapter],
                book.length == 0 ? 0 : (double) positionIndex / book.length);
    }
}
