/*
 * Wraps an owner lambda as a class and calls it anew on each invoke, without caching.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner): (() -> ViewModelStoreOwner){
     override fun invoke(): ViewModelStoreOwner{
         return ownerProducer()
     }
}
