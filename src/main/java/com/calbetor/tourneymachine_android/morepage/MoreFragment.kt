/*
 * Builds the tournament "More" tab, a column of rows whose taps open an outside web page with a
 * view intent, push another fragment onto the stack, or start the subscription purchase screen.
 * Setup runs in two phases: onViewCreated wires click listeners, the version label and the
 * OneTrust SDK instance, and onTournamentLoaded fills the rows that depend on the current
 * tournament, remote config and the purchase state. The SDK instance kept in a field is shared by
 * the privacy row's label logic, the preference center tap and the consent listener. A long press
 * on the version label opens a dialog that leads to the developer mode screen when the typed text
 * matches a constant.
 */
package com.calbetor.tourneymachine_android.morepage

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.onetrust.otpublishers.headless.Public.DataModel.OTGeolocationModel
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.RemoteConfigManager
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.databinding.FragmentMoreBinding
import com.calbetor.tourneymachine_android.morepage.generalnotifications.GeneralNotificationsFragment
import com.calbetor.tourneymachine_android.pitchcountreport.PitchCountFragment
import com.calbetor.tourneymachine_android.subscriptions.SubscriptionPurchaseActivity
import com.calbetor.tourneymachine_android.ui.UserMessages
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import com.calbetor.tourneymachine_android.util.CountryUtils
import com.calbetor.tourneymachine_android.util.Settings
import com.calbetor.tourneymachine_android.util.TmmPreferences
import com.calbetor.tourneymachine_android.util.getAppInformation
import com.calbetor.tourneymachine_android.util.gone
import com.calbetor.tourneymachine_android.util.privacy.OTHelper
import com.calbetor.tourneymachine_android.util.privacy.OneTrustConsentListener
import com.calbetor.tourneymachine_android.util.setVisible
import com.calbetor.tourneymachine_android.util.visible
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Relies on SETTabFragment for currentTournament and for the onTournamentLoaded callback that
 * drives the tournament-dependent rows.
 */
class MoreFragment : SETTabFragment() {

    companion object {
        private const val TOURNAMENT_DIRECTOR_URL =
            "https://admin.app.example/public/mobile/Login.aspx"
        private const val AD_CHOICES_URL =
            "https://www.legal.example/privacy/cookies#accordionheader3"
        private const val PRIVACY_POLICY_URL = "https://www.legal.example/privacy"
        private const val PRIVACY_CHOICES_URL = "https://www.legal.example/privacy/notrtoo"
        private const val CA_NOTICE_URL = "https://www.legal.example/privacy/california-consumer-privacy-act"
        private const val DEV_MODE_PW = "PASSWORD"
        private const val CONSENT_DELAY = 4000L    // 4 seconds delay
        /**
         * This tag and ON_RESUME are passed to showOTConsentValue only so the debug log shows
         * which path triggered it.
         */
        private const val CONSENT_LISTENER = "ConsentListener"
        private const val ON_RESUME = "onResume"
        private const val PRIVACY_TAG = "Privacy"

        @JvmStatic
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }

