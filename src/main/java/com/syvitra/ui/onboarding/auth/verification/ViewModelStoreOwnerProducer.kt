/*
 * Casts the producer's result to ViewModelStoreOwner and throws ClassCastException when the result
 * is any other type.
 */
package com.syvitra.ui.onboarding.auth.verification

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer:()->Any):()->ViewModelStoreOwner {
    override fun invoke() =  ownerProducer() as ViewModelStoreOwner
}
