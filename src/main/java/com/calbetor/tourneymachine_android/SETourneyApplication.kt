/*
 * Application entry point that sets up process-wide services in onCreate. It first stores the
 * instance and context in the companion. It then starts Koin and points TmmApi and LiveScoringApi
 * at the environment saved in TmmPreferences. Next it builds the Dagger AppComponent and
 * initializes remote config, Maps, Mobile Ads, Branch, OneTrust consent and Marketing Cloud. The
 * order matters: Koin must be running before the lazily injected managers are read, and the APIs
 * must be configured before the Dagger graph is built. The companion exposes the instance, the
 * context and a factory for per-screen Dagger injector components.
 */
package com.calbetor.tourneymachine_android

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.maps.MapsInitializer
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.calbetor.tourneymachine_android.data.RemoteConfigManager
import com.calbetor.tourneymachine_android.data.service.LiveScoringApi
import com.calbetor.tourneymachine_android.data.service.TmmApi
import com.calbetor.tourneymachine_android.di.component.AppComponent
import com.calbetor.tourneymachine_android.di.component.DaggerAppComponent
import com.calbetor.tourneymachine_android.di.component.DaggerViewInjectorComponent
import com.calbetor.tourneymachine_android.di.component.ViewInjectorComponent
import com.calbetor.tourneymachine_android.di.koinModule
import com.calbetor.tourneymachine_android.di.viewModelModule
import com.calbetor.tourneymachine_android.util.MarketingCloudManager
import com.calbetor.tourneymachine_android.util.Settings
import com.calbetor.tourneymachine_android.util.TmmPreferences
import io.branch.referral.Branch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import timber.log.Timber

class SETourneyApplication : Application() {

    /**
     * Both managers are lazy Koin injections, resolved on first access in onCreate. That access
     * comes after initializeKoin; reading them earlier would find no Koin context.
     */
    private val remoteConfigManager: RemoteConfigManager by inject()
    private val marketingCloudManager: MarketingCloudManager by inject()
    // The older screens' Dagger graph (see component()); its repositories read TmmApi and
    // LiveScoringApi when built, so initializeAPIs runs first.
    private lateinit var appComponent: AppComponent


    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so code reached from the later steps can use appInstance and
        // appContext.
        appInstance = this
        appContext = applicationContext
        initializeKoin()
        initializeAPIs()
        appComponent = DaggerAppComponent.create()
        remoteConfigManager.initialize()
        // LATEST requests the newest Maps renderer. The null callback means the renderer that is
        // actually chosen is not reported back.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, null)
        MobileAds.initialize(this)
        initializeBranch()
        initializeOneTrust()
        initializeMarketingCloud()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes held in secondary dex files can
        // load on devices without native multidex support.
        MultiDex.install(this)
    }

    private fun initializeKoin() {
        startKoin {
            androidLogger()
            androidContext(this@SETourneyApplication)
            modules(listOf(koinModule, viewModelModule))
        }
    }

    private fun initializeAPIs() {
        // Both APIs read the same stored environment, so they target the same backend. The value
        // is read here at startup.
        val env = TmmPreferences.selectedEnvironment()
        TmmApi.init(env)
        LiveScoringApi.init(env)
    }

    private fun initializeTimber() {
        Timber.plant(Timber.DebugTree())
    }

    private fun initializeBranch() {
        Branch.enableLogging()
        // Creates the Branch singleton from this Application context.
        Branch.getAutoInstance(this@SETourneyApplication)
        Timber.d("Branch SDK Initialized")
    }

    private fun initializeOneTrust() {
        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(applicationContext)
        val domainId = ONE_TRUST_DOMAIN_IDENTIFIER

        val paramsBuilder =
            OTSdkParams.SdkParamsBuilder.newInstance()
                .shouldCreateProfile("true")
                .build()

        Timber.tag(TAG).d("Initializing OneTrust with domain ID $domainId")

        // Starts the consent SDK with the storage location, domain and language constants. The
        // result comes back through the callback, and onSuccess logs the response before logging
        // the GPP string.
        otPublishersHeadlessSDK.startSDK(
            ONE_TRUST_STORAGE_LOCATION,
            domainId,
            ONE_TRUST_LANGUAGE_CODE,
            paramsBuilder,
            object : OTCallback {
                override fun onSuccess(otSuccessResponse: OTResponse) {

                    val responseData = otSuccessResponse.responseData
                    Timber.tag(TAG).i(responseData)
                    Timber.tag(TAG).i(otSuccessResponse.responseMessage)

                    logPrivacyStrings()
                }

                override fun onFailure(otErrorResponse: OTResponse) {
                    // A failure is only logged; the rest of onCreate neither waits for the result
                    // nor reacts to it.
                    Timber.tag(TAG).e(otErrorResponse.toString())
                }
            })

    }

    private fun logPrivacyStrings() {
        // Retrieve GPP string stored by the OneTrust SDK
        val sharedPreferences = Settings.getOsSharedPreferencesLocation()
        // Reads the IAB GPP header string that the consent SDK keeps in the OS shared preferences.
        // An empty string is logged when the key is absent.
        val gppString = sharedPreferences.getString("IABGPP_HDR_GppString", "")
        Timber.tag(TAG).d("GPP string: $gppString")
    }

    private fun initializeMarketingCloud() {
        // Runs after OneTrust's startSDK has been called, though its callback may not have fired
        // yet.
        marketingCloudManager.setup()
    }



    companion object {
        const val TAG = "SETourneyApp"
        lateinit var appInstance: SETourneyApplication
            private set  // singleton application instance
        lateinit var appContext: Context // application context
            private set

        const val ONE_TRUST_STORAGE_LOCATION = "cdn.cookielaw.org"
        const val ONE_TRUST_DOMAIN_IDENTIFIER = "YOUR_ONETRUST_DOMAIN_ID"
        const val ONE_TRUST_DI_TEST_SUFFIX = "-test"
        const val ONE_TRUST_LANGUAGE_CODE = "en"

        /**
         * Every call returns a new ViewInjectorComponent, all wrapping the app's one AppComponent.
         */
        fun component(): ViewInjectorComponent =
            DaggerViewInjectorComponent.builder().appComponent(appInstance.appComponent).build()

    }
}
