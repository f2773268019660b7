/*
 * A LinearLayout that exposes two TextViews, which a generated binder assigns by id. The inflated
 * row must contain both ids.
 */
package com.calbetor.tourneymachine_android.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.calbetor.tourneymachine_android.R

/**
 * Root view of view_rosterrow. The fields are set by RosterRowView_ViewBinding.
 */
class RosterRowView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Both fields are lateinit, so reading either one before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.playerTextView)
    lateinit var playerTextView: TextView

    @BindView(R.id.jerseyNumberTextView)
    lateinit var jerseyNumberTextView: TextView
}
