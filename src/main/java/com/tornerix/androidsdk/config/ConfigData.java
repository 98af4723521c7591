package com.tornerix.androidsdk.config;

/**
 * The SDK's settings and service URLs, filled from the config JSON by ConfigParser.
 */
public class ConfigData {
    public boolean configPollingEnabled = false;
    public boolean consentActive = false;
    public String publisherUuid;
    public String siteName;
    public String eventUrl;
    public String pixelUrl;
    public String userDataUrl;
    public String optOutUrl;
    public String transactionUrl;
    public String consentSetUrl;
    public String consentGetUrl;
    public String removeUrl;
    public String portabilityUrl;
    public String primaryEndpoint;
    public String secondaryEndpoint;
    public String tertiaryEndpoint;
}
