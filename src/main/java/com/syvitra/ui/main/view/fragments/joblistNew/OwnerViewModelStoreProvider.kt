/*
 * Returns the ViewModelStore of the owner held in the Lazy, reading the Lazy only when a store is
 * requested.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
