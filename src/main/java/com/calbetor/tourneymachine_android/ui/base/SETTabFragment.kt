package com.calbetor.tourneymachine_android.ui.base

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.calbetor.tourneymachine_android.ui.OnBackPressListener

/**
 * Root of a tab page or a screen pushed onto it. Pushed screens are added to the same page
 * container of the tabs fragment's child manager (SETTabsFragment reads them from there), so each
 * page keeps its own back stack.
 */
abstract class SETTabFragment : SETBaseFragment(), OnBackPressListener {

    open val prefersMainToolbar: Boolean = true

    override fun onBackPressed(): Boolean {
        if (!isAdded || parentFragmentManager.backStackEntryCount == 0) return false
        parentFragmentManager.popBackStack()
        return true
    }

    fun clearStack() {
        val fm = parentFragmentManager
        for (i in 0 until fm.backStackEntryCount) {
            fm.popBackStack()
        }
    }

    fun addFragmentToStack(fragment: Fragment) {
        val containerId = (view?.parent as? ViewGroup)?.id ?: return
        parentFragmentManager.beginTransaction()
            .add(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }

    protected fun addBackButton(toolbar: Toolbar) {
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        @Suppress("DEPRECATION")
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }
}
