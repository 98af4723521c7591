package fi.selbenix.maggio.reader.loading;

/**
 * A download failed on the network side, after its one retry.
 */
public class DownloadErrorException extends Exception {
    public DownloadErrorException(String message) {
        super(message);
    }
}
