/*
 * Supplies creation extras for a view model tied to a lazily resolved owner. A caller-supplied
 * producer is tried first, and the owner is resolved and asked for its defaults only when that
 * producer is absent or returns null.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasPackage = extrasProducer
        if (extrasPackage != null) {
            val extrasPackageInvoke: CreationExtras? = extrasPackage.invoke()
            if (extrasPackageInvoke != null) {
                return extrasPackageInvoke
            }
        }
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val defaultExtras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // An owner without a default factory offers no default extras, so an empty set is
            // returned in its place.
            CreationExtras.Empty
        }
        return defaultExtras
    }
}
