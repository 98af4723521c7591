/*
 * Builds a ConfigData from the SDK's JSON configuration: tuning flags come from params,
 * identifiers from publisher and site, and endpoint URLs from services. A key that is absent
 * leaves its ConfigData field at its initial value. Besides building the returned object, parse
 * writes the request queue size into the shared QueueSettings singleton. Any JSONException or
 * other exception makes parse return null.
 */
package com.tornerix.androidsdk.config;

import android.webkit.URLUtil;

import com.tornerix.androidsdk.aggregator.QueueSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    private static final String LOG_TAG = "a";

    // Creates Krux Config data model from the provided JSON object.
    // If there is any problem with JSON Parsing, it returns null.
    public static ConfigData parse(JSONObject jsonConfig)
    {
        ConfigData config = new ConfigData();

        try {

            JSONObject jsonService;

            if(jsonConfig.has("params") && jsonConfig.getJSONObject("params").has("android_request_queue_size_kb")){
                // first check to ensure 'android_request_queue_size_kb' exists

                try {
                    // The queue size goes into QueueSettings at once, before later keys are read,
                    // so it stays applied even if a later failure makes parse return null; a value
                    // getInt cannot read leaves the current size unchanged.
                    QueueSettings.getInstance().setRequestQueueSizeKb(
                            jsonConfig.getJSONObject("params").getInt("android_request_queue_size_kb")
                    );


                }catch (Exception e){
                    // The message is built but not logged.
                    new StringBuilder("Did not receive android_request_queue_size_kb. Using size(KB): ")
                            .append(QueueSettings.getInstance().getRequestQueueSizeKb());
                }

            }

            //read data from config, or let it be default value if value is not found
            if(jsonConfig.has("params") && jsonConfig.getJSONObject("params").has("enable_config_polling")) {
                // The value is turned into text and read with Boolean.valueOf, so only a
                // case-insensitive "true" gives true; for example a JSON 1 becomes "1" and sets
                // the flag to false.
                config.configPollingEnabled = Boolean.valueOf(jsonConfig.getJSONObject("params").get("enable_config_polling").toString());
            }

            if(jsonConfig.has("params") && jsonConfig.getJSONObject("params").has("consent_active")) {
                config.consentActive = Boolean.valueOf(jsonConfig.getJSONObject("params").get("consent_active").toString());
            }

            if (jsonConfig.has("publisher") && jsonConfig.getJSONObject("publisher").has("uuid")) {
                config.publisherUuid = jsonConfig.getJSONObject("publisher").getString("uuid");
            }

            if (jsonConfig.has("site") && jsonConfig.getJSONObject("site").has("name")) {
                config.siteName = jsonConfig.getJSONObject("site").getString("name");
            }

            if (jsonConfig.has("services")) {

                // getJSONObject throws when services is not an object, and that makes the whole
                // parse return null.
                jsonService = jsonConfig.getJSONObject("services");

                if (jsonService.has("event")) {
                    // Each endpoint that is present goes through ensureHttps; an absent key leaves
                    // its field untouched.
                    config.eventUrl = ensureHttps(jsonService.getString("event"));
                }

                if (jsonService.has("pixel")) {
                    config.pixelUrl = ensureHttps(jsonService.getString("pixel"));
                }

                if (jsonService.has("userdata")) {
                    config.userDataUrl = ensureHttps(jsonService.getString("userdata"));
                }

                if (jsonService.has("optout")) {
                    config.optOutUrl = ensureHttps(jsonService.getString("optout"));
                }

                if (jsonService.has("transaction")) {
                    config.transactionUrl = ensureHttps(jsonService.getString("transaction"));
                }
                if (jsonService.has("consent_set")) {
                    config.consentSetUrl = ensureHttps(jsonService.getString("consent_set"));
                }
                if (jsonService.has("consent_get")) {
                    config.consentGetUrl = ensureHttps(jsonService.getString("consent_get"));
                }
                if (jsonService.has("remove")) {
                    config.removeUrl = ensureHttps(jsonService.getString("remove"));
                }
                if (jsonService.has("portability")) {
                    config.portabilityUrl = ensureHttps(jsonService.getString("portability"));
                }
            }

        } catch (JSONException e) {
            new StringBuilder("Krux Config parse error").append(e.getMessage());
            // Fields already set are thrown away with the partial ConfigData, and the built
            // message is never logged.
            return null;
        } catch (Exception e) {
            new StringBuilder("Exception: ").append(e);
            return null;
        }

        return config;
    }

    // Prefixes "https:" to URLs that are neither http nor https.
    private static String ensureHttps(String url) {
        if (url == null) return null;

        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            return "https:" + url;
        } else {
            return url;
        }
    }
}
