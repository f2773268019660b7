/*
 * Base Android activity that gives subclasses a shared toolbar, horizontal slide transitions and
 * screen-view analytics. Calling setContentView installs the toolbar as the support action bar
 * with an up button, then binds the annotated views. onResume reports a screen view only when
 * getScreenName returns a non-empty name that differs from the last one reported, so consecutive
 * resumes of the same screen are tracked once.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.data.analytics.Analytics;

import javax.annotation.Nullable;

public abstract class BaseActivity extends AppCompatActivity implements ToolbarTitleSetter {

    /**
     * Name last sent to analytics; null until the first report, so the first non-empty name always
     * differs from it.
     */
    private String mLastScreenName;

    @BindView(R.id.home_toolbar_title)
    @Nullable
    protected TextView mToolbarTitle;

    /**
     * Both toolbar views are nullable so that binding still succeeds for layouts that lack them.
     */
    @BindView(R.id.home_toolbar_logo)
    @Nullable
    View mToolbarLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        String currentScreenName = getScreenName();
        if (!currentScreenName.isEmpty()) {
            if (!currentScreenName.equals(mLastScreenName)) {
                Analytics.INSTANCE.trackScreenView(currentScreenName);
                mLastScreenName = currentScreenName;
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setUpToolbar();
        // Binding must follow super.setContentView, because the views only exist once the layout
        // is inflated.
        ButterKnife.bind(this, this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ButterKnife.bind(this, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button behaves like back, so it plays the same exit animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTBTitle(String title) {
        setToolbarTitle(title);
    }

    protected void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            addBackButton();
        }
    }

    protected void setToolbarTitle(String title) {
        // Only the logo is checked, so layouts without a logo skip the title change entirely.
        if (mToolbarLogo != null) {
            mToolbarLogo.setVisibility(View.GONE);
            mToolbarTitle.setVisibility(View.VISIBLE);
            mToolbarTitle.setText(title);
        }
    }

    protected void addBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Subclasses override this to enable tracking; the empty default means no screen view is sent.
     */
    protected String getScreenName() {
        return "";
    }
}
