package fi.fenravo.kit.sanomakit_advertisement.providers;

/**
 * Names shared by the AppNexus ad providers.
 */
public class SKAdProviderAppNexus {

    /**
     * How targeting keywords are sent: as segments (key as is), as key-values (key with a "kw_"
     * prefix) or both.
     */
    public enum TargetingMode {
        SEGMENT_TARGETING,
        KEY_VALUE_TARGETING,
        BOTH
    }
}
