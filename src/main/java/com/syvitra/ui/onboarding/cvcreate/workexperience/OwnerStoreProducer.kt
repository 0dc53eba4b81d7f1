/*
 * Yields the ViewModelStore of a lazily resolved owner, which is initialized on first invoke
 * rather than at construction.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
