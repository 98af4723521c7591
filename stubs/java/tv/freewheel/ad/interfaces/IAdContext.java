// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): an ad context's interface.
package tv.freewheel.ad.interfaces;

import android.app.Activity;
import android.widget.FrameLayout;

import tv.freewheel.ad.request.config.AdRequestConfiguration;

public interface IAdContext {
    IConstants getConstants();

    void setAdVolume(float volume);

    void setActivity(Activity activity);

    void registerVideoDisplayBase(FrameLayout base);

    void addEventListener(String eventType, IEventListener listener);

    void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSeconds);

    void setActivityState(IConstants.ActivityState state);

    void setVideoState(IConstants.VideoState state);

    void dispose();
}
