package com.syvitra.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Keeps one fragment per tab in a container. Each is added once under its tag and is afterwards
 * only shown or hidden, so a tab keeps its state while another tab is in front.
 */
class FragmentSwitcher(
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) {

    /**
     * Tag of the fragment in front, or null before any switch.
     */
    var selectedFragmentTag: String? = null

    /**
     * If a fragment was already added under this tag, it is brought to the front and true is
     * returned. Otherwise nothing changes and the caller adds it.
     */
    fun fragmentExists(tag: String): Boolean {
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return false
        show(fragment, tag, false)
        return true
    }

    /**
     * Adds the fragment to the container under the tag and brings it to the front.
     */
    fun addFragment(fragment: Fragment, tag: String) {
        show(fragment, tag, true)
    }

    /**
     * Every other fragment in the container is hidden, including the navigation host that the
     * layout places there.
     */
    private fun show(fragment: Fragment, tag: String, add: Boolean) {
        val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true)
        fragmentManager.fragments
            .filter { it.id == containerId && it !== fragment && !it.isHidden }
            .forEach { transaction.hide(it) }
        if (add) transaction.add(containerId, fragment, tag) else transaction.show(fragment)
        // Tabs can also be switched from onNewIntent, after the state may have been saved.
        transaction.commitAllowingStateLoss()
        selectedFragmentTag = tag
    }
}
