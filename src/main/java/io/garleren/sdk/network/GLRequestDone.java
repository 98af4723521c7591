package io.garleren.sdk.network;

/**
 * Result of a GLPostReqAsync request, delivered on the main thread.
 */
public interface GLRequestDone {
    void GLRequestSuccess(GLResponse response);

    /**
     * @param responseCode the HTTP status, or 1 when the request threw
     */
    void GLRequestFailed(int responseCode, String errorMessage);
}
