/*
 * Runs application-wide startup and gives static access to the application, its context and the
 * injection components. onCreate sets the static mContext and mInstance first, because the later
 * steps and the static getters read them. It then starts the Maps SDK, points the API clients at
 * the stored environment and builds the Dagger graph. After that it starts the consent SDK, the
 * marketing cloud setup and mobile ads. getViewComponent builds a new ViewInjectorComponent on the
 * single AppComponent each time it is called.
 */
package com.calbetor.tourneymachine_android;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.facebook.stetho.Stetho;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.calbetor.tourneymachine_android.data.service.LiveScoringApi;
import com.calbetor.tourneymachine_android.data.service.TmmApi;
import com.calbetor.tourneymachine_android.di.component.AppComponent;
import com.calbetor.tourneymachine_android.di.component.DaggerAppComponent;
import com.calbetor.tourneymachine_android.di.component.DaggerViewInjectorComponent;
import com.calbetor.tourneymachine_android.di.component.ViewInjectorComponent;
import com.calbetor.tourneymachine_android.util.MarketingCloudManager;
import com.calbetor.tourneymachine_android.util.TmmPreferences;

import timber.log.Timber;

public class TourneyMobileApplication extends Application implements OnMapsSdkInitializedCallback {
    private static final String TAG = "TourneyMobileApp";
    /**
     * Null until buildComponentAndInject runs in onCreate; every view component is built on top of
     * it.
     */
    private AppComponent mComponent;

    // Storing a reference to the application context is similar to using a singleton and can have adverse effects.
    // Use caution when deciding to go this route.
    public static Context mContext;
    public static TourneyMobileApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mInstance = this;

        // Requests the latest renderer and passes this class as the callback, so
        // onMapsSdkInitialized reports which renderer was actually chosen.
        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);

        // This runs before buildComponentAndInject. The repositories shown take their clients from
        // TmmApi.get() and LiveScoringApi.getLS() in their constructors.
        initializeAPIs();
        buildComponentAndInject();
        // initializeOneTrust and initializeMarketingCloud read mContext, which was assigned above.
        initializeOneTrust();
        initializeMarketingCloud();
        MobileAds.initialize(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // This callback only logs. It has no default branch, so any other renderer value does
        // nothing.
        switch (renderer) {
            case LATEST:
                Timber.d("The latest version of the renderer is used.");
                break;
            case LEGACY:
                Timber.d("The legacy version of the renderer is used.");
                break;
        }
    }

    public static TourneyMobileApplication getInstance(){
        return mInstance;
    }

    public static Context getContext(){
        return mContext;
    }

    /**
     * Calling this again replaces mComponent with a new graph. It also injects this application
     * through a new view component.
     */
    public void buildComponentAndInject() {
        mComponent = DaggerAppComponent.builder().build();
        getViewComponent().injectApplication(this);
    }

    public ViewInjectorComponent getViewComponent() {
        return DaggerViewInjectorComponent.builder()
                .appComponent(mComponent)
                .build();
    }

    /**
     * The context argument is ignored. The result comes from mInstance, so this works only after
     * onCreate has assigned mInstance and built mComponent.
     */
    public static ViewInjectorComponent component(Context context) {
        return mInstance.getViewComponent();
    }

    private void initializeStetho() {
        Stetho.initialize(Stetho.newInitializerBuilder(this)
                .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                .build());
    }

    private void initializeTimber() {
        Timber.plant(new Timber.DebugTree());
    }

    private void initializeAPIs() {
        // The same environment value is passed to both API clients, so they always target the same
        // environment.
        int env = TmmPreferences.selectedEnvironment();
        TmmApi.init(env);
        LiveScoringApi.init(env);
    }

    private void initializeOneTrust() {

        OTPublishersHeadlessSDK otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(getContext());
        // shouldCreateProfile takes a String, so the boolean is converted to "true".
        OTSdkParams sdkParams = OTSdkParams.SdkParamsBuilder.newInstance().shouldCreateProfile(String.valueOf(true))
                .build();

        // Initialize SDK.
        otPublishersHeadlessSDK.startSDK(Constants.ONE_TRUST_STORAGE_LOCATION, Constants.ONE_TRUST_DOMAIN_IDENTIFIER + "",
                Constants.ONE_TRUST_LANGUAGE_CODE, sdkParams, new OTCallback() {
                    @Override
                    public void onSuccess(OTResponse otSuccessResponse) {
                        // On success, both the response data and the response message are logged
                        // under TAG at info level.
                        String response = otSuccessResponse.getResponseData();
                        String profileResponse = otSuccessResponse.getResponseMessage();
                        Timber.tag(TAG).i(response);
                        Timber.tag(TAG).i(profileResponse);
                    }

                    @Override
                    public void onFailure(OTResponse otErrorResponse) {
                        int code = otErrorResponse.getResponseCode();
                        String message = otErrorResponse.getResponseMessage();
                        // On failure, the response's toString output is logged at error level, and
                        // startup goes on either way.
                        Timber.tag(TAG).e(otErrorResponse.toString());
                    }
                });
    }

    private void initializeMarketingCloud() {
        MarketingCloudManager marketingCloudManager = new MarketingCloudManager(mContext);
        marketingCloudManager.setup();
    }
}
