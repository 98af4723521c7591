// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): an event with its type and data.
package tv.freewheel.ad.interfaces;

import java.util.HashMap;

public interface IEvent {
    String getType();

    HashMap<String, Object> getData();
}
