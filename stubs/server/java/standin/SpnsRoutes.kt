// Stand-in back-end (not part of the app): the push service's routes (/spns), which can't be had. The
// app's push client registers the device (PUT /spns/api/sync/android with the app secret: a new device
// secret comes back in X-SPNS-Device-Secret), syncs its token and topics (PUT /spns/api/sync/<device
// secret>), pings (GET /spns/ping/ping/<device secret>), reports delivered and opened pushes (POST
// /spns/ping/delivery/<device secret>), downloads its in-app inbox (GET /spns/api/inbox/<device
// secret>) and reads the app's push configuration (GET /spns/config/<app secret>/configuration.json).
// The devices are kept in memory while the server runs ([SpnsDevices]); no pushes are sent from here.
package standin

import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import com.squareup.moshi.Moshi
import standin.StandInServer.Response
import standin.StandInServer.json

/** One registered device as the push service keeps it. */
class SpnsDevice(val secret: String, val appSecret: String?) {
    @Volatile var token: String? = null
    @Volatile var pushEnabled = false
    @Volatile var tags: Set<String> = emptySet()
    @Volatile var lastPing: Long = 0
    /** The delivery statuses the device reported, as JSON objects. */
    val deliveries = CopyOnWriteArrayList<String>()
    /** The in-app messages waiting for the device, in the inbox item form. */
    val inbox = CopyOnWriteArrayList<Map<String, Any?>>()
}

object SpnsDevices {
    private val devices = ConcurrentHashMap<String, SpnsDevice>()

    operator fun get(secret: String): SpnsDevice? = devices[secret]

    /** The devices that follow [tag]: whom a push to that topic would reach. */
    fun following(tag: String): List<SpnsDevice> = devices.values.filter { it.pushEnabled && tag in it.tags }

    internal fun register(appSecret: String?): SpnsDevice =
        SpnsDevice(UUID.randomUUID().toString(), appSecret).also { devices[it.secret] = it }

    /** A secret the server no longer knows (it ran again since) becomes a device afresh. */
    internal fun known(secret: String): SpnsDevice = devices.getOrPut(secret) { SpnsDevice(secret, null) }
}

private const val DEVICE_SECRET_HEADER = "X-SPNS-Device-Secret"

/** The app secret of a "Basic secret:<app secret>" authorization, or null. */
private fun appSecret(request: StandInServer.Request): String? =
    request.headers["authorization"]?.takeIf { it.startsWith("Basic ") }
        ?.let { String(Base64.getDecoder().decode(it.removePrefix("Basic ").trim())) }
        ?.takeIf { it.startsWith("secret:") }?.removePrefix("secret:")?.takeIf { it.isNotEmpty() }

private val jsonAdapter = Moshi.Builder().build().adapter(Any::class.java)

private fun SpnsDevice.sync(body: String) {
    val registration = jsonAdapter.fromJson(body.ifEmpty { "{}" }) as Map<*, *>
    token = (registration["token"] as String?)?.takeIf { it.isNotEmpty() }
    pushEnabled = registration["push_enabled"] == true
    tags = (registration["tags"] as List<*>?)?.map { it as String }?.toSet() ?: emptySet()
}

internal fun StandInServer.spnsRoutes() {
    route("PUT", "/spns/api/sync/{device}") { req ->
        val device = req.params.getValue("device")
        if (device == "android") {
            // A new device: only with the app's secret
            val appSecret = appSecret(req) ?: return@route Response(401, cacheControl = "no-store")
            val registered = SpnsDevices.register(appSecret).apply { sync(req.body) }
            Response(201, cacheControl = "no-store", headers = mapOf(DEVICE_SECRET_HEADER to registered.secret))
        } else {
            SpnsDevices.known(device).sync(req.body)
            Response(200, cacheControl = "no-store")
        }
    }
    route("GET", "/spns/ping/ping/{device}") { req ->
        SpnsDevices.known(req.params.getValue("device")).lastPing = System.currentTimeMillis()
        Response(200, cacheControl = "no-store")
    }
    route("POST", "/spns/ping/delivery/{device}") { req ->
        val statuses = jsonAdapter.fromJson(req.body) as List<*>
        val device = SpnsDevices.known(req.params.getValue("device"))
        statuses.forEach { device.deliveries += jsonAdapter.toJson(it) }
        Response(200, cacheControl = "no-store")
    }
    route("GET", "/spns/api/inbox/{device}") { req ->
        json(SpnsDevices.known(req.params.getValue("device")).inbox.toList(), cacheControl = "no-store")
    }
    route("GET", "/spns/config/{app}/configuration.json") { req ->
        if (appSecret(req) != req.params["app"]) return@route Response(401, cacheControl = "no-store")
        json(mapOf(
            "inApp" to mapOf("enabled" to true),
            "deliveryStatistics" to mapOf("enabled" to true),
            "location" to mapOf("enabled" to false),
            "encryption" to mapOf("enabled" to false),
        ), cacheControl = "no-store")
    }
}
