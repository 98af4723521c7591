package com.zallavex.spns.client.android

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * Simple IO (reading streams) utility class. This class is internal and not accessible from outside the library.
 * Only instance of this class needed.
 */
internal object SPNSIOUtil {

    /**
     * Reads from an input stream and returns a byte array. As the length is not known upfront, InputStream.available()
     * doesn't always gives the correct available bytes, we need to use a ByteArrayOutputStream to write parts to.
     * From there, we can fetch a byte[].
     */
    @Throws(IOException::class)
    fun getBytesFromStream(input: InputStream): ByteArray {
        // Reads in 4096-byte chunks until read returns -1. Only the output buffer is closed here,
        // so the caller still owns and closes the input.
        ByteArrayOutputStream().use { output ->
            val buffer = ByteArray(4096)
            var read: Int

            while (input.read(buffer, 0, buffer.size).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }

            output.flush()

            return output.toByteArray()
        }
    }

    @Throws(IOException::class)
    fun getInputStream(urlString: String?): InputStream {
        // A null or malformed string throws here. The cast fails for URLs whose connection is not
        // HTTP, and the caller must close the returned stream.
        val url: URL = URL(urlString)
        val urlConnection = url.openConnection() as HttpURLConnection
        urlConnection.doInput = true
        urlConnection.connect()
        return urlConnection.inputStream
    }

    @Throws(IOException::class)
    fun writeToFile(inputStream: InputStream, path: String) {
        // Replaces any existing file at path. The input is left open, because unpackZip keeps
        // reading later entries from it.
        FileOutputStream(path).use { fileOutputStream ->
            var length: Int
            val buffer = ByteArray(4096)

            while (inputStream.read(buffer).also { length = it } != -1) {
                fileOutputStream.write(buffer, 0, length)
            }
        }
    }

    /**
     * E.g. Extract a zip file containing files and directories.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun unpackZip(connection: HttpURLConnection, directory: String) {
        ZipInputStream(BufferedInputStream(connection.inputStream)).use { zipInputStream ->
            createDirectory(directory)
            if (SPNSLog.LOG_ENABLED) {
                SPNSLog.d(String.format(Locale.ROOT, "Unpacking zip content to: %s", directory))
            }

            // The trailing separator keeps "/data/dir2/x" from matching the target "/data/dir".
            val targetPath = File(directory).canonicalPath + File.separator
            var zipEntry: ZipEntry?

            while ((zipInputStream.nextEntry.also { zipEntry = it }) != null) {
                val entry = zipEntry ?: continue
                val filenameToUse = directory + File.separator + entry.name

                // Skip entries that would end up outside of the target directory
                if (!(File(filenameToUse).canonicalPath + File.separator).startsWith(targetPath)) {
                    continue
                }

                if (entry.isDirectory) {
                    createDirectory(filenameToUse)
                } else {
                    // Reads only up to the end of the current entry. The parent directory is
                    // created here if no earlier directory entry made it.
                    File(filenameToUse).parentFile?.let { createDirectory(it.path) }
                    writeToFile(zipInputStream, filenameToUse)
                    if (SPNSLog.LOG_ENABLED) {
                        SPNSLog.d("File created with path: $filenameToUse")
                    }
                    zipInputStream.closeEntry()
                }
            }
        }
    }

    @Throws(IOException::class)
    fun createDirectory(path: String) {
        val file: File = File(path)
        // Any existing path counts, even a plain file, and returns without error.
        if (file.exists()) {
            if (SPNSLog.LOG_ENABLED) {
                SPNSLog.d("Directory already exists with path: $path")
            }
            return
        }

        // mkdirs also creates missing parents. A false result is turned into an IOException.
        if (!file.mkdirs()) {
            throw IOException("Failed to create directory: $file")
        }
        if (SPNSLog.LOG_ENABLED) {
            SPNSLog.d("Directory created with path: $path")
        }
    }
}
