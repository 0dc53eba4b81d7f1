/*
 * Reads the view model store from the Lazy owner at call time, so the owner is not resolved before
 * first use.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLazyProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
