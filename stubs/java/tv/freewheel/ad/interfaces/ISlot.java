// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): an ad slot (a break of ads).
package tv.freewheel.ad.interfaces;

import java.util.ArrayList;

public interface ISlot {
    String getCustomId();

    /** Seconds from the start of the content. */
    double getTimePosition();

    ArrayList<IAdInstance> getAdInstances();

    void play();

    void pause();

    void resume();

    void stop();

    void skipCurrentAd();
}
