package com.zallavex.spns.client.android

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.util.Base64
import com.zallavex.spns.client.android.SPNSCommonUtility.getAppVersionCode
import com.zallavex.spns.client.android.SPNSCommonUtility.getPackageInfo
import com.zallavex.spns.client.android.SPNSLog.LOG_ENABLED
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.net.URLEncoder
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale

/**
 * Implements low-level communication with the SPNS server.
 *
 * A generic implementation that allows the inheriting classes to easily provide parameters specific
 * to a particular API request (contained in the request URL and optionally in the POST body).
 */
abstract class SPNSApiCall<ResultType>(
    context: Context,
    preferences: SPNSGlobalPreferences
) : SPNSBackgroundTask<ResultType>(context, preferences) {
    /**
     * The string name of the API call.
     *
     * @return The plain text name of the API call, used for logging. This might be just the last
     * part of the class name, or a more descriptive string, e.g. "Configuration API call" or "Push
     * registration API call"
     */
    abstract override val name: String

    /**
     * Returns the value of the SPNS secret associated with the master SPNS application key.
     *
     * @return The value of the application secret.
     */
    private val secret: String? = preferences.spnsSecret

    /**
     * Override from the [SPNSBackgroundTask] abstract class
     */
    override fun call(): ResultType? {
        if (LOG_ENABLED) {
            SPNSLog.d("Performing the %s API call", name)
        }

        // Initialize the URL for HTTP request
        val url: Uri = try {
            // This reads the private url property, not the local val being declared here.
            this.url
        } catch (e: SPNSException) {
            // Both failure kinds are wrapped the same way, so callers only ever see
            // SPNSCommunicationException from URL building.
            throw SPNSCommunicationException("Failed to initialize URL for HTTP connection", e)
        } catch (e: RuntimeException) { // catch possible internal exceptions, e.g. via URI builder
            throw SPNSCommunicationException("Failed to initialize URL for HTTP connection", e)
        }

        // Check if we already have the response in cache
        val cachedResult: ResultType? = getCachedResult(url.toString())
        // A cached hit returns before the dirty-data flag is touched or the network is checked, so
        // no connection is opened and preferences stay unchanged.
        if (cachedResult != null) {
            return cachedResult
        }

        // Check the network connection
        // Note that while the exceptions thrown in this process indicate problems in this specific
        // API call, we don't specify this to avoid leaking too low-level implementation details to
        // the outside world.
        val initialDirtyData = preferences.hasDirtyData()
        setDirtyDataFlag()
        // Runs after the flag is set, so a missing network still leaves the flag set.
        checkNetworkConnection()

        // Open the HTTP connection
        var connection: HttpURLConnection
        connection = try {
            setupConnection(url)
        } catch (ioe: IOException) {
            throw SPNSCommunicationException(
                "Failed to initialize HTTP connection for SPNS " + "API call",
                ioe
            )
        } catch (re: RuntimeException) { // catch possible internal exceptions
            throw SPNSCommunicationException(
                "Failed to initialize HTTP connection for SPNS " + "API call", re
            )
        }

        // Send the request and process the response
        try {
            // The body must be written before the response code is read. Reading responseCode
            // sends the request, and doOutput can no longer be set after that.
            sendRequestBody(connection)
            validateResponseCode(connection)

            // We need to store any response headers here, as the other helper methods that are
            // called within the api call process might change the contents of the
            // HttpURLConnection object.
            parseHeaders(url.toString(), connection.headerFields)

            // Get the result of the API call for the successful response as determined by
            // the implementing class
            val result = processResultForSuccess(getResponseBody(connection))

            // Reached only when the response code was accepted and the result was built without
            // throwing.
            resetDirtyDataFlag(initialDirtyData)
            return result
        } catch (e: Exception) {
            // Wrap any failure, keeping the HTTP response code if one is known
            val responseCode = if (e is SPNSCommunicationException) e.responseCode else null
            // Every failure, including SPNSCommunicationException thrown by
            // validateResponseCode(), is wrapped again. The HTTP response code is carried over to
            // the new exception so callers can still inspect it.
            throw SPNSCommunicationException(
                "Error while performing SPNS API call.", responseCode, e
            )
        } finally {
            // Runs on success and on every exception path, so the connection is never left open.
            connection.disconnect()
        }
    }

    /**
     * A helper method that gets a HTTP response header value from the response header map. This
     * method will first look up the header exactly as given in [header].
     *
     * If that fails to find a valid header value, the lookup is also performed using the entire
     * string in a lower case.
     *
     * @param headerMap The response headers map.
     * @param header    The target header whose value should be retrieved.
     *
     * @return The header value if available, a null string otherwise.
     */
    protected fun getHeader(headerMap: Map<String, List<String>>?, header: String): String? {
        // A null or empty map yields null without any lookup.
        if (headerMap.isNullOrEmpty()) {
            return null
        }

        // First try getting the headers via the normal way. Most servers seem to generate headers
        // that always have the first character upper case
        var result = getHeaderValue(headerMap, header)
        // An empty first value counts as missing and triggers the fallback. The whole name is
        // lower-cased, e.g. "Content-Type" becomes "content-type".
        if (result.isNullOrEmpty()) {
            result = getHeaderValue(headerMap, header.lowercase(Locale.ROOT))
        }
        return result
    }

    /**
     * Gets a HTTP response header value from the response header map based on the specific header
     * [String].
     *
     * @param headerMap The response headers map.
     * @param header    The target header whose value should be retrieved.
     *
     * @return The header value if available, a null string otherwise.
     */
    private fun getHeaderValue(headerMap: Map<String, List<String>>, header: String): String? {
        val headerList = headerMap[header]
        return if (headerList.isNullOrEmpty()) {
            // Only the first value of a repeated header is returned.
            null
        } else headerList[0]
    }

    /**
     * Gets the URL for the API request.
     *
     * @return The URL.
     */
    private val url: Uri
        get() {
            // buildUpon() starts from a copy of the base URI; subclasses append their path and
            // query parameters in buildUri().
            val uriBuilder = baseUri.buildUpon()
            buildUri(uriBuilder)
            return uriBuilder.build()
        }

    /**
     * Gets the base URI to access the SPNS APIs
     *
     * @return The API base URI.
     */
    protected open val baseUri: Uri
        get() = Uri.parse(SPNSApiHelper.getInstance(preferences).getBaseUrl())

    /**
     * Gets a cached result (if any) for the SPNS API call.
     *
     * @param url The request URL.
     *
     * @return The result object if cached, null if there's none.
     */
    protected open fun getCachedResult(url: String): ResultType? {
        // By default nothing is cached, so every call goes to the network.
        return null
    }

    /**
     * Gets the device secret associated with the current device and the SPNS client instance.
     *
     * @return The device secret.
     */
    protected val deviceSecret: String?
        get() {
            val result = preferences.deviceSecret
            // An empty stored secret is treated the same as a missing one.
            if (result.isNullOrEmpty()) {
                SPNSLog.e("Error while reading the device secret from the preferences.")
                return null
            }
            return result
        }

    /**
     * Checks the network connection to see if there is an active network connection (regardless of
     * the type of the connection) before proceeding with API call initialization.
     *
     * If the network connection is not available, this method will raise a
     * SPNSCommunicationException exception.
     *
     * Before checking the network connection, the method will make sure the
     * ACCESS_NETWORK_STATE permission is granted. If the permission isNOT granted, the check is
     * considered to pass because no exception is thrown.
     *
     * @throws SPNSCommunicationException Thrown if the network connection is not available.
     */
    private fun checkNetworkConnection() {
        val permission = Manifest.permission.ACCESS_NETWORK_STATE
        val permissionResult = context.checkCallingOrSelfPermission(permission)
        // Without the permission the check is skipped entirely and the call proceeds as if a
        // network were available.
        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo means there is no default network.
            if (networkInfo == null || !networkInfo.isConnected) {
                throw SPNSCommunicationException(
                    "No active network connection, not " + "performing the API call"
                )
            }
        } else {
            if (LOG_ENABLED) {
                SPNSLog.w(
                    "Cannot check network connection, the %s permission is not granted",
                    permission
                )
            }
        }
    }

    /**
     * Provides the inheriting classes with a chance to add the parameters specific to a particular
     * API call to the URL.
     *
     * @param builder The URL builder. Must be filled in by the inheriting class.
     */
    protected abstract fun buildUri(builder: Uri.Builder)

    /**
     * Opens and configures the HTTP connection to the request [URI] on the server.
     *
     * @param uri The HTTP endpoint to connect to.
     *
     * @return The configured HTTP connection object.
     * @throws IOException Thrown if the HTTP connection could not be opened.
     */
    @Throws(IOException::class)
    private fun setupConnection(uri: Uri): HttpURLConnection {
        if (LOG_ENABLED) {
            SPNSLog.d("Setting up HTTP connection for the SPNS API request at %s", uri)
        }
        var url: URL
        // Create the URL and open the connection.
        url = try {
            URL(uri.toString())
        } catch (e: MalformedURLException) {
            SPNSLog.e(
                "Error while parsing URL for the SPNS API call, %s", uri, e
            )
            throw e
        }
        var connection: HttpURLConnection
        connection = try {
            url.openConnection() as HttpURLConnection
        } catch (e: IOException) {
            SPNSLog.e(
                "Error while opening connection to URL, %s", uri, e
            )
            throw e
        }
        try {
            connection.requestMethod = getRequestMethod()
        } catch (e: ProtocolException) {
            SPNSLog.e(
                "Error while setting the request method to %s", getRequestMethod(), e
            )
            throw e
        } catch (re: RuntimeException) {
            SPNSLog.e(
                "Error while setting the request method to %s", getRequestMethod(), re
            )
            throw re
        }
        // The header value is "Basic " followed by Base64 of "secret:" plus the SPNS secret.
        // NO_WRAP keeps the encoding on one line, as a header value requires.
        if (shouldUseAuthentication()) {
            // Add request authorization
            val authorization = Base64.encodeToString(
                ("secret:$secret").toByteArray(Charsets.UTF_8),
                Base64.NO_WRAP
            ).replace("\\s".toRegex(), "")
            connection.setRequestProperty("Authorization", "Basic $authorization")
        }

        // Add other generic HTTP request headers
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("User-Agent", generateUserAgent())

        // Set additional HTTP headers defined by the inheriting class
        val additionalHeaders = provideAdditionalHeaders(uri.toString())
        if (!additionalHeaders.isNullOrEmpty()) {
            for ((key, value) in additionalHeaders) {
                connection.setRequestProperty(key, value)
            }
        }
        connection.instanceFollowRedirects = true
        connection.useCaches = false
        connection.doInput = true
        return connection
    }

    /**
     * Specifies if the current API call should use authentication or not. If so, it will add a
     * Basic authorization header, the value of which is composed of "secret:" followed by the
     * SPNS secret, Base64 encoded.
     *
     * @return Should this API call include authentication header?
     */
    protected open fun shouldUseAuthentication(): Boolean {
        return false
    }

    /**
     * Provides additional HTTP headers for the API request.
     *
     * @param url The request URL.
     *
     * @return The list of additional HTTP header [name-value] pairs.
     */
    protected open fun provideAdditionalHeaders(url: String): Map<String, String>? {
        return null
    }

    /**
     * A method that allows the inheriting classes to determine the HTTP request method. The default
     * implementation provides HTTP GET requests.
     *
     * @return The request method to be used.
     */
    protected open fun getRequestMethod(): String {
        return "GET"
    }

    /**
     * Generates the HTTP request User-Agent header to be used for the API request.
     *
     * The user agent starts with SPNS/3.1.0 and is extended with the client application
     * information - application title, application version, package name and version code.
     * If the Android device's HTTP User-Agent value is available, it is appended as well, with the
     * device manufacturer added before its closing parenthesis.
     *
     * @return User-Agent header value for the API request.
     */
    private fun generateUserAgent(): String {
        // The http.agent property can be null, in which case no device part is appended.
        val defaultUserAgent = System.getProperty("http.agent")

        // We will be adding the information to the specified application header value
        val userAgentElements = StringBuilder()
        userAgentElements.append("SPNS")

        // Add the version of the SPNS client
        val clientVersion = "3.1.0"
        if (!clientVersion.isEmpty()) {
            userAgentElements.append("/").append(clientVersion)
        }

        // Add the information on the client application
        val packageName: String = context.packageName
        val packageManager = context.packageManager
        val packageInfo = getPackageInfo(context)
        if (packageInfo != null) {
            // Get the readable title with the encoding compatible with HTTP header values
            val appTitle = packageInfo.applicationInfo.loadLabel(packageManager)
                .toString() // just in case, but it should never be NULL...
            var encodedTitle: String
            try { // No problem to encode the string in UTF-8
                // URL-encoding keeps spaces and non-ASCII characters out of the header. For
                // example, "My App" becomes "My+App".
                encodedTitle = URLEncoder.encode(appTitle, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // Should probably never happen
                encodedTitle = appTitle // Just ignore the error, we won't encode the string
                if (LOG_ENABLED) {
                    SPNSLog.w(
                        "Failed to get application's title for package %s",
                        packageName
                    )
                }
            }
            // This produces, for example, " My+App/1.2 (com.example.app/42)" after the
            // "SPNS/3.1.0" prefix.
            userAgentElements.append(" ").append(encodedTitle).append("/")
                .append(packageInfo.versionName)
            userAgentElements.append(" (").append(packageInfo.packageName)
            userAgentElements.append("/").append(getAppVersionCode(packageInfo)).append(")")
        }

        // If the Android HTTP default value is available, append it to that
        if (defaultUserAgent != null) {
            val manufacturerElement = Build.MANUFACTURER
            // If the manufacturer is empty, the default agent is left out entirely rather than
            // appended unchanged.
            if (!manufacturerElement.isNullOrEmpty()) {
                // take the default string
                // trim the ending parenthesis
                // add the manufacturer string before the parenthesis
                // and append the results to the user agent
                val userAgentString =
                    "\\)$".toRegex().replaceFirst(defaultUserAgent, "; $manufacturerElement)")
                userAgentElements.append(" ").append(userAgentString)
            }
        }
        return userAgentElements.toString()
    }

    /**
     * Gets the HTTP POST request body for the API call.
     *
     * @return The POST data (if any), null if there's none.
     */
    protected open fun getPostBody(): String? = null

    /**
     * If the API call has a body, send it to the service.
     *
     * Sets the http connection in DoOutput mode if there is a body to send.
     *
     * @param urlConnection The HTTP connection.
     *
     * @throws IOException If there is an error writing the request body.
     */
    @Throws(IOException::class)
    private fun sendRequestBody(urlConnection: HttpURLConnection) {
        // Get the API call request POST body. If not specified, there's no request body.
        val postBody: String? = try {
            this.getPostBody()
        } catch (e: Exception) {
            SPNSLog.e("Error while retrieving the API call request body", e)
            throw e
        }
        // An empty body is treated as no body. doOutput stays false, so no body is written.
        if (!postBody.isNullOrEmpty()) {
            if (LOG_ENABLED) {
                SPNSLog.d("Setting the HTTP request body: %s", postBody)
            }
            try {
                // doOutput has to be set before outputStream is requested.
                urlConnection.doOutput = true
                urlConnection.outputStream.use { out ->
                    BufferedWriter(OutputStreamWriter(out, charset), 8 * 1024).use { writer ->
                        writer.write(postBody)
                        writer.flush()
                    }
                }
            } catch (e: IOException) {
                SPNSLog.e("Error while writing the HTTP request body", e)
                throw e
            }
        }
    }

    /**
     * Reads the response body as a string.
     *
     * @param connection The HTTP connection.
     *
     * @return The response body as a string.
     *
     * @throws IOException If there is an error reading the response stream.
     */
    @Throws(IOException::class)
    private fun getResponseBody(connection: HttpURLConnection): String {
        val inputStream: InputStream = try {
            // Codes from 400 upward are read from errorStream. This is reached only when
            // isResponseCodeAcceptable() accepted such a code.
            if (connection.responseCode < 400) {
                connection.inputStream
            } else {
                connection.errorStream
            }
        } catch (e: IOException) {
            SPNSLog.e("Error while opening the HTTP response stream", e)
            throw e
        }
        val response: String = try {
            inputStream.use { input ->
                BufferedReader(InputStreamReader(input, charset), 8 * 1024).use { reader ->
                    val charArray = CharArray(8 * 1024)
                    val builder = StringBuilder()
                    // Each read fills at most 8192 chars; -1 marks the end of the stream.
                    var read: Int = reader.read(CharBuffer.wrap(charArray))
                    while (read != -1) {
                        builder.append(charArray, 0, read)
                        read = reader.read(CharBuffer.wrap(charArray))
                    }
                    builder.toString()
                }
            }
        } catch (e: IOException) {
            SPNSLog.e("Error while reading the HTTP response body", e)
            throw e
        }
        if (LOG_ENABLED && response.isNotEmpty()) {
            SPNSLog.d("Received response body: %s", response)
        }
        return response
    }

    /**
     * Returns the result corresponding to a successful invocation of the API call.
     *
     * @param responseBody The body of the HTTP response.
     *
     * @return The object of type ResultType for a successful invocation of the API call.
     */
    protected open fun getResultForSuccess(responseBody: String): ResultType? {
        // Unless overridden, a successful call returns null.
        return null
    }

    /**
     * Determines whether a given HTTP response code should be considered an error for the current
     * request.
     *
     * @param responseCode The response code.
     *
     * @return A boolean indicating whether a given response code should be considered an error.
     */
    protected abstract fun isResponseCodeAcceptable(responseCode: Int): Boolean

    /**
     * Parses some information from the response headers. The default version of this method does
     * nothing; subclasses may override this to perform custom processing of the response headers.
     *
     * @param url     The request URL.
     * @param headers The HTTP response headers.
     */
    protected open fun parseHeaders(url: String, headers: Map<String, List<String>>?) {}

    /**
     * Validates the HTTP response code.
     *
     * @param urlConnection The HTTP connection.
     *
     * @throws IOException If there is an error reading the response code.
     */
    @Throws(IOException::class)
    private fun validateResponseCode(urlConnection: HttpURLConnection) {
        val responseCode = urlConnection.responseCode
        if (LOG_ENABLED) {
            SPNSLog.d("The HTTP response code is: %d", responseCode)
        }
        // Acceptance is decided by the subclass. A rejected code travels inside the exception and
        // is preserved by call().
        if (!isResponseCodeAcceptable(responseCode)) {
            val message =
                String.format(Locale.ROOT, "Invalid HTTP response code: %d", responseCode)
            throw SPNSCommunicationException(message, responseCode)
        }
    }

    /**
     * Set the dirty data flag in the preferences. The flag is set prior to sending the API call
     * request.
     *
     * The "dirty data" flag indicates that the SPNS client has data in internal in-memory cache
     * that might not yet be permanently stored in the SPNS client's persistent preferences.
     */
    private fun setDirtyDataFlag() {
        // The flag is only written when the subclass opts in; otherwise the stored value is left
        // as it was.
        if (shouldSetDirtyDataFlag()) {
            SPNSLog.d("Setting the dirty data flag")
            preferences.setDirtyData(true)
        }
    }

    /**
     * Clears or resets the dirty data flag as defined in the preferences depending on the success
     * status of the API call.
     * When a certain API call, usually the one related to registration to SPNS service, succeeds,
     * the SPNS client is able to move the state kept in internal in-memory cache to permanent
     * preferences storage.
     *
     * @param initialDirtyDataFlag The initial value for the dirty data flag when the call
     * was started.
     */
    private fun resetDirtyDataFlag(initialDirtyDataFlag: Boolean) {
        // On success the flag is either cleared or restored to its starting value. Example:
        // starting false and set true by this call, it goes back to false. Starting true, it stays
        // true unless this call clears it.
        if (shouldClearDirtyDataFlagOnSuccess()) {
            SPNSLog.d("Clearing the dirty data flag")
            preferences.setDirtyData(false)
        } else {
            if (LOG_ENABLED && shouldSetDirtyDataFlag()) {
                SPNSLog.d("Resetting the dirty data flag: %b", initialDirtyDataFlag)
            }
            // reset the dirty data flag to its value when the API call was started
            preferences.setDirtyData(initialDirtyDataFlag)
        }
    }

    /**
     * Indicates whether the class's process should set the dirty data flag in the preferences.
     *
     * @return A boolean indicating whether setting the flag should take place.
     */
    protected abstract fun shouldSetDirtyDataFlag(): Boolean

    /**
     * Indicates whether the class's process should clear the dirty data flag in the preferences
     * after it has been successfully completed.
     *
     * @return A boolean indicating whether the clearing should take place
     */
    protected abstract fun shouldClearDirtyDataFlagOnSuccess(): Boolean

    /**
     * Converts the response of the process being performed by this class to the value of the result
     * type. Note that no result transformations must be performed on a partial failure, that is in
     * the case where certain functional tasks were completed successfully, but others failed for
     * some reason. On any kind of failure, an exception must be thrown.
     *
     * @param responseBody The body of the response as a [String].
     *
     * @return The task result object.
     */
    private fun processResultForSuccess(responseBody: String): ResultType? {
        return try {
            getResultForSuccess(responseBody)
        } catch (e: Exception) {
            SPNSLog.e("Failed to transform the result for the SPNS API call", e)
            // Rethrown after logging, so call() wraps it and skips the dirty-flag reset.
            throw e
        }
    }

    /**
     * One charset is used for both writing request bodies and reading responses.
     */
    companion object {
        /**
         * The character set used for the SPNS API calls and responses: UTF-8, the default SPNS
         * communication character set
         */
        private val charset: Charset = StandardCharsets.UTF_8
    }
}
