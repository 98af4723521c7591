/*
 * Gson-mapped body of the audience response: the JSON keys tags, serviceurl and mapping fill the
 * three public fields, and mapping holds lists of tag strings by key.
 */
package io.garleren.sdk.audience;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GLUserTags implements Serializable{

    @SerializedName("tags")
    @Expose
    public ArrayList<String> tags;

    @SerializedName("serviceurl")
    @Expose
    public String serviceurl;

    @SerializedName("mapping")
    @Expose
    public HashMap<String,ArrayList<String>> mapping;

    public String getServiceUrl() {return serviceurl;}
}
