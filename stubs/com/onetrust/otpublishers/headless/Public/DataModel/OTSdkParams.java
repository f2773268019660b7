// Stand-in for the OneTrust SDK: extra startSDK parameters.
package com.onetrust.otpublishers.headless.Public.DataModel;

/**
 * Carries only the create-profile value, unlike the OneTrust builder, which also takes country and
 * region codes.
 */
public class OTSdkParams {
    private final String createProfile;

    private OTSdkParams(String createProfile) {
        this.createProfile = createProfile;
    }

    public String getCreateProfile() {
        return createProfile;
    }

    public static class SdkParamsBuilder {
        private String createProfile;

        private SdkParamsBuilder() {
        }

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder shouldCreateProfile(String createProfile) {
            this.createProfile = createProfile;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(createProfile);
        }
    }
}
