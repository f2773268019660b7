package com.calbetor.tourneymachine_android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.TourneyMobileApplication;
import com.calbetor.tourneymachine_android.data.local.RemoteConfigProvider;

import javax.inject.Inject;

/**
 * Entry screen shown for three seconds, then hands off to MainActivity with the launch extras.
 */
public class SplashActivity extends BaseActivity {

  @Inject
  RemoteConfigProvider remoteConfigProvider;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before remoteConfigProvider.initialize() below, or that field is still
    // null.
    TourneyMobileApplication.component(this).injectActivity(this);

    // This must stay before setContentView; Android rejects window features requested after
    // content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.activity_splash);
    overridePendingTransition(0, 0);

    final Bundle extras = getIntent().getExtras();

    // Fires after 3000 ms; nothing here removes the callback.
    new Handler().postDelayed(() -> redirect(extras), 3000);
    // initialize remote config
    remoteConfigProvider.initialize();
  }

  protected void redirect(Bundle extras) {
    Intent intent = new Intent(this, MainActivity.class);
    // Clearing the task means pressing back from MainActivity does not return to the splash.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    if (null != extras) {
      intent.putExtras(extras);
    }
    startActivity(intent);
  }
}
