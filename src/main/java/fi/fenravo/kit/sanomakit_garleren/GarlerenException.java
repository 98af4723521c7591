package fi.fenravo.kit.sanomakit_garleren;

/**
 * Thrown by GarlerenManager.init when it is called twice or without what it needs.
 */
public class GarlerenException extends Exception {
    public GarlerenException(String message) {
        super(message);
    }
}
