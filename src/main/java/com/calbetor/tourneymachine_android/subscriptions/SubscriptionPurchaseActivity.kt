/*
 * Runs the subscription purchase screen on top of BillingClientWrapper. Tapping buy queries the
 * products and starts a purchase of the first one. The purchase outcome does not come back from
 * that call; it arrives on the wrapper's purchaseResult flow, which the activity starts collecting
 * in onCreate. Success stores the purchased flag, returns RESULT_OK and closes the screen, while
 * any failure shows an error next to the close button.
 */
package com.calbetor.tourneymachine_android.subscriptions

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper.OpResult.Failure
import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper.OpResult.Success
import com.calbetor.tourneymachine_android.ui.UserMessages
import com.calbetor.tourneymachine_android.ui.activity.BaseActivity
import com.calbetor.tourneymachine_android.util.TmmPreferences
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

class SubscriptionPurchaseActivity : BaseActivity() {

    @BindView(R.id.close_button) lateinit var closeButton: ImageView
    private val billingClientWrapper: BillingClientWrapper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView adds content, so these calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_subscription_purchase)
        // Binds closeButton, which every error message uses as its anchor view.
        ButterKnife.bind(this, this)

        // Collection starts at creation, so a result from any later purchase is seen.
        processPurchaseResult()
    }

    @OnClick(R.id.bottom_close_button, R.id.close_button)
    fun onCloseButtonClick() {
        finish()
    }

    @OnClick(R.id.buy_button)
    fun onBuyButtonClick() {
        lifecycleScope.launch {
            val queryResult = billingClientWrapper.queryProducts()
            when(queryResult) {
                is Success -> {
                    // Only the first queried product is ever offered for purchase.
                    val product = queryResult.data[0]
                    // Nothing is returned here; success or failure reaches processPurchaseResult
                    // through purchaseResult.
                    billingClientWrapper.purchase(this@SubscriptionPurchaseActivity, product)
                }
                is Failure -> {
                    Timber.e(queryResult.error.debugMessage)
                    // Retry is only suggested when the billing response code is not 0
                    showPurchaseProcessError(queryResult.error.debugMessage, queryResult.error.respCode != 0)
                }
            }
        }
    }

    private fun processPurchaseResult() {
        // Flow Collect is lifecycle aware only on coroutine launched in 'lifecycleScope'
        lifecycleScope.launch {
            billingClientWrapper.purchaseResult.collect { queryResult ->
                when (queryResult) {
                    is Success -> {
                        // The flag is saved before finishing, so the caller receiving RESULT_OK
                        // can read it.
                        TmmPreferences.setSubscriptionPurchased(true)
                        setResult(RESULT_OK)
                        finish()
                    }
                    is Failure -> {
                        val errorMsg = queryResult.error.debugMessage
                        // Purchase failures always add the try-again hint.
                        showPurchaseProcessError(errorMsg, true)
                    }
                }
            }
        }
    }

    fun showPurchaseProcessError(msg: String = "", suggestRetry : Boolean = false) {
        // An empty msg falls back to the generic error string, and suggestRetry appends the
        // try-again text to whichever message is shown.
        UserMessages.showErrorOutsideMain(msg.ifEmpty { getString(R.string.subscription_purchase_error) } +
                if (suggestRetry) getString(R.string.subscription_purchase_try_again) else "",
            closeButton)
    }
}
