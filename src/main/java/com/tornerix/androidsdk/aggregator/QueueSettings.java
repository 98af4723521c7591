package com.tornerix.androidsdk.aggregator;

/**
 * Shared size limit of the request queue, set from the config's android_request_queue_size_kb.
 */
public class QueueSettings {
    private static QueueSettings instance;

    private int requestQueueSizeKb = 512;

    public static synchronized QueueSettings getInstance() {
        if (instance == null) {
            instance = new QueueSettings();
        }
        return instance;
    }

    public int getRequestQueueSizeKb() {
        return requestQueueSizeKb;
    }

    public void setRequestQueueSizeKb(int requestQueueSizeKb) {
        this.requestQueueSizeKb = requestQueueSizeKb;
    }
}
