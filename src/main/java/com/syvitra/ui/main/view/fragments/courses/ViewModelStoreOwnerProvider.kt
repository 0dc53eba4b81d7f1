/*
 * Zero-argument function that calls the supplied producer again on every invoke and returns the
 * owner it yields.
 */
package com.syvitra.ui.main.view.fragments.courses

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerProvider(val ownerProducer:()->ViewModelStoreOwner):Lambda<ViewModelStoreOwner>(0),Function0<ViewModelStoreOwner>
{

    override fun invoke() = ownerProducer()
}
