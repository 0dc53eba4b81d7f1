/*
 * Picks the view model factory. It uses the owner's default factory when the owner provides one,
 * and otherwise the fragment's own default factory.
 */
package com.syvitra.ui.onboarding.auth.verification

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelFactoryProducer(private val fragment:Fragment,
                               private val owner:Lazy<ViewModelStoreOwner>):()-> ViewModelProvider.Factory {
    /**
     * Reading owner.value here resolves the lazy owner if it has not been resolved yet.
     */
    override fun invoke()=(owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?:fragment.defaultViewModelProviderFactory
}
