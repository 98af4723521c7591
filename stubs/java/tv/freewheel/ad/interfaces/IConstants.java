// Stand-in for the FreeWheel ad SDK (tv.freewheel, vendor-distributed, on no registry): the SDK's constants: event names, info keys and states.
package tv.freewheel.ad.interfaces;

/**
 * Default methods return the event names and info keys, so an empty anonymous instance supplies
 * them all.
 */
public interface IConstants {
    default String EVENT_REQUEST_INITIATED() { return "requestInitiated"; }

    default String EVENT_REQUEST_COMPLETE() { return "requestComplete"; }

    default String EVENT_SLOT_STARTED() { return "slotStarted"; }

    default String EVENT_SLOT_ENDED() { return "slotEnded"; }

    default String EVENT_ERROR() { return "error"; }

    default String EVENT_AD_IMPRESSION() { return "defaultImpression"; }

    default String EVENT_AD_IMPRESSION_END() { return "adEnd"; }

    default String EVENT_AD_RESUME() { return "_resume"; }

    default String EVENT_AD_PAUSE() { return "_pause"; }

    default String INFO_KEY_SUCCESS() { return "success"; }

    enum ActivityState { CREATED, STARTED, RESUMED, PAUSED, STOPPED, RESTARTED, DESTROYED }

    enum VideoState { PLAYING, PAUSED, STOPPED, COMPLETED }

    enum IdType { CUSTOM }

    enum TimePositionClass { PREROLL, MIDROLL, POSTROLL }

    enum VideoAssetDurationType { EXACT }

    enum VideoAssetAutoPlayType { ATTENDED }
}
