/*
 * Turns an untyped producer into a ViewModelStoreOwner producer; the cast throws
 * ClassCastException when the produced object is not an owner.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: Function0<Any>) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        val ownerProducer = ownerProducer
        val invoke = ownerProducer.invoke()
        return invoke as ViewModelStoreOwner
    }
}
