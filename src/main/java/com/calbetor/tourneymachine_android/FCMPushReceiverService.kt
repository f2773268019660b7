/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. onMessageReceived
 * routes each push one of two ways. Marketing Cloud pushes go to the Marketing Cloud SDK's push
 * manager, but only when AdsHelper.adsShowingBcNoSubscription() is true. Other pushes with a
 * non-empty data map pass through processNonSFMCNotification and sendTournamentNotification, which
 * post a system-tray notification that opens MainActivity. Refreshed tokens are forwarded to the
 * injected MarketingCloudManager.
 */
package com.calbetor.tourneymachine_android

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.calbetor.tourneymachine_android.ads.AdsHelper
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.util.MarketingCloudManager
import com.calbetor.tourneymachine_android.util.Notifications
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class FCMPushReceiverService : FirebaseMessagingService(), KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so the Koin graph started by the application must
     * already exist when onNewToken reads it.
     */
    private val marketingCloudManager:MarketingCloudManager by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // A Marketing Cloud push that fails the ads check below is dropped; it never falls through
        // to the native branch.
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {

            // Display the message (optional)
            if (AdsHelper.adsShowingBcNoSubscription()) {
                // The SDK instance arrives in a callback, so the message may be handled after this
                // method has returned.
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp { it.pushMessageManager.handleMessage(remoteMessage) }
                }
            }
        } else if (remoteMessage.data.isNotEmpty()) {  // If not a Marketing Cloud push, handle FCM native push
            processNonSFMCNotification(remoteMessage)

        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        marketingCloudManager.sendTokenToSFMC(token)
        Timber.d("New Firebase token received")
    }

    private fun processNonSFMCNotification(remoteMessage: RemoteMessage) {
        // Process the native notification from Firebase
        val data = remoteMessage.data
        // Both idTournament and idTeam must be present, or no notification is shown. The message
        // may be null and is passed on as it is.
        val tnmtId = data["idTournament"]
        val teamId = data["idTeam"]
        val notificationMessage = data["message"]

        if(tnmtId != null && teamId != null)
            sendTournamentNotification(tnmtId, teamId, notificationMessage)
    }

    private fun sendTournamentNotification(tnmtId: String, teamId: String, notificationMessage: String?) {

        // The extras reuse the push keys, so data {idTournament: 12, idTeam: 7} becomes extras
        // idTournament=12 and idTeam=7. CLEAR_TOP reuses an existing MainActivity and clears the
        // activities above it, instead of stacking a new one.
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.putExtra("idTournament", tnmtId)
        mainIntent.putExtra("idTeam", teamId)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        Notifications.putNotificationOnSystemTray(
            this,
            getString(R.string.app_name_complete),
            notificationMessage,
            mainIntent,
            TOURNAMENT_UPDATE_CODE
        )
    }

    companion object {

        /**
         * The same code is used for every tournament notification.
         */
        const val TOURNAMENT_UPDATE_CODE = 1001

    }
}
