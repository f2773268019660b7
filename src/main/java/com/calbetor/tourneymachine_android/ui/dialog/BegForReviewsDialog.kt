/*
 * Runs a two-step review prompt inside a non-cancelable MaterialDialog built around an inflated
 * layout. The first question's buttons slide the main layout out to the left and slide in either
 * the positive or the negative follow-up layout. Every follow-up button ends the flow through
 * workflowCompleted, which notifies the optional listener and closes the dialog. The positive
 * follow-up's accept button first tries to open the store listing. Back closes silently on the
 * first question but counts as completion once a follow-up is showing.
 */
package com.calbetor.tourneymachine_android.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.databinding.DialogBegForReviewsBinding
import timber.log.Timber

class BegForReviewsDialog : DialogFragment() {

    companion object {
        const val TAG = "BegForReviewsDialog"
    }

    interface OnRateCompletedListener {
        fun onRateCompleted()
    }

    /**
     * Optional callback, told when the flow finishes through a follow-up button or through back
     * while a follow-up shows; back on the first question closes without calling it.
     */
    private var listener: OnRateCompletedListener? = null
    fun setOnRateCompletedListener(listener: OnRateCompletedListener?) {
        this.listener = listener
    }

    private lateinit var binding: DialogBegForReviewsBinding
    private var dialogView: View? = null

    @SuppressLint("CheckResult")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogBegForReviewsBinding.inflate(layoutInflater)
        dialogView = binding.root
        
        // cancelable(false) keeps outside touches and default back handling from closing the
        // dialog, so it closes only through the key listener below and workflowCompleted.
        val dialog = MaterialDialog(requireActivity())
            .customView(view = dialogView)
            .noAutoDismiss()
            .cancelable(false)
            .title(R.string.reviews_title)

        // The handler returns true for every key, so the dialog's own key handling never runs;
        // back is resolved here depending on which stage is visible.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (showingSecondQuestion()) workflowCompleted() else dismiss()
            }
            true
        }

        // The content comes from onCreateDialog rather than onCreateView, so onViewCreated is
        // called by hand here to attach the button listeners.
        dialogView?.let { onViewCreated(it, savedInstanceState) }
        
        return dialog
    }

    /**
     * Reports the dialog's content as the fragment's view, the same view handed to onViewCreated.
     */
    override fun getView(): View? {
        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtonClickListeners()
    }

    private fun setupButtonClickListeners() {
        binding.bfrPositiveButton.setOnClickListener { view ->
            showPositiveAnswerViews()
        }

        binding.bfrNegativeButton.setOnClickListener { view ->
            showNegativeAnswerViews()
        }

        binding.bfrNegativeAnswerPositiveButton.setOnClickListener { view ->
            workflowCompleted()
        }

        binding.bfrNegativeAnswerNegativeButton.setOnClickListener { view ->
            workflowCompleted()
        }

        binding.bfrPositiveAnswerPositiveButton.setOnClickListener { view ->
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calbetor.tourneymachine_android"))
                requireActivity().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.tag(TAG).e(e, "launchRateApp")
            }
            workflowCompleted()
        }

        binding.bfrPositiveAnswerNegativeButton.setOnClickListener { view ->
            workflowCompleted()
        }
    }

    private fun showPositiveAnswerViews() {
        // Once the slide-out has ended and the main layout is GONE, further taps on the
        // first-question buttons do nothing.
        if (binding.bfrMainLayout.visibility == GONE) return

        hideMainLayoutAnimated()

        val animRight = AnimationUtils.loadAnimation(activity, R.anim.show_from_right)
        binding.bfrPositiveAnswerLayout.visibility = VISIBLE
        binding.bfrPositiveAnswerLayout.startAnimation(animRight)
    }

    private fun showNegativeAnswerViews() {
        if (binding.bfrMainLayout.visibility == GONE) return

        hideMainLayoutAnimated()

        val animRight = AnimationUtils.loadAnimation(activity, R.anim.show_from_right)
        binding.bfrNegativeAnswerLayout.visibility = VISIBLE
        binding.bfrNegativeAnswerLayout.startAnimation(animRight)
    }

    /**
     * The main layout is set GONE only when the slide-to-left animation ends, and only if the
     * fragment is still added at that moment.
     */
    private fun hideMainLayoutAnimated() {
        val animLeft = AnimationUtils.loadAnimation(activity, R.anim.hide_to_left)
        binding.bfrMainLayout.startAnimation(animLeft)
        animLeft.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The fragment may have been detached while the animation ran
                if (isAdded) {
                    binding.bfrMainLayout.visibility = GONE
                }
            }
        })
    }

    /**
     * The listener runs before dismissal, while the dialog is still open; closing goes through the
     * fragment's Dialog rather than the fragment's own dismiss().
     */
    private fun workflowCompleted() {
        listener?.onRateCompleted()
        dialog?.dismiss()
    }

    /**
     * True as soon as either follow-up layout is made VISIBLE, which happens at the start of its
     * slide-in, not at its end.
     */
    private fun showingSecondQuestion(): Boolean {
        return binding.bfrPositiveAnswerLayout.visibility == VISIBLE || 
               binding.bfrNegativeAnswerLayout.visibility == VISIBLE
    }
}
