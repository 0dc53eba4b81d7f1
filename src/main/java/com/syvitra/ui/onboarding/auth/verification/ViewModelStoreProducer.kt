/*
 * Returns the view model store of the lazily held owner, resolving that owner on the first call.
 */
package com.syvitra.ui.onboarding.auth.verification

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>):()-> ViewModelStore {
    override fun invoke() =owner.value.viewModelStore

}
