/*
 * Shows one on/off switch per marketing preference that the view model publishes, plus a banner
 * that appears when the system has notifications turned off for the app. Each time the preference
 * list changes, the switches are rebuilt and setupViews then matches the banner and the switches'
 * enabled state to the current system setting. The settings button opens the system notification
 * page through an activity-result launcher, and returning from that page runs setupViews again so
 * the screen reflects any change made there.
 */
package com.calbetor.tourneymachine_android.morepage.generalnotifications

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.children
import com.calbetor.tourneymachine_android.databinding.FragmentGeneralNotificationsBinding
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import com.calbetor.tourneymachine_android.ui.customview.SwitchWithSubtitle
import com.calbetor.tourneymachine_android.util.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralNotificationsFragment : SETTabFragment() {

    private lateinit var binding: FragmentGeneralNotificationsBinding
    private val viewModel by viewModel<GeneralNotificationsViewModel>()
    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires before
     * the fragment starts; the callback ignores the result and only rechecks the system setting.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setupViews()
        }

    override val prefersMainToolbar = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGeneralNotificationsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackButton(binding.toolbar)
        bindViewModel()
    }

    private fun bindViewModel() {
        viewModel.marketingPreferences.observe(viewLifecycleOwner) { prefAttrs ->
            with(binding.llPrefToggles) {
                // Clearing first keeps one switch per attribute when the list is emitted again,
                // rather than appending duplicates.
                removeAllViews()
                prefAttrs.forEach { attr ->
                    addView(
                        SwitchWithSubtitle.createToggleItem(
                            context = context,
                            title = attr.title,
                            subtitle = attr.subTitle,
                            isOn = attr.value == "True",
                            clickListener = toggleHandlerForPreference(attr.sfmcCustomAttribute)
                        )
                    )
                }
            }
            // Runs after the switches are added, because setupViews only reaches children already
            // in the layout.
            setupViews()
        }
    }

    private fun setupViews() {
        val areNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        binding.llNotifDisabled.setVisible(!areNotificationsEnabled)

        with(binding.llPrefToggles) {
            children.forEach { child ->
                val toggleView = child as SwitchWithSubtitle
                toggleView.swToggle.isEnabled = areNotificationsEnabled
            }
        }

        binding.btnOpenSettings.setOnClickListener { openAppNotificationSettings(requireContext()) }
    }

    /**
     * Each switch gets its own listener that captures its attribute key, possibly null, and passes
     * it with the new state to the view model.
     */
    private fun toggleHandlerForPreference(sfmcAttr: String?) = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.processToggleChange(sfmcAttr, isChecked)
    }

    private fun openAppNotificationSettings(context: Context) {
        val intent = Intent()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
            else -> {
                // Older releases read the package and uid from these legacy extras
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
        }
        resultLauncher.launch(intent)
    }

    companion object {
        fun newInstance() = GeneralNotificationsFragment()
    }
}
