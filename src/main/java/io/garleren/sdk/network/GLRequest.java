package io.garleren.sdk.network;

/**
 * One POST for GLPostReqAsync: the object sent as JSON, the URL, and the class the answer is read
 * into (null reads it as a map).
 */
public class GLRequest {
    public Object payloadObject;
    public String url;
    public Class expectedClass;

    public GLRequest(Object payloadObject, String url, Class expectedClass) {
        this.payloadObject = payloadObject;
        this.url = url;
        this.expectedClass = expectedClass;
    }
}
