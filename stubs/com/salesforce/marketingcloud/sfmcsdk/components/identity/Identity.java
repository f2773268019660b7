// Stand-in for Salesforce Marketing Cloud: the contact's profile, kept in memory.
package com.salesforce.marketingcloud.sfmcsdk.components.identity;

import java.util.Map;

public class Identity {
    private final Map<String, String> attributes;

    /** Made by SFMCSdk; the map is the one its RegistrationManager reads. */
    public Identity(Map<String, String> sharedAttributes) {
        this.attributes = sharedAttributes;
    }

    public void setProfileAttribute(String key, String value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    public void setProfileAttributes(Map<String, String> values) {
        synchronized (attributes) {
            attributes.putAll(values);
        }
    }
}
