package fi.fenravo.kit.sanomakit_advertisement;

/**
 * Thrown when an ad view cannot be created or added to its request.
 */
public class SKAdException extends Exception {
    public SKAdException(String message) {
        super(message);
    }
}
