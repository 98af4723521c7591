package fi.selbenix.maggio.reader.model;

/**
 * A model could not be built from its JSON: a required key is missing or a value is malformed.
 */
public class JSONParsingException extends Exception {
    public JSONParsingException(String message) {
        super(message);
    }

    public JSONParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
