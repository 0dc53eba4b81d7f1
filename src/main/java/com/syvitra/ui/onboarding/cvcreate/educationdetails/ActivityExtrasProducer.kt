/*
 * Supplies view-model creation extras scoped to the hosting activity. A caller-supplied producer
 * wins when it is present and returns non-null; otherwise the activity's default extras are used.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val extrasPackage = extrasProducer.invoke()
            if (extrasPackage != null) {
                return extrasPackage
            }
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // fallback only works after attachment.
        val fragmentActivity: FragmentActivity = fragment.requireActivity()
        val defaultViewModelCreationExtras: CreationExtras =
            fragmentActivity.defaultViewModelCreationExtras
        return defaultViewModelCreationExtras
    }
}
