/*
 * Narrows an untyped owner producer's result to ViewModelStoreOwner; the cast throws
 * ClassCastException for anything else.
 */
package com.syvitra.ui.onboarding.cvcreate.workexperience

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
