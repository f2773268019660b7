/*
 * Shows a tournament's pitch count report and lets the user filter it by division, team search
 * terms and date. The view is inflated first, but the view model is only created when the base
 * class reports the tournament loaded, and every filter callback calls into it. Each filter change
 * goes straight to the view model. Each report emission from its LiveData replaces the list
 * adapter and hides the loading indicator. The chosen date is kept here as text, so the popup menu
 * can show it and the date picker can reopen on it.
 */
package com.calbetor.tourneymachine_android.pitchcountreport

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.widget.PopupMenu
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.databinding.FragmentPitchCountBinding
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import com.calbetor.tourneymachine_android.ui.customview.TMMSearchView
import com.calbetor.tourneymachine_android.ui.customview.TMMSpinner
import com.calbetor.tourneymachine_android.util.DateTimeUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar

class PitchCountFragment : SETTabFragment(),
    TMMSpinner.OnSpinnerSelectionListener,
    TMMSearchView.OnSearchTermsChangedListener,
    DatePickerDialog.OnDateSetListener {

    private var adapter: PitchCountAdapter? = null
    private var prefersMainToolbarFlag = false
    /**
     * An empty string means no date filter. onDateSet fills it, the clear menu item empties it
     * again, and showDatePicker parses it back into numbers.
     */
    private var selectedDateText = ""

    private lateinit var viewModel: PitchCountViewModel
    private lateinit var binding: FragmentPitchCountBinding

    companion object {
        fun newInstance() = PitchCountFragment()
    }

    /**
     * Feeds the base class's toolbar choice. The flag is never changed in this class, so it stays
     * false.
     */
    override val prefersMainToolbar: Boolean
        get() = prefersMainToolbarFlag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FragmentPitchCountBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Use the toolbar inside this layout for the back button
        addBackButton(binding.pitchCountReportToolbar)

        binding.divisionSpinner.setOnSpinnerSelectionListener(this)
        binding.findTeamSearchView.setSearchTermsChangedListener(this)
        binding.selectDateIcon.setOnClickListener(::selectDateTextClick)
    }

    override fun onTournamentLoaded(tournament: Tournament) {
        super.onTournamentLoaded(tournament)
        // The tournament is passed to the view model as a Koin parameter. The lateinit viewModel
        // used by the spinner, search and date callbacks is first set here.
        viewModel = getViewModel { parametersOf(tournament) }
        bindViewModel()

        // Show an ad
        defineAdShowing(binding.pitchCountAdLayout)
    }

    override fun getScreenWithAds() = ScreenWithAds.PITCH_COUNT

    override fun onItemSelected() {
        val selectedDivisionIndex = binding.divisionSpinner.selectedDivisionPosition
        viewModel.onDivisionChanged(selectedDivisionIndex)
    }

    override fun onSearchTermsChanged() {
        val newTerms = binding.findTeamSearchView.searchTermsEntered
        viewModel.onSearchTermsChanged(newTerms)
    }

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so January arrives as 0 and is handed to the formatter
        // as given.
        selectedDateText = DateTimeUtils.mmDdYyyyFormatDate(year, monthOfYear, dayOfMonth)
        viewModel.onDateChanged(selectedDateText)
    }

    private fun selectDateTextClick(anchor: View) {
        val popupMenu = PopupMenu(requireContext(), anchor)
        popupMenu.inflate(R.menu.pcr_date_filter_menu)
        // The menu title is the select-date string alone when no date is chosen. Otherwise the
        // stored date is appended in square brackets.
        val selectDateEntryText = getString(R.string.pc_report_select_date_text) + (if (selectedDateText.isEmpty()) "" else " [$selectedDateText]")
        popupMenu.menu.findItem(R.id.select_date_item).title = selectDateEntryText
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            return@setOnMenuItemClickListener when (menuItem.itemId) {
                R.id.select_date_item -> {
                    showDatePicker()
                    true
                }
                R.id.clear_date_item -> {
                    // Clearing sends the empty string to the view model, the same value that means
                    // no date filter here.
                    selectedDateText = ""
                    viewModel.onDateChanged(selectedDateText)
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    private fun bindViewModel() {
        viewModel.divisionsLiveData.observe(viewLifecycleOwner, {
            // The spinner is filled only on the first emission. Later division lists are ignored,
            // so the current selection is not rebuilt.
            if (binding.divisionSpinner.adapter == null) {
                val divisionsWithFilterItem = mutableListOf<String>()
                // Index 0 is the all-divisions entry, so the real division names start at index 1.
                divisionsWithFilterItem.add(requireContext().getString(R.string.all_divisions_text))
                divisionsWithFilterItem.addAll(it)
                binding.divisionSpinner.fillItemList(divisionsWithFilterItem)
            }
        })

        viewModel.pitchCountLiveData.observe(viewLifecycleOwner, {
            // Show report
            adapter = PitchCountAdapter(it, context)
            binding.pitchCountRv.adapter = adapter
            binding.loadingIndicator.visibility = View.GONE
        })
    }

    private fun showDatePicker() {
        val selectedYear: Int
        val selectedMonth: Int
        val selectedDay: Int

        // With no stored date, the picker opens on today's date. Otherwise it opens on the date
        // the user chose last.
        if (selectedDateText.isEmpty()) {
            val calendar = Calendar.getInstance()
            selectedYear = calendar.get(Calendar.YEAR)
            selectedMonth = calendar.get(Calendar.MONTH)
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
        } else {
            // selectedDateText is in MM/dd/yyyy form
            selectedYear = selectedDateText.substring(6).toInt()
            selectedMonth = selectedDateText.substring(0, 2).toInt() - 1
            selectedDay = selectedDateText.substring(3, 5).toInt()
        }

        // Passing this fragment as the listener routes the picked date back to onDateSet, which
        // stores it and notifies the view model.
        val datePickerDialog = DatePickerDialog(requireContext(), this, selectedYear, selectedMonth, selectedDay)
        datePickerDialog.show()
    }
}
