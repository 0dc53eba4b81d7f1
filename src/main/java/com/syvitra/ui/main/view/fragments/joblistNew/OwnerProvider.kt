/*
 * Forwards each call to ownerProducer without caching, so repeated calls may yield different
 * owners.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
