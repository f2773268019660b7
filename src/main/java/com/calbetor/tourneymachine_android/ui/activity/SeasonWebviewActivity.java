/*
 * Season web view screen; all behaviour is inherited from BaseWebViewActivity.
 */
package com.calbetor.tourneymachine_android.ui.activity;

public class SeasonWebviewActivity extends BaseWebViewActivity {
}
