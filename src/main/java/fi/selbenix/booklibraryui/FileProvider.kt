/*
 * Names the files and directories the library keeps under a caller-given directory, each prefixed
 * with the app's package name so names differ per app. Nothing is created or checked on disk;
 * callers get File paths only.
 */
package fi.selbenix.booklibraryui

import android.content.Context
import java.io.File

object FileProvider {
    /**
     * For example, package a.b and dir /data give /data/a.b.booklibraryui_feed.json.
     */
    fun libraryContentFeedFile(context: Context, dir: File): File {
        return File(dir, context.packageName + ".booklibraryui_feed.json")
    }

    fun ratingsFeedFile(context: Context, dir: File): File {
        return File(dir, context.packageName + ".booklibraryui_ratings.json")
    }

    fun userRatingsFeedFile(context: Context, dir: File): File {
        return File(dir, context.packageName + ".booklibraryui_user_ratings.json")
    }

    fun readingListEventsFile(context: Context, dir: File): File {
        return File(dir, context.packageName + ".booklibraryui_reading_list_events.json")
    }

    fun readingListItemsFile(context: Context, dir: File): File {
        return File(dir, context.packageName + ".booklibraryui_reading_list_items.json")
    }

    fun readingPositionStateFile(context: Context, dir: File): File {
        return File(dir, context.packageName + ".booklibraryui_position_sync_state.json")
    }

    fun readBooksListEventsFile(context: Context, dir: File): File {
        return File(dir, context.packageName + ".booklibraryui_read_books_list_events.json")
    }

    fun readBooksListItemsFile(context: Context, dir: File): File {
        return File(dir, context.packageName + ".booklibraryui_read_books_list_items.json")
    }

    /**
     * This and the next two return directory paths, not files; creating them is left to callers.
     */
    fun playlistsDirectory(context: Context, dir: File): File {
        return File(dir, context.packageName + ".booklibraryui_playlists")
    }

    fun compositionDirectory(context: Context, dir: File): File {
        return File(dir, context.packageName + ".booklibraryui_compositions")
    }

    fun localItemDirectory(context: Context, dir: File): File {
        return File(dir, context.packageName + ".booklibraryui_local_items")
    }
}
