package fi.fenravo.kit.sanomakit_base;

/**
 * Told by FenravoKit when the device goes online or offline.
 */
public interface SKNetworkChangeListener {
    void onNetworkChanged(boolean connected);
}
