/*
 * Supplies the ViewModelProvider.Factory. It uses the owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory, and otherwise the fragment's own default factory.
 */
package com.syvitra.ui.main.view.fragments.courses

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(val thisViewModels:Fragment,val ownerDelegate:Lazy<ViewModelStoreOwner>):Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke():ViewModelProvider.Factory
    {
        // Reading ownerDelegate.value resolves the Lazy on first use. An owner without a default
        // factory makes this null, which sends the choice to the fragment.
        val factoryPromise=( ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factoryPromise?:thisViewModels.defaultViewModelProviderFactory
    }
}
