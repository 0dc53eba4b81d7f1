/*
 * Picks creation extras for an activity-scoped view model: the optional producer's non-null result
 * wins, otherwise the host activity's default extras are used.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val defaultArgs = extrasProducer?.invoke()
        if (defaultArgs != null) {
            return defaultArgs
        }
        // This throws if the fragment is not attached to an activity when invoked.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
