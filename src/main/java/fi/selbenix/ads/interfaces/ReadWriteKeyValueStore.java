package fi.selbenix.ads.interfaces;

/**
 * String values by key, each kept for a maximum age.
 */
public interface ReadWriteKeyValueStore {

    /** The value, or null when it is missing or too old. */
    String get(String key);

    /** Stores with the default age; a null value removes the key. */
    void set(String key, String value);

    void set(String key, String value, double maxAgeSeconds);
}
