/*
 * A concrete WebView screen that uses the base activity's title and URL loading unchanged.
 */
package com.calbetor.tourneymachine_android.ui.activity

class SeasonWebViewActivity : BaseWebViewActivity()
