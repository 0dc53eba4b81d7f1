/*
 * Zero-argument function that yields CreationExtras for ViewModel creation. It uses the given
 * producer's result when a producer exists. Otherwise it uses the owner's default extras if the
 * owner offers them, and otherwise CreationExtras.Empty.
 */
package com.syvitra.ui.main.view.fragments.courses

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(val extrasProducer:(()-> CreationExtras)?,val ownerDelegate: Lazy<ViewModelStoreOwner>):Lambda<CreationExtras>(0),Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        return  extrasProducer?.invoke()?:(( ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras?: CreationExtras.Empty)
    }

}
