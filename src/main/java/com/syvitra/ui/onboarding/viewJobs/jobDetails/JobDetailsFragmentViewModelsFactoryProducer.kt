/*
 * Picks the ViewModelProvider.Factory for a ViewModel: the owner's default factory when the owner
 * provides one, otherwise the given fragment's default factory.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class JobDetailsFragmentViewModelsFactoryProducer(private val thisViewModels: Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory { var factoryProducer: ViewModelProvider.Factory?
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory

        if(factory !=null){
            factoryProducer = factory.defaultViewModelProviderFactory
            // A null default factory from the owner also falls back to the fragment's factory.
            if(factoryProducer == null){
                factoryProducer = thisViewModels.defaultViewModelProviderFactory
            }
        }else{
            factoryProducer = thisViewModels.defaultViewModelProviderFactory
        }

        return (factoryProducer)
    }
}
