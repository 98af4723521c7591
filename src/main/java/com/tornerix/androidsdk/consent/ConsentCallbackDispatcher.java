/*
 * Routes the outcome of a consent request to the KruxConsentCallback handler that matches its
 * ConsentRequestType: dispatchError passes an error string and dispatchResponse passes a response
 * string, each to one of four handler methods.
 */
package com.tornerix.androidsdk.consent;

import com.tornerix.androidsdk.aggregator.KruxConsentCallback;

public class ConsentCallbackDispatcher {
    private static final String LOG_TAG = "a";

    public static void dispatchError(KruxConsentCallback kruxConsentCallback,
                                     ConsentRequestType requestType, String error) {

        // A null callback or a null type drops the result silently, so no handler runs.
        if (kruxConsentCallback == null || requestType == null) {
            return;
        }

        // Each listed type calls exactly one error handler; a value outside these four cases calls
        // nothing.
        switch (requestType) {
            case CONSENT_SET:
                kruxConsentCallback.handleConsentSetError(error);
                break;
            case CONSENT_GET:
                kruxConsentCallback.handleConsentGetError(error);
                break;
            case CONSUMER_REMOVE:
                kruxConsentCallback.handleConsumerRemoveError(error);
                break;
            case CONSUMER_PORTABILITY:
                kruxConsentCallback.handleConsumerPortabilityError(error);
                break;
        }
    }

    public static void dispatchResponse(KruxConsentCallback kruxConsentCallback,
                                        ConsentRequestType requestType, String response) {

        if (kruxConsentCallback == null || requestType == null) {
            return;
        }

        // This mirrors the error switch, so a new request type needs a case in both methods.
        switch (requestType) {
            case CONSENT_SET:
                kruxConsentCallback.handleConsentSetResponse(response);
                break;
            case CONSENT_GET:
                kruxConsentCallback.handleConsentGetResponse(response);
                break;
            case CONSUMER_REMOVE:
                kruxConsentCallback.handleConsumerRemoveResponse(response);
                break;
            case CONSUMER_PORTABILITY:
                kruxConsentCallback.handleConsumerPortabilityResponse(response);
                break;
        }

    }
}
