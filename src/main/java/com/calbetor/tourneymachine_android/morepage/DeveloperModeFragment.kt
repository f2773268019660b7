/*
 * Shows the push token and device id from the marketing SDK, each with a tap-to-copy action.
 * onCreateView must assign the binding before onViewCreated asks the SDK for those values, because
 * the SDK callback writes into the bound views.
 */
package com.calbetor.tourneymachine_android.morepage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.afollestad.materialdialogs.MaterialDialog
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.databinding.FragmentDeveloperModeBinding
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment

class DeveloperModeFragment: SETTabFragment() {
    /**
     * This is assigned in onCreateView and then read inside the SDK callback. Reading it before
     * inflation throws.
     */
    private lateinit var binding: FragmentDeveloperModeBinding

    companion object {
        fun newInstance() = DeveloperModeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeveloperModeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The values are filled in from inside the requestSdk callback. Until that callback runs,
        // the text views keep their layout defaults.
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                binding.apply {
                    tvPNToken.text = it.pushMessageManager.pushToken
                    tvDeviceId.text = it.registrationManager.deviceId
                    // The click handlers read each view's text at click time, so they copy
                    // whatever the view currently shows.
                    tvCopyToken.setOnClickListener {
                        copyToClipboard(tvPNToken.text.toString())
                    }
                    tvCopyDeviceId.setOnClickListener {
                        copyToClipboard(tvDeviceId.text.toString())
                    }
                }
            }
        }
    }

    /**
     * The text is put on the primary clip as plain text, which replaces whatever was on the
     * clipboard before.
     */
    private fun copyToClipboard(copiedText: String) {
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", copiedText)
        clipboard.setPrimaryClip(clip)

        // Only show the copied-text dialog on API 32 and lower
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            showTextCopiedDialog(copiedText)
        }
    }

    private fun showTextCopiedDialog(copiedText: String) {
        // The dialog's title comes from a string resource, and its message is the exact text that
        // was copied.
        val dialog = MaterialDialog(requireContext())
            .title(R.string.dev_mode_text_copied)
            .message(text = copiedText)
        dialog.positiveButton()
        dialog.show()
        // This is set after show(), and it lets a tap outside the dialog dismiss it.
        dialog.cancelOnTouchOutside(true)
    }
}
