/*
 * The first call forces the lazy owner, and each call returns that owner's current viewModelStore.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : (() -> ViewModelStore){
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
