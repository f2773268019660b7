// Stand-in for the OneTrust SDK: the location the consent data was downloaded for.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTGeolocationModel {
    public String country;
    public String state;

    public OTGeolocationModel(String country, String state) {
        this.country = country;
        this.state = state;
    }

    @Override
    public String toString() {
        return "OTGeolocationModel{country=" + country + ", state=" + state + "}";
    }
}
