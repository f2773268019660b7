package com.calbetor.tourneymachine_android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.launch.SplashHostKt;
import com.calbetor.tourneymachine_android.main.MainActivity;

/**
 * Entry screen: shows what SplashViewModel asks for (update screen, splash ad or nothing), then
 * hands off to MainActivity with the launch extras. Remote Config is initialised by the
 * Application.
 */
public class SplashActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // This must stay before setContentView; Android rejects window features requested after
    // content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.activity_splash);
    overridePendingTransition(0, 0);

    final Bundle extras = getIntent().getExtras();

    SplashHostKt.showSplash(this, findViewById(R.id.splash_compose), () -> redirect(extras));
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
