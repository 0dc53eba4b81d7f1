/*
 * Returns the ViewModelStore of a lazily resolved owner, so view models stay alive for as long as
 * that owner keeps its store.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        val ownerVar: ViewModelStoreOwner = ownerDelegate.value
        val viewModelStore: ViewModelStore = ownerVar.viewModelStore
        return viewModelStore
    }
}
