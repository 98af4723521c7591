// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): the ad manager's interface.
package tv.freewheel.ad.interfaces;

public interface IAdManager {
    void setNetwork(int networkId);

    IAdContext newContext();
}
