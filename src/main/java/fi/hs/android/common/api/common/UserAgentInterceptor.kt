package fi.hs.android.common.api.common

import android.content.Context
import android.os.Build
import com.fenravo.android.extensions.appVersionCode
import com.fenravo.android.extensions.appVersionName
import fi.hs.android.common.api.R
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the app's User-Agent on every request: the system agent (or, without one, the device and
 * Android release) followed by "snap-app <name>/<version name>[<version code>]".
 */
class UserAgentInterceptor(context: Context) : Interceptor {

    private val userAgent: String by lazy {
        val suffix = "snap-app ${context.getString(R.string.web_view_agent_app_name)}/" +
            "${context.appVersionName}[${context.appVersionCode}]"
        System.getProperty("http.agent")?.let { "$it $suffix" }
            ?: "$suffix (${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE})"
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
