// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): the player's size in a request.
package tv.freewheel.ad.request.config.utils;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
