/*
 * Calls the producer on every invocation and casts the result to ViewModelStoreOwner. A result
 * that is not an owner throws ClassCastException.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer<T>(private val ownerProducer: () -> T) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
