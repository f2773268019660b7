/*
 * Adapts the OneTrust event listener so that only a confirmation of choices in the preference
 * center reaches the app, through the onConsentChanged callback. Every other banner,
 * preference-center and vendor-list event is received and ignored.
 */
package com.calbetor.tourneymachine_android.util.oneTrust

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * @param onConsentChanged Used to tell the rest of the app that the consent
 *                         state has changed and perform any actions that need to be taken
 */
class OneTrustConsentListener(
    val onConsentChanged: () -> Unit
) : OTEventListener() {
    override fun onShowBanner(otUIDisplayReason: OTUIDisplayReason?) {
    }

    override fun onHideBanner() {
    }

    override fun onBannerClickedAcceptAll() {
    }

    override fun onBannerClickedRejectAll() {
    }

    override fun onShowPreferenceCenter(otUIDisplayReason: OTUIDisplayReason?) {
    }

    override fun onHidePreferenceCenter() {
    }

    override fun onPreferenceCenterAcceptAll() {
    }

    override fun onPreferenceCenterRejectAll() {
    }

    /**
     * This fires once for each confirm event. Accept-all and reject-all from the banner or the
     * preference center do not call it.
     */
    override fun onPreferenceCenterConfirmChoices() {
        onConsentChanged()
    }

    /**
     * Toggling a single category is ignored; only the final confirm is reported.
     */
    override fun onPreferenceCenterPurposeConsentChanged(category: String?, consent: Int) {
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(cat: String?, consent: Int) {
    }

    override fun onShowVendorList() {
    }

    override fun onHideVendorList() {
    }

    /**
     * Confirming in the vendor list also leaves the callback uncalled.
     */
    override fun onVendorConfirmChoices() {
    }

    override fun onVendorListVendorConsentChanged(vendor: String?, consent: Int) {
    }

    override fun onVendorListVendorLegitimateInterestChanged(vendor: String?, consent: Int) {
    }

    override fun allSDKViewsDismissed(uiType: String?) {
    }
}
