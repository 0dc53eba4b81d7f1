/*
 * Forwards to the given producer on each call, so the owner is fetched anew each time.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
