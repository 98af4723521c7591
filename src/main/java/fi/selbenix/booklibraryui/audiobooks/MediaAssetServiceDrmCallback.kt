/*
 * Wraps an ExoPlayer HTTP DRM callback so that each failure is passed to sendErrorReport and then
 * rethrown, and provisioning goes straight to the wrapped callback. A key request is reshaped: its
 * data is Base64-encoded into a JSON object with the asset ID and key ID and sent with a bearer
 * token when one is given. The License field of the JSON reply is then Base64-decoded into the
 * bytes ExoPlayer expects. With no audio asset, it returns an empty array and contacts no server.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.util.Base64

import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallback

import fi.selbenix.common.Log

import java.util.UUID

import org.json.JSONObject

internal class MediaAssetServiceDrmCallback(
    private val audioAsset: AudioAsset?,
    private val token: String?,
    private val httpMediaDrmCallback: HttpMediaDrmCallback
) : MediaDrmCallback {
    override fun executeProvisionRequest(
        uuid: UUID,
        request: ExoMediaDrm.ProvisionRequest
    ): ByteArray = try {
        val response = httpMediaDrmCallback.executeProvisionRequest(uuid, request)
        response
    } catch (exception: Exception) {
        sendErrorReport("Error when performing provision request", exception)
        // Rethrown so that the DRM session still fails.
        throw exception
    }

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray =
        try {
            performExecuteKeyRequest(request, uuid)
        } catch (exception: Exception) {
            sendErrorReport("Error performing key request", exception)
            throw exception
        }

    private fun performExecuteKeyRequest(request: ExoMediaDrm.KeyRequest, uuid: UUID): ByteArray {
        if (audioAsset == null) {
            Log.error { "No audio asset set" }
            return byteArrayOf()
        }
        // Request type 3 needs no license exchange.
        if (request.requestType == 3)
            return byteArrayOf()

        // This section processes the license key request and converts the response to an ExoPlayer readable format
        val encodedPayload = Base64.encode(request.data, Base64.DEFAULT)
        val json = JSONObject()
        json.put("Payload", String(encodedPayload))
        json.put("AccessDomain", "fi.selbenix.audiobooks")
        json.put("AssetID", audioAsset.assetId.toString())
        json.put("KeyID", audioAsset.audioKeyId)
        val payload: String = json.toString()

        // The header is set on the shared wrapped callback, so later key requests through it keep
        // it too. With a null token no header is added.
        token?.let {
            httpMediaDrmCallback.setKeyRequestProperty("Authorization", "Bearer $it")
        }

        // Only the body is replaced by the JSON envelope. The license server URL from the player's
        // request is kept.
        val innerRequest = ExoMediaDrm.KeyRequest(payload.toByteArray(), request.licenseServerUrl)
        val response = httpMediaDrmCallback.executeKeyRequest(uuid, innerRequest)
        val body = String(response)
        // The reply must be JSON with a License string, or JSONObject throws and the failure is
        // reported.
        return Base64.decode(
            JSONObject(body).getString("License"),
            Base64.DEFAULT
        )
    }
}
