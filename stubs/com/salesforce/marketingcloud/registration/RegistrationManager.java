// Stand-in for Salesforce Marketing Cloud: this device's registration and contact attributes.
package com.salesforce.marketingcloud.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RegistrationManager {
    private final String deviceId = UUID.randomUUID().toString();
    private final Map<String, String> attributes;

    /** Made by SFMCSdk; the map is the one its Identity writes. */
    public RegistrationManager(Map<String, String> sharedAttributes) {
        this.attributes = sharedAttributes;
    }

    /** Made once per process (the real one lasts for the install). */
    public String getDeviceId() {
        return deviceId;
    }

    /** A copy of the profile attributes set so far. */
    public Map<String, String> getAttributes() {
        synchronized (attributes) {
            return new HashMap<>(attributes);
        }
    }
}
