package com.syvitra.ui.main.view.fragments.joblistNew

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the extras from [extrasProducer] when given, otherwise the hosting activity's default creation extras.
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The activity is only needed without a producer; requireActivity throws if detached.
     */
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
