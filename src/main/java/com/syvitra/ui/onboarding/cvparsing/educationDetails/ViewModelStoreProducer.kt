/*
 * Returns the ViewModelStore of the lazily resolved owner, so the ViewModels created are kept in
 * that owner's store.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProducer<T : ViewModelStoreOwner>(private val ownerDelegate: Lazy<T>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
