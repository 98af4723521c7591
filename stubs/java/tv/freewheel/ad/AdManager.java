// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): the ad manager, which hands out
// ad contexts that answer every request with no ads.
package tv.freewheel.ad;

import android.content.Context;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;

public class AdManager implements IAdManager {
    private int networkId;

    public static IAdManager getInstance(Context context) {
        return new AdManager();
    }

    @Override
    public void setNetwork(int networkId) {
        this.networkId = networkId;
    }

    public int getNetwork() {
        return networkId;
    }

    @Override
    public IAdContext newContext() {
        return new AdContext();
    }
}
