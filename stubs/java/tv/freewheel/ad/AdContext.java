// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): an ad context. A submitted request
// completes on the main thread with success and an empty ad response: no slots, so no ads.
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;

/**
 * Keeps volume, activity, display base and states only in fields; listeners are paired with their
 * event type by index, and dispatch runs those whose type equals the event's, in the order added.
 * Dispose drops queued posts and all listeners.
 */
public class AdContext implements IAdContext {
    /** The answer to a request: the slots it holds, none here. */
    public static class AdResponse {
        public final List<ISlot> slots = new ArrayList<>();
    }

    private final IConstants constants = new IConstants() {};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> eventTypes = new ArrayList<>();
    private final List<IEventListener> listeners = new ArrayList<>();
    private FrameLayout temporalSlotBase;
    private AdResponse adResponse;
    private float adVolume = 1f;
    private Activity activity;
    private IConstants.ActivityState activityState;
    private IConstants.VideoState videoState;

    @Override
    public IConstants getConstants() {
        return constants;
    }

    @Override
    public void setAdVolume(float volume) {
        adVolume = volume;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void registerVideoDisplayBase(FrameLayout base) {
        temporalSlotBase = base;
    }

    public FrameLayout getTemporalSlotBase() {
        return temporalSlotBase;
    }

    public AdResponse getAdResponse() {
        return adResponse;
    }

    public ArrayList<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass) {
        return new ArrayList<>(adResponse == null ? new ArrayList<ISlot>() : adResponse.slots);
    }

    @Override
    public void addEventListener(String eventType, IEventListener listener) {
        eventTypes.add(eventType);
        listeners.add(listener);
    }

    @Override
    public void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSeconds) {
        // The configuration and timeout are never read, unlike the SDK, which sends the request to
        // the ad server.
        handler.post(() -> {
            dispatch(constants.EVENT_REQUEST_INITIATED(), new HashMap<>());
            adResponse = new AdResponse();
            HashMap<String, Object> data = new HashMap<>();
            data.put(constants.INFO_KEY_SUCCESS(), "true");
            dispatch(constants.EVENT_REQUEST_COMPLETE(), data);
        });
    }

    private void dispatch(String type, HashMap<String, Object> data) {
        IEvent event = new IEvent() {
            @Override
            public String getType() {
                return type;
            }

            @Override
            public HashMap<String, Object> getData() {
                return data;
            }
        };
        for (int i = 0; i < listeners.size(); i++) {
            if (eventTypes.get(i).equals(type)) listeners.get(i).run(event);
        }
    }

    @Override
    public void setActivityState(IConstants.ActivityState state) {
        activityState = state;
    }

    @Override
    public void setVideoState(IConstants.VideoState state) {
        videoState = state;
    }

    @Override
    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        eventTypes.clear();
        listeners.clear();
        temporalSlotBase = null;
        activity = null;
    }
}
