package fi.fenravo.kit.sanomakit_advertisement;

/**
 * The kind of ad a slot asks for.
 */
public enum AdvertisementType {
    BANNER,
    INTERSTITIAL,
    NATIVE
}
