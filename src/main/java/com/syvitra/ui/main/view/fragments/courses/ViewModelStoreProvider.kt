/*
 * Returns the ViewModelStore of the owner held by the Lazy. The owner is resolved on first access,
 * and each call reads its viewModelStore afresh.
 */
package com.syvitra.ui.main.view.fragments.courses

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(val ownerDelegate:Lazy<ViewModelStoreOwner>):Lambda<ViewModelStore>(0),Function0<ViewModelStore>{
    override fun invoke()=ownerDelegate.value.viewModelStore
}
