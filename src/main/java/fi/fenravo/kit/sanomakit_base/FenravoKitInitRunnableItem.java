package fi.fenravo.kit.sanomakit_base;

/**
 * Work that FenravoKit.init runs on its background thread.
 */
public interface FenravoKitInitRunnableItem {
    void doAtInit();
}
