// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): an event listener.
package tv.freewheel.ad.interfaces;

public interface IEventListener {
    void run(IEvent event);
}
