package fi.fenravo.snap.app

import android.content.Context
import android.content.IntentFilter
import android.os.Parcel
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import fi.pridarel.googlecast.R
import org.robolectric.shadow.api.Shadow

/**
 * Stand-in (tests only): a TV on the phone's network, as Play services' cast route provider lists one: a media route
 * named [NAME] in the cast category of the app's receiver (google_cast_app_id), its cast device as Play services hand
 * one over (a safe parcel: its id and name). AppScreen adds it to the media router; selecting it starts a cast session
 * there (ShadowCastContext).
 */
class StandInTv(context: Context) : MediaRouteProvider(context) {
    private val device: CastDevice

    init {
        val parcel = Parcel.obtain()
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 2, "stand-in-tv", false)
        SafeParcelWriter.writeString(parcel, 4, NAME, false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        parcel.setDataPosition(0)
        device = CastDevice.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        descriptor = MediaRouteProviderDescriptor.Builder().addRoute(MediaRouteDescriptor.Builder("tv", NAME)
            .addControlFilter(IntentFilter().apply { addCategory(CastMediaControlIntent.categoryForCast(context.getString(R.string.google_cast_app_id))) })
            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
            .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
            .build()).build()
    }

    /** Selected, it starts a cast session on its device; unselected, it ends it (Play services' cast framework's). */
    override fun onCreateRouteController(routeId: String): RouteController = object : RouteController() {
        fun sessions() = Shadow.extract<ShadowCastContext.ShadowSessionManager>(CastContext.getSharedInstance(context).sessionManager)
        override fun onSelect() = sessions().start(device)
        override fun onUnselect(reason: Int) = sessions().endCurrentSession(true)
    }

    companion object {
        const val NAME = "Olohuoneen TV"
    }
}
