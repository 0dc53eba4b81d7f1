/*
 * Calls ownerProducer again on every invocation and caches nothing.
 */
package com.syvitra.ui.onboarding.auth.login

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
