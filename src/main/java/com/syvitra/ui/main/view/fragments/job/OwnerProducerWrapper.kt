/*
 * Function object that calls the given owner lambda again on every invoke.
 */
package com.syvitra.ui.main.view.fragments.job

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerWrapper(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
