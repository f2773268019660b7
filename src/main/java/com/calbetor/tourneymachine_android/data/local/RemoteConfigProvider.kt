/*
 * Declares the remote-configured values the app reads: per-environment OneTrust flags, the terms
 * link, sponsor fields and a marketing JSON string.
 */
package com.calbetor.tourneymachine_android.data.local

interface RemoteConfigProvider {
  fun initialize()
  fun isOneTrustEnabledForDevelopment(): Boolean
  fun isOneTrustEnabledForProduction(): Boolean
  fun getTermsAndConditionLink(): String
  fun sponsorName(): String
  fun sponsorUrl(): String
  fun sponsorIconUrl(): String
  fun sponsorPushText(): String
  fun marketingJson(): String
}
