/*
 * Picks the CreationExtras for a lazily created ViewModel. An explicit producer wins, and in that
 * case the owner is never resolved. Otherwise it uses the owner's default extras, or
 * CreationExtras.Empty.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : (() -> CreationExtras){
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
