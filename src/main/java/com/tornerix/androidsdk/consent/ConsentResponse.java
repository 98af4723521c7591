/*
 * Holds the fields of one parsed consent reply, filled by ConsentResponseParser; fields the reply
 * lacks stay null or zero, and settings and errors start as empty maps.
 */
package com.tornerix.androidsdk.consent;

import java.util.HashMap;
import java.util.Map;

public class ConsentResponse {
    public final static String LOG_TAG = "b";

    public Integer status;
    public String code;
    public long timestamp;
    public String requestId;
    public String processingRecord;
    public String source;
    public Map<String, Integer> settings = new HashMap<>();
    public Map<String, String> errors = new HashMap<>();
    public Integer dataCollection;
    public String dataType;
    public String idType;
    public String idValue;
    public String bucket;
}
