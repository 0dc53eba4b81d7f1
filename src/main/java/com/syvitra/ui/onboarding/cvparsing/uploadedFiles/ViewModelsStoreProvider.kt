/*
 * Returns the ViewModelStore of the lazily resolved owner; the owner is resolved on the first call
 * and reused after that.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.ownerDelegate.value.viewModelStore
    }
}
