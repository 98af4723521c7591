package com.tornerix.androidsdk.consent;

/**
 * The four consent calls; ConsentCallbackDispatcher routes each one to its own handler.
 */
public enum ConsentRequestType {
    CONSENT_SET,
    CONSENT_GET,
    CONSUMER_REMOVE,
    CONSUMER_PORTABILITY
}
