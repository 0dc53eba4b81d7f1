/*
 * Wraps a fragment in a function object that always returns that same fragment.
 */
package com.syvitra.ui.main.view.fragments.job

import androidx.fragment.app.Fragment

class FragmentSelfProducer<T : Fragment>(private val fragment: T) : () -> T {
    override fun invoke(): T = fragment
}
