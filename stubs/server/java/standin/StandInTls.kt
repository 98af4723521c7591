// Stand-in back-end (not part of the app): its https side. The app calls the Kilkaya tracker at
// https://{kilkaya_endpoint}, so the stand-in serves its routes over TLS too, with a self-signed
// certificate for localhost kept in data/tls.p12 (password "standin"). The JVM that runs the app has
// to trust that certificate: trustStandInCertificate() in the same JVM, or
// -Djavax.net.ssl.trustStore=stubs/server/data/tls.p12 -Djavax.net.ssl.trustStorePassword=standin.
// That trust store replaces the default one, which is fine here: the app reaches nothing else.
package standin

import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

internal const val KEY_STORE_FILE = "tls.p12"
private const val KEY_STORE_PASSWORD = "standin"

/**
 * An https server on [port] (a free one when another process holds it) handing every request to
 * [handler]. The TLS engine is the first security provider's (Conscrypt under Robolectric).
 */
internal fun httpsServer(port: Int, keyStoreFile: File, handler: HttpHandler): HttpsServer {
    val keyStore = KeyStore.getInstance("PKCS12").apply {
        keyStoreFile.inputStream().use { load(it, KEY_STORE_PASSWORD.toCharArray()) }
    }
    val keyManagers = KeyManagerFactory.getInstance("PKIX").apply { init(keyStore, KEY_STORE_PASSWORD.toCharArray()) }.keyManagers
    val sslContext = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
    val server = try {
        HttpsServer.create(InetSocketAddress("localhost", port), 0)
    } catch (e: BindException) {
        System.err.println("stand-in server: port $port is in use, taking a free port")
        HttpsServer.create(InetSocketAddress("localhost", 0), 0)
    }
    server.httpsConfigurator = HttpsConfigurator(sslContext)
    server.createContext("/", handler)
    server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server-tls").apply { isDaemon = true } }
    server.start()
    return server
}

/** Makes this JVM's https clients trust the stand-in's certificate (and only it). */
fun trustStandInCertificate(dataDir: File = StandInServer.dataDir) {
    System.setProperty("javax.net.ssl.trustStore", File(dataDir, KEY_STORE_FILE).absolutePath)
    System.setProperty("javax.net.ssl.trustStorePassword", KEY_STORE_PASSWORD)
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
}
