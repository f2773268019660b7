/*
 * Wraps an inflated switch layout in a FrameLayout. Callers reach the switch through swToggle, and
 * createToggleItem builds a ready item by writing the title and subtitle straight into the private
 * binding.
 */
package com.calbetor.tourneymachine_android.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat

import com.calbetor.tourneymachine_android.databinding.ViewSwitchWithSubtitleBinding

/**
 * A switch with a title and a subtitle, inflated from view_switch_with_subtitle.
 */
class SwitchWithSubtitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflating with attachToParent set to true adds the layout to this frame during construction,
     * so the views exist before any setter runs.
     */
    private val binding = ViewSwitchWithSubtitleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is a getter, so every access reads the same switch from the binding; nothing is stored
     * separately.
     */
    val swToggle: SwitchCompat get() = binding.swToggle

    companion object {
        /**
         * The listener is set after the initial state, so it is not called for isOn.
         */
        fun createToggleItem(
            context: Context,
            title: String,
            subtitle: String,
            isOn: Boolean,
            clickListener: CompoundButton.OnCheckedChangeListener
        ): SwitchWithSubtitle = SwitchWithSubtitle(context).apply {
            binding.tvToggleTitle.text = title
            binding.tvToggleSubTitle.text = subtitle
            swToggle.isChecked = isOn
            swToggle.setOnCheckedChangeListener(clickListener)
        }
    }
}
