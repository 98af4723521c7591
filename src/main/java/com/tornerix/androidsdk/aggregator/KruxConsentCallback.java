package com.tornerix.androidsdk.aggregator;

/**
 * Receives the answers to the consent calls, one response and one error handler per call.
 */
public interface KruxConsentCallback {
    void handleConsentSetResponse(String response);

    void handleConsentSetError(String error);

    void handleConsentGetResponse(String response);

    void handleConsentGetError(String error);

    void handleConsumerRemoveResponse(String response);

    void handleConsumerRemoveError(String error);

    void handleConsumerPortabilityResponse(String response);

    void handleConsumerPortabilityError(String error);
}
