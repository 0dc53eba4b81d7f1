package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras from extrasProducer win. A null producer or a null result falls through to the owner.
 */
internal class ViewModelsExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function0 = this.extrasProducer
        val creationExtras = function0?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        // Fall back to the owner's default extras, or empty extras if it has no default factory
        val owner = this.ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
