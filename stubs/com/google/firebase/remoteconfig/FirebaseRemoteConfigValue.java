// Stand-in for Firebase Remote Config: one config value and where it came from.
package com.google.firebase.remoteconfig;

/**
 * Firebase's interface also declares asDouble and asByteArray.
 */
public interface FirebaseRemoteConfigValue {
    /** @throws IllegalArgumentException when the value is not a boolean word. */
    boolean asBoolean();

    String asString();

    /** @throws IllegalArgumentException when the value is not a whole number. */
    long asLong();

    /** One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC, _DEFAULT or _REMOTE. */
    int getSource();
}
