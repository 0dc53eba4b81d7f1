/*
 * Supplies the CreationExtras used to create a view model. It uses the given producer's result
 * when the producer exists and returns non-null, then the owner's default extras, and otherwise
 * the empty extras.
 */
package com.syvitra.ui.onboarding.auth.verification

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class CreationExtrasProducer(private val extrasProducer:(()-> CreationExtras?)?,
                             private val owner: Lazy<ViewModelStoreOwner>
):()->CreationExtras{
    override fun invoke()=extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

}
