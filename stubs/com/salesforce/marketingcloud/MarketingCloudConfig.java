// Stand-in for Salesforce Marketing Cloud: the push module's settings (kept, never sent anywhere).
package com.salesforce.marketingcloud;

import android.content.Context;

public final class MarketingCloudConfig {
    private final String applicationId;

    private MarketingCloudConfig(Builder builder) {
        // Only the application id is carried over: the access token is checked in build and then
        // dropped, while the library's config keeps both.
        this.applicationId = builder.applicationId;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "MarketingCloudConfig{app=" + applicationId + "}";
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;

        private Builder() {
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        /** @throws IllegalStateException without an application id or access token. */
        public MarketingCloudConfig build(Context context) {
            if (applicationId == null || applicationId.isEmpty()) {
                throw new IllegalStateException("applicationId is required");
            }
            if (accessToken == null || accessToken.isEmpty()) {
                throw new IllegalStateException("accessToken is required");
            }
            return new MarketingCloudConfig(this);
        }
    }
}
