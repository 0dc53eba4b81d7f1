/*
 * Chooses view model creation extras: the optional producer's non-null result first, then the
 * lazily resolved owner's default extras, and empty extras when the owner has no default factory.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val defaultArgs = extrasProducer?.invoke()
        if (defaultArgs != null) {
            return defaultArgs
        }
        // The owner is read from the Lazy only when the producer gives nothing.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }

}
