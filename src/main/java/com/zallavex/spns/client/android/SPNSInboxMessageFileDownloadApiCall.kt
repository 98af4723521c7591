package com.zallavex.spns.client.android

import android.content.Context

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * Task for performing file download for messages that contain HTML content. Creates a connection to target URL,
 * reads the data and delivers it to its intended destination, ie. as a file to local storage.
 *
 * @see SPNSBackgroundTask
 */
internal class SPNSInboxMessageFileDownloadApiCall(
    context: Context, preferences: SPNSGlobalPreferences,
    private val inboxItem: SPNSInboxItem
) : SPNSBackgroundTask<Void?>(context, preferences) {
    /**
     * Perform the API method call using the data given to this task.

     * @return Result of the API call.
     * @throws SPNSException
     * Thrown if the server communication fails.
     */
    @Throws(SPNSException::class)
    override fun call(): Void? {
        if (SPNSLog.LOG_ENABLED) {
            String.format("Performing the %s API call", name)
        }

        // Prepare connection
        val url: URL = inboxItem.zipUrl
            ?: throw SPNSCommunicationException("URL not available for ZIP file.")

        // openConnection does not contact the server; the request is sent when the response code
        // is first read.
        val connection: HttpURLConnection
        try {
            connection = setupConnection(url)
        } catch (e: IOException) {
            throw SPNSCommunicationException("Failed to initialize HTTP connection for SPNS API call", e)
        }

        // Perform the API call
        try {
            // Any status other than 200 aborts before anything is unpacked.
            validateResponseCode(connection)

            // Unpack the ZIP data to a directory named after the request id
            val listDirectory = inboxItem.requestId.toString()
            // Unpacks into filesDir/<requestId>, e.g. request id 42 goes to filesDir/42.
            SPNSIOUtil.unpackZip(connection, context.filesDir.toString() + File.separator + listDirectory)
        } catch (e: IOException) {
            // I/O failures while reading the status or unpacking are reported as communication
            // errors.
            throw SPNSCommunicationException("Error while performing SPNS API call.", e)
        } finally {
            // Disconnect before exiting
            connection.disconnect()
        }
        // The result is the unpacked files; nothing is returned.
        return null
    }

    /**
     * Create and setup a URL connection at given URL.

     * @param url
     * URL for the connection.
     * @return Setup connection.
     * @throws IOException
     * Thrown if the connection creation fails, due to unknown protocol or
     * if an I/O error occurs on the connection.
     */
    @Throws(IOException::class)
    private fun setupConnection(url: URL): HttpURLConnection {
        if (SPNSLog.LOG_ENABLED) {
            String.format("Setting up HTTP connection for the SPNS API request at %s", url)
        }
        var connection: HttpURLConnection
        try {
            connection = url.openConnection() as HttpURLConnection
        } catch (e: IOException) {
            throw e
        }
        connection.requestMethod = "GET"
        // HttpURLConnection does not follow redirects that switch protocol, such as http to https;
        // those end up rejected as non-200.
        connection.instanceFollowRedirects = true
        // Disabled so every download fetches the archive from the server.
        connection.useCaches = false
        return connection
    }

    /**
     * Validate the HTTP/HTTPS response code for the call to SPNS service.

     * @param connection
     * Connection with open response.
     * @throws IOException
     * Thrown if reading the response code fails.
     * @throws SPNSCommunicationException
     * Thrown if server returns an error response.
     */
    @Throws(IOException::class, SPNSCommunicationException::class)
    private fun validateResponseCode(connection: HttpURLConnection) {
        // Get response code
        val responseCode = connection.responseCode
        if (SPNSLog.LOG_ENABLED) {
            String.format(Locale.ROOT, "The HTTP response code is: %d", responseCode)
        }
        // Only 200 is accepted; other 2xx codes such as 204 or 206 are rejected too.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            val errorMessage =
                String.format(Locale.ROOT, "Invalid HTTP response code: %d", responseCode)
            throw SPNSCommunicationException(errorMessage)
        }
    }

    /**
     * Return the name of the task. Task name is used for logging reasons only.

     * @return Name of the task.
     */
    override val name: String
        get() = "Inbox message file downloader"
}
