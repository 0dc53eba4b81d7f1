/*
 * Supplies ViewModel creation extras for lookups scoped to the fragment's host activity, as a
 * function object.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A non-null caller-given producer takes priority, and requireActivity throws if the
        // fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
