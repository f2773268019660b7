/*
 * Narrows the OneTrust headless SDK's event listener to one callback. Of all the overridden
 * events, only the preference center's confirm-choices event runs the supplied lambda, and every
 * other override has an empty body.
 */
package com.calbetor.tourneymachine_android.util.privacy

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * The lambda takes no arguments, so whatever it runs must read the new consent state itself, for
 * example through OTHelper.
 */
class OneTrustConsentListener(
    val onConsentChanged: () -> Unit
) : OTEventListener() {

    override fun onHideBanner() {
        /* N/A */
    }

    override fun onBannerClickedRejectAll() {
        /* N/A */
    }

    override fun onBannerClickedAcceptAll() {
        /* N/A */
    }

    override fun allSDKViewsDismissed(p0: String?) {
        /* N/A */
    }

    override fun onHidePreferenceCenter() {
        /* N/A */
    }

    override fun onHideVendorList() {
        /* N/A */
    }

    override fun onPreferenceCenterRejectAll() {
        /* N/A */
    }

    override fun onPreferenceCenterAcceptAll() {
        /* N/A */
    }

    override fun onPreferenceCenterConfirmChoices() {
        // This is the only forwarded event. Banner Accept All or Reject All and single purpose or
        // vendor toggles never reach onConsentChanged.
        onConsentChanged()
    }

    override fun onPreferenceCenterPurposeConsentChanged(
        purposeId: String?,
        consent: Int
    ) {
        /* N/A */
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        purposeId: String?,
        legitimateInterest: Int
    ) {
        /* N/A */
    }

    override fun onShowBanner(reason: OTUIDisplayReason?) {
        /* N/A */
    }

    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
        /* N/A */
    }

    override fun onShowVendorList() {
        /* N/A */
    }

    /**
     * Confirming choices in the vendor list is also not forwarded, unlike the preference center's
     * confirm.
     */
    override fun onVendorConfirmChoices() {
        /* N/A */
    }

    override fun onVendorListVendorConsentChanged(
        vendorId: String?,
        consent: Int
    ) {
        /* N/A */
    }

    override fun onVendorListVendorLegitimateInterestChanged(
        vendorId: String?,
        legitimateInterest: Int
    ) {
        /* N/A */
    }
}
