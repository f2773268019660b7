/*
 * Ties each fragment to its page by the id of the container its view sits in, used as the back
 * stack entry name; back presses and stack clearing act only on entries carrying that name.
 */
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
        if (!isAdded) return false
        val fm = parentFragmentManager
        val tag = pageTag() ?: return false
        val count = fm.backStackEntryCount
        // Pops only when the newest entry belongs to this page, so another page's entries are left
        // alone.
        if (count == 0 || fm.getBackStackEntryAt(count - 1).name != tag) return false
        fm.popBackStack()
        return true
    }

    fun clearStack() {
        val fm = parentFragmentManager
        val tag = pageTag() ?: return
        // popBackStack is asynchronous, so the stack is unchanged while looping; walking i down
        // counts this page's top entries and queues one pop for each.
        var i = fm.backStackEntryCount - 1
        while (i >= 0 && fm.getBackStackEntryAt(i).name == tag) {
            fm.popBackStack()
            i--
        }
    }

    private fun pageTag(): String? = (view?.parent as? ViewGroup)?.id?.toString()

    fun addFragmentToStack(fragment: Fragment) {
        // Without a view inside a container, nothing is added.
        val containerId = (view?.parent as? ViewGroup)?.id ?: return
        parentFragmentManager.beginTransaction()
            .add(containerId, fragment)
            .addToBackStack(containerId.toString())
            .commit()
    }

    protected fun addBackButton(toolbar: Toolbar) {
        // Throws ClassCastException unless the host is an AppCompatActivity.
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
