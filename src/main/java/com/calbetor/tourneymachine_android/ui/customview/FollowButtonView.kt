/*
 * A follow toggle for one team in a tournament, drawn green with just an icon when followed and
 * red with a label when not. setup reads the starting state from the listener and installs a click
 * handler. Each click flips the state, redraws the view, and reports the change to the listener.
 * On a follow, if ads are allowed and the sponsor preference was unset when setup ran, it also
 * schedules a system-tray sponsor notification ten minutes later.
 */
package com.calbetor.tourneymachine_android.ui.customview

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.util.Notifications
import com.calbetor.tourneymachine_android.util.TmmPreferences

class FollowButtonView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    enum class Size { NORMAL, SMALL }

    @BindView(R.id.followTeamIcon)
    lateinit var icon: TextView

    @BindView(R.id.followTeamText)
    lateinit var text: TextView

    /**
     * Mirrors the drawn state. setup overwrites it from the listener and each click inverts it.
     */
    var following = false

    companion object {
        private const val SPONSOR_MESSAGE_CODE = 1002
        /**
         * Ten minutes in milliseconds: 1000 * 60 * 10 = 600,000.
         */
        private const val SPONSOR_PUSH_NOTIF_DELAY = (1000 * 60 * 10).toLong()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding is skipped in the layout editor preview, so icon and text stay uninitialised
        // there and any access to them would throw.
        if (!isInEditMode) {
            ButterKnife.bind(this, this)
        }
    }

    fun setup(tournamentId: String, teamId: String, size: Size, pushMessage: String, urlForPushMessage: String?, showAds: Boolean, listener: OnFollowStatusChangeListener) {

        following = listener.isTeamInFollowedList(tournamentId, teamId)
        setFollowingFlag(following)

        // Computed once when setup runs, so the sent-flag is read then rather than on each click.
        val canPushSponsorMessage = showAds && !TmmPreferences.sponsorPushNotificationSent() &&
                pushMessage.isNotEmpty()

        setOnClickListener {

            // The state is toggled first so that both the redraw and the listener call see the new
            // value.
            following = !following

            setFollowingFlag(following)

            if (following) {
                listener.onStartFollowingTeam(tournamentId, teamId)

                if (canPushSponsorMessage) {
                    // Shows the sponsor message in the system tray after a delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Opening the notification starts MainActivity with this tournament's id
                        // and a fromSponsor marker.
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("idTournament", tournamentId)
                        intent.putExtra("fromSponsor", true)

                        Notifications.putNotificationOnSystemTray(context,
                                context.getString(R.string.app_name_complete), pushMessage, intent, SPONSOR_MESSAGE_CODE)

                        // The sent-flag is written only when the delayed block runs, not when it
                        // is scheduled.
                        TmmPreferences.setSponsorPushNotificationSentFlag()
                    }, SPONSOR_PUSH_NOTIF_DELAY)
                }
            } else {
                listener.onStopFollowingTeam(tournamentId, teamId)
            }
        }

        // NORMAL gives 22 sp icon and 12 sp label; SMALL gives 18 sp and 8 sp.
        icon.textSize = if (size == Size.NORMAL) 22f else 18f
        text.textSize = if (size == Size.NORMAL) 12f else 8f
    }

    private fun setFollowingFlag(following: Boolean) {
        if (following) {
            text.visibility = GONE
            icon.setText(R.string.tm_font_si_team_following)
            setBackgroundResource(R.drawable.round_rectangle_green)
        } else {
            text.visibility = VISIBLE
            icon.setText(R.string.tm_font_si_team_follow)
            setBackgroundResource(R.drawable.round_rectangle_red)
        }
    }

    /**
     * Supplied to setup, it decides the initial state and receives every toggle.
     */
    interface OnFollowStatusChangeListener {
        fun onStartFollowingTeam(tournamentId: String, teamId: String)
        fun onStopFollowingTeam(tournamentId: String, teamId: String)
        fun isTeamInFollowedList(tournamentId: String, teamId: String): Boolean
    }
}
