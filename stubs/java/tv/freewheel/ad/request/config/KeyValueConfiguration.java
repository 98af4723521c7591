// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): a targeting key-value pair.
package tv.freewheel.ad.request.config;

public class KeyValueConfiguration {
    public final String key;
    public final String value;

    public KeyValueConfiguration(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
