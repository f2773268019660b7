/*
 * Holds one sponsor entry that Gson fills from the JSON keys Name, IconUrl, Url and PushText.
 */
package com.calbetor.tourneymachine_android.data.model;

import com.google.gson.annotations.SerializedName;

public class Sponsor {
    @SerializedName("Name")
    public String name;
    @SerializedName("IconUrl")
    public String iconUrl;
    @SerializedName("Url")
    public String url;
    @SerializedName("PushText")
    public String pushText;
}
