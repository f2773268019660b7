/*
 * Holds one complex record that Gson fills from JSON, each field taking the value under the key in
 * its SerializedName annotation; keys absent from the JSON leave the Java default.
 */
package com.calbetor.tourneymachine_android.data.model;

import com.google.gson.annotations.SerializedName;

public class ComplexData {
    @SerializedName("Name")
    public String name;
    @SerializedName("Address")
    public String address;
    @SerializedName("City")
    public String city;
    @SerializedName("State")
    public String state;
    @SerializedName("Zip")
    public String zip;
    @SerializedName("Lat")
    public double latitude;
    @SerializedName("Long")
    public double longitude;
    @SerializedName("IDFacilities")
    public String[] facilities;
    @SerializedName("Notes")
    public String notes;
}
