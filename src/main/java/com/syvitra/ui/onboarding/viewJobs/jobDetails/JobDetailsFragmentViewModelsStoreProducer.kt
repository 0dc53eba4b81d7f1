/*
 * Yields the ViewModelStore of the owner the lazy delegate resolves to on first access.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class JobDetailsFragmentViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore { return (ownerDelegate.value.viewModelStore)
    }
}
