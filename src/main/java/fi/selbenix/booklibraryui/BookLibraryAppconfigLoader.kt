/*
 * Parses the given appconfig JSON into a BookLibraryAppconfig with the supplied Gson each time it
 * is invoked.
 */
package fi.selbenix.booklibraryui

import com.google.gson.Gson

import kotlin.jvm.functions.Function0

internal class BookLibraryAppconfigLoader(
    private val gson: Gson,
    private val appconfigJson: String
) : Function0<BookLibraryAppconfig> {
    override fun invoke(): BookLibraryAppconfig = gson.fromJson(appconfigJson, BookLibraryAppconfig::class.java)
}