    private val remoteConfigManager by inject<RemoteConfigManager>()
    /**
     * Assigned in onCreateView. Any method here that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMoreBinding
    /**
     * Stays null until initializeOT runs with an attached context. Both handleOtPreferenceButtons
     * and showPrivacyChoices fall back quietly when it is null.
     */
    private var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before any tournament is loaded, so they read remote config and
        // purchase state at tap time, not at setup.
        setupClickListeners()
        setAppVersion()
        initializeOT()
    }

    /**
     * May run once per tournament delivery. loadDocuments clears its list first, so repeated calls
     * do not duplicate document rows.
     */
    override fun onTournamentLoaded(tournament: Tournament) {
        super.onTournamentLoaded(tournament)
        loadDocuments()
        definePitchCountVisibility()
        bindTextRows()
        defineAdChoiceVisibility()
        showOTConsentValue(ON_RESUME)
    }

    override fun getScreenName(): String {
        return "Tournament More"
    }

    private fun setupClickListeners() =
        with(binding) {
            preferencesManageTournament.tvMoreRow.setOnClickListener {
                openLink(TOURNAMENT_DIRECTOR_URL)
            }

            preferencesReportsItem.setOnClickListener {
                addFragmentToStack(PitchCountFragment.newInstance())
            }

            preferencesGeneralNotif.tvMoreRow.setOnClickListener {
                addFragmentToStack(GeneralNotificationsFragment.newInstance())
            }

            preferenceAdChoices.tvMoreRow.setOnClickListener {
                openLink(AD_CHOICES_URL)
            }

            preferencesPrivacy.tvMoreRow.setOnClickListener {
                openLink(PRIVACY_POLICY_URL)
            }

            preferencesOT.tvMoreRow.setOnClickListener {
                // The OneTrust flag is read on each tap. It chooses between the SDK's preference
                // center and the privacy choices web page.
                remoteConfigManager?.let {
                    showPrivacyChoices(it.isOneTrustEnabled)
                }
            }

            preferencesCANotice.tvMoreRow.setOnClickListener {
                openLink(CA_NOTICE_URL)
            }

            preferencesTerms.tvMoreRow.setOnClickListener {
                // The terms link is fetched from remote config on every tap, so a config change
                // takes effect without rebuilding the view.
                openLink(remoteConfigManager.termsAndConditionLink())
            }

            preferencesRemoveAds.tvMoreRow.setOnClickListener {
                // Once a subscription is purchased, the tap does nothing. bindTextRows greys out
                // the same row to match.
                if (!TmmPreferences.subscriptionPurchased()) {
                    startActivity(Intent(context, SubscriptionPurchaseActivity::class.java))
                }
            }
        }

    private fun setAppVersion() {
        val appVersionInfo = getAppInformation(requireContext())
        // Fills the version format string with the version name and the version code, the code
        // turned into text first.
        binding.preferencesAppVersion.text = getString(
            R.string.preferences_app_version,
            appVersionInfo.versionName,
            appVersionInfo.versionCode.toString()
        )
        setupAppVersionClickListener()
    }

    private fun initializeOT() {
        // If the fragment is detached, context is null and the SDK field stays null.
        context?.let { ctx ->
            otPublishersHeadlessSDK = OTPublishersHeadlessSDK(ctx)

            // Each consent event from the SDK calls showOTConsentValue, which hides the consent
            // label.
            otPublishersHeadlessSDK?.addEventListener(OneTrustConsentListener {
                showOTConsentValue(CONSENT_LISTENER)
            })
        }
    }

    private fun setupAppVersionClickListener() {
        binding.preferencesAppVersion.setOnLongClickListener {
            showDeveloperModeDialog()
            // Returning false leaves the long press unconsumed, so the view may still treat the
            // release as an ordinary click.
            return@setOnLongClickListener false
        }
    }

    private fun showDeveloperModeDialog() {
        MaterialDialog(requireContext())
            .title(R.string.preferences_dev_mode)
            .input(
                hintRes = R.string.preferences_dev_mode_enter_pw,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                maxLength = 8
            )
            .apply {
                // The dialog's input field is masked as a password and limited to 8 characters by
                // the input setup above.
                positiveButton(R.string.preferences_dev_mode_log_in) { dialog ->
                    val inputField = dialog.getInputField()
                    val pw = inputField.text

                    // The comparison is exact and case-sensitive. Any other text shows an error
                    // snackbar-style message anchored to the version label.
                    if (pw.toString() == DEV_MODE_PW) {
                        addFragmentToStack(DeveloperModeFragment.newInstance())
                    } else {
                        val error = getString(R.string.preferences_dev_mode_wrong_pw)
                        UserMessages.showError(error, binding.preferencesAppVersion)
                    }
                }
                show()
                // Called after show, so a tap outside the dialog dismisses it without running the
                // positive action.
                cancelOnTouchOutside(true)
            }
    }

    private fun loadDocuments() =
        with(binding) {
            // Clears the rows from an earlier load before rebuilding.
            preferencesDocumentsList.removeAllViews()
            val inflater = LayoutInflater.from(activity)
            // Adds one row per document, in list order. Each row opens that document's url through
            // openLink.
            for (item in currentTournament.documents) {
                // With attachToRoot set to false, inflate returns the row itself, which addView
                // attaches below.
                val itemView = inflater.inflate(
                    R.layout.view_more_item,
                    preferencesDocumentsList,
                    false
                ) as ViewGroup

                (itemView.findViewById<View>(R.id.tvMoreRow) as TextView).text = item.name
                itemView.setOnClickListener {
                    openLink(item.url)
                }

                preferencesDocumentsList.addView(itemView)
            }
            // With 0 documents, the whole documents section, header included, becomes GONE.
            preferencesDocuments.visibility =
                if (currentTournament.documents.size == 0) View.GONE else View.VISIBLE
        }

    private fun definePitchCountVisibility() {
        binding.preferencesReports.visibility =
            if (currentTournament.showPitchCountReport) View.VISIBLE else View.GONE
    }

    private fun bindTextRows() =
        with(binding) {
            // These are color resource IDs, not color values. They are resolved through
            // resources.getColor below.
            val normalTextColor = R.color.font_gray_color
            val disabledTextColor = R.color.font_gray3_color

            preferencesManageTournament.tvMoreRow.text =
                getString(R.string.preferences_manage_tournament)
            preferencesGeneralNotif.tvMoreRow.text =
                getString(R.string.preferences_general_notif)
            preferenceAdChoices.tvMoreRow.text =
                getString(R.string.preferences_ad_choices)
            preferencesPrivacy.tvMoreRow.text =
                getString(R.string.preferences_privacy)
            preferencesCANotice.tvMoreRow.text =
                getString(R.string.preferences_ca_notice)
            preferencesTerms.tvMoreRow.text =
                getString(R.string.preferences_terms)

            handleOtPreferenceButtons()

            val textColorID: Int =
                if (TmmPreferences.subscriptionPurchased()) disabledTextColor
                else normalTextColor
            preferencesRemoveAds.tvMoreRow.run {
                text = getString(R.string.preferences_remove_ads)
                setTextColor(resources.getColor(textColorID))
            }
        }

    /**
     * When OneTrust is enabled, the row reads "Your Privacy Choices" for users in the
     * United States and "Cookie Notice" elsewhere.
     */
    private fun handleOtPreferenceButtons() {
        // The default label is set first, so it stays when the SDK is null or OneTrust is
        // disabled.
        val preferenceOtString = getString(R.string.preferences_your_privacy_choices)
        binding.preferencesOT.tvMoreRow.text = preferenceOtString

        val otSdk = otPublishersHeadlessSDK
        val rcManager = remoteConfigManager
        if (otSdk != null) {
            // The location comes from the SDK's last data download and may be null, in which case
            // a null country goes to CountryUtils.
            val geolocation: OTGeolocationModel? = otSdk.lastDataDownloadedLocation

            // If OT is Enabled ...
            if (rcManager.isOneTrustEnabled) {
                if (CountryUtils.isUnitedStates(geolocation?.country)) {
                    binding.preferencesOT.tvMoreRow.text = preferenceOtString
                } else {
                    binding.preferencesOT.tvMoreRow.text = getString(R.string.preferences_cookie_notice)
                }
            }
        }
        // The switch icon shows only when the final label is "Your Privacy Choices". For example,
        // with OneTrust enabled and a non-US country, the label becomes Cookie Notice and the icon
        // is hidden.
        binding.preferencesOT.ivOnOffSwitch.setVisible(
            binding.preferencesOT.tvMoreRow.text.equals(
                preferenceOtString
            )
        )
    }
    private fun defineAdChoiceVisibility() {
        // The AdChoices row shows only when remote config enables OneTrust, and is hidden
        // otherwise.
        binding.preferenceAdChoices.llMoreItem.setVisible(
            remoteConfigManager?.isOneTrustEnabled ?: false
        )
    }

    /**
     * Hides the consent value shown by [updateConsentValue].
     */
    private fun showOTConsentValue(from: String) {
        // The from argument is used only in this log line. It does not change behaviour.
        Timber.tag(PRIVACY_TAG).d("Will update consent value from $from")
        val textView = binding.preferencesOTConsent
        textView.gone()
    }

    /**
     * Must be called from a coroutine. It suspends for CONSENT_DELAY, 4000 ms, and then shows the
     * consent label.
     */
    private suspend fun updateConsentValueAfterDelay() {
        delay(CONSENT_DELAY)
        updateConsentValue()
    }

    /**
     * Reads the CCPA privacy string from OTHelper, formats it into the consent label, makes the
     * label visible, and logs it together with the GPP string.
     */
    internal fun updateConsentValue() {
        val ccpaStr = OTHelper.otPrivacyString()
        binding.preferencesOTConsent.text = getString(R.string.preferences_ot_consent_string, ccpaStr)
        binding.preferencesOTConsent.visible()
        logPrivacyStrings(ccpaStr)
    }

    /**
     * If the fragment has no activity, nothing happens. The same holds with OneTrust enabled but a
     * null SDK.
     */
    private fun showPrivacyChoices(otEnabled: Boolean) {
        activity?.let {
            if (otEnabled) {
                otPublishersHeadlessSDK?.showPreferenceCenterUI(it)
            } else {
                openLink(PRIVACY_CHOICES_URL)
            }
        }
    }

    private fun logPrivacyStrings(ccpaStr: String) {
        // Reads the IAB GPP header string from the OS shared preferences. The default is an empty
        // string when the key is absent.
        val osSharedPrefs = Settings.getOsSharedPreferencesLocation()
        val gppString = osSharedPrefs.getString("IABGPP_HDR_GppString", "")

        val privacyTag = "Privacy"
        Timber.tag(privacyTag).d("CCPA string: $ccpaStr")
        Timber.tag(privacyTag).d("GPP string: $gppString")
    }

    /**
     * Only ActivityNotFoundException is caught, which happens when no installed app handles the
     * view intent. The error message embeds the link and is anchored to the manage tournament row.
     */
    private fun openLink(link: String) =
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val error = String.format(getString(R.string.link_loading_error), link)
            UserMessages.showError(error, binding.preferencesManageTournament.tvMoreRow)
        }

}
