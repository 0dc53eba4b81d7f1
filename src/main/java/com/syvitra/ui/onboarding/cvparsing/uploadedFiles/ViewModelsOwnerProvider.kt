/*
 * Forwards to the wrapped owner producer and calls it again on each invoke, without caching the
 * result.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
