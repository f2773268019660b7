/*
 * Returns a picked tournament to the screen that started this activity. Once EventPickerViewModel
 * publishes an id, the activity sends it back under "extra_tournament_id" with RESULT_OK and
 * finishes.
 */
package com.calbetor.tourneymachine_android.pickingtournaments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import com.calbetor.tourneymachine_android.databinding.ActivityEventPickerBinding
import com.calbetor.tourneymachine_android.ui.activity.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventPickerActivity : BaseActivity() {
    private lateinit var binding: ActivityEventPickerBinding
    private val viewModel: EventPickerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true keeps content laid out inside the system bars rather than drawn behind
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        binding = ActivityEventPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindViewModel()
    }

    private fun bindViewModel() {
        // LiveData replays its current value to a new observer, so a recreated activity whose view
        // model already holds an id finishes at once.
        viewModel.getSelectedTournamentLD().observe(this) { tnmtId ->
            val data = Intent()
            data.putExtra("extra_tournament_id", tnmtId)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
