/*
 * Returns the viewModelStore of a lazily resolved owner, so the owner is resolved on the first
 * invocation and reused on later ones.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
