/*
 * Returns the view model store of the lazily held owner, which is resolved on the first invoke.
 */
package com.syvitra.ui.main.view.fragments.job

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
