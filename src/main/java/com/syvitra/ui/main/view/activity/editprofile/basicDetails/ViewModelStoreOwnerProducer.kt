/*
 * Calls the wrapped producer on every invocation and casts its result to ViewModelStoreOwner; a
 * result of another type throws ClassCastException.
 */
package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
