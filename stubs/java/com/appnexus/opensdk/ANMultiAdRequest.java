// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk), which no registry serves: it loads no ads
// and reports no fill to the listeners. Only the members the app calls.
package com.appnexus.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnexus.opensdk.mar.MultiAdRequestListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Several ad units loaded in one go. A load finds no ad for any unit: after the caller returns,
 * each live ad view reports no fill to its listener and the request reports itself completed.
 * Targeting (age, gender, keywords) is accepted and dropped.
 */
public class ANMultiAdRequest {

    private final ArrayList<WeakReference<Ad>> adUnits = new ArrayList<>();
    private final MultiAdRequestListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ANMultiAdRequest(Context context, int memberId, int publisherId, MultiAdRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the unit once; a null or repeated unit is refused.
     */
    public boolean addAdUnit(Ad ad) {
        if (ad == null) {
            return false;
        }
        for (WeakReference<Ad> unit : adUnits) {
            if (unit.get() == ad) {
                return false;
            }
        }
        return adUnits.add(new WeakReference<>(ad));
    }

    public ArrayList<WeakReference<Ad>> getAdUnitList() {
        return adUnits;
    }

    public void setAge(String age) {
    }

    public void setGender(AdView.GENDER gender) {
    }

    public void setExternalUid(String externalUid) {
    }

    public void clearCustomKeywords() {
    }

    public void addCustomKeywords(String key, String value) {
    }

    /**
     * Starts a load; false when there is no unit to load.
     */
    public boolean load() {
        if (adUnits.isEmpty()) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (WeakReference<Ad> unit : new ArrayList<>(adUnits)) {
                    Ad ad = unit.get();
                    if (ad instanceof AdView) {
                        ((AdView) ad).reportNoFill();
                    }
                }
                if (listener != null) {
                    listener.onMultiAdRequestCompleted();
                }
            }
        });
        return true;
    }
}
