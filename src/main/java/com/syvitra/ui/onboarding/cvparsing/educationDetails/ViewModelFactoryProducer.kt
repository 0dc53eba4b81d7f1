/*
 * Chooses the ViewModel factory: the owner's default factory when the owner offers one, otherwise
 * the given fragment's default factory.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProducer<T : ViewModelStoreOwner>(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<T>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the value resolves the lazy owner here. For example, a plain ViewModelStoreOwner
        // gives null, so the fragment's factory is used.
        val factoryPromise = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        return factoryPromise ?: thisViewModels.defaultViewModelProviderFactory
    }
}
