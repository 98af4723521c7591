/*
 * Exposes four static consent and consumer requests, each passing its Bundle unchanged to the
 * matching static method inherited from KruxEventAggregator and adding no logic of its own.
 */
package com.tornerix.androidsdk.aggregator;

import android.os.Bundle;

public class SKKruxEventAggregator extends KruxEventAggregator {
    public static void setConsentRequest(Bundle data) {
        KruxEventAggregator.consentSetRequest(data);
    }
    public static void getConsentRequest(Bundle data) {
        KruxEventAggregator.consentGetRequest(data);
    }
    public static void removeConsumerRequest(Bundle data) {
        KruxEventAggregator.consumerRemoveRequest(data);
    }
    public static void portabilityConsumerRequest(Bundle data) {
        KruxEventAggregator.consumerPortabilityRequest(data);
    }
}
