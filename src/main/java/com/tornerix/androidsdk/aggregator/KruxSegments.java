package com.tornerix.androidsdk.aggregator;

/**
 * Receives the user's segments as one comma separated string.
 */
public interface KruxSegments {
    void getSegments(String segments);
}
