package fi.selbenix.maggio.reader.rendering;

/**
 * Either the result of an operation or the error that ended it.
 */
public class OperationResults {
    public final Object result;
    public final Exception error;

    public OperationResults(Object result) {
        this.result = result;
        this.error = null;
    }

    public OperationResults(Exception error) {
        this.result = null;
        this.error = error;
    }
}
