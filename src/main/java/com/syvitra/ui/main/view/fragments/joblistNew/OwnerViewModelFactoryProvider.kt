/*
 * Chooses the ViewModel factory for the owner held in the Lazy. It uses the owner's own default
 * factory when the owner provides one, otherwise the fragment's default factory.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // A plain ViewModelStoreOwner has no default factory, so the fragment's factory is
                // used instead.
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
