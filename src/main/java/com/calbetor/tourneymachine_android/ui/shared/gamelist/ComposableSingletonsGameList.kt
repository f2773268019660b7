package com.calbetor.tourneymachine_android.ui.shared.gamelist

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ui.shared.ZeroStateWithIcon

/**
 * Zero state shown when there are no games.
 */
val `lambda-1`: @Composable () -> Unit = {
  ZeroStateWithIcon(
    fontIconResId = R.string.tm_font_si_warning,
    mainText = stringResource(R.string.no_games)
  )
}
