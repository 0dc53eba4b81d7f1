/*
 * Builds the CreationExtras used to create a ViewModel. It prefers extras supplied by the caller
 * and falls back to the owner's defaults.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelCreationExtrasProducer<T : ViewModelStoreOwner>(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<T>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null result from the optional producer wins. The owner is resolved only when there
        // is no producer or it returns null.
        extrasProducer?.invoke()?.let { return it }
        val storeOwner = ownerDelegate.value
        return if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            // An owner without a default factory yields empty extras.
            CreationExtras.Empty
        }
    }
}
