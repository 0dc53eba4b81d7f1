/*
 * Adapts an untyped producer by casting each result to ViewModelStoreOwner, throwing for other
 * types.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails

import androidx.lifecycle.ViewModelStoreOwner

class JobDetailsFragmentViewModelsOwnerProducer(private val ownerProducer: Function0<Any>) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner { return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
