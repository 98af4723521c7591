// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): one ad in a slot.
package tv.freewheel.ad.interfaces;

public interface IAdInstance {
    int getAdId();

    /** Seconds. */
    double getDuration();

    /** Seconds played. */
    double getPlayheadTime();
}
