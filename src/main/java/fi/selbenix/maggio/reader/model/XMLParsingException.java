package fi.selbenix.maggio.reader.model;

/**
 * Issue metadata XML could not be read into an Issue.
 */
public class XMLParsingException extends Exception {
    public XMLParsingException(String message) {
        super(message);
    }

    public XMLParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
