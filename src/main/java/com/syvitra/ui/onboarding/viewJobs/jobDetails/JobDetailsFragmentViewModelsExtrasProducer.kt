/*
 * Supplies the CreationExtras used to build a ViewModel, preferring what the optional producer
 * returns and otherwise falling back to the owner's default extras.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class JobDetailsFragmentViewModelsExtrasProducer(private val extrasProducer: Function0<Any?>?,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * The producer's result must be a CreationExtras or null, since the cast throws for any other
     * type.
     */
    override operator fun invoke(): CreationExtras { val extras = extrasProducer?.invoke() as CreationExtras?
        var result: CreationExtras
        // The lazy owner is resolved only on this path; an owner without a default factory yields
        // CreationExtras.Empty.
        if (extras == null)  {
            val owner = ownerDelegate.value
            val factory = owner as? HasDefaultViewModelProviderFactory

            if(factory !=null){
                result = factory.defaultViewModelCreationExtras
            }else{
                result = CreationExtras.Empty
            }
        }
        else {
            result = extras
        }
        return (result)
    }
}
