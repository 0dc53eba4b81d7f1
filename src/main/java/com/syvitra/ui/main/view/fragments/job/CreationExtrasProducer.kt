package com.syvitra.ui.main.view.fragments.job

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Produces the creation extras for a view model. The optional [extrasProducer] is asked first;
 * if it is missing, the extras come from the [ViewModelStoreOwner] held by [owner].
 *
 * If the [ViewModelStoreOwner] is an instance of [HasDefaultViewModelProviderFactory], the
 * [HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras] property is used to obtain
 * the default creation extras of the view model. Otherwise, the [CreationExtras.Empty] object is
 * used as the creation extras.
 *
 * @param extrasProducer an optional function that returns the creation extras.
 * @param owner the [ViewModelStoreOwner] that owns the ViewModel.
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * When extrasProducer is set, its result always wins and owner.value is never read, so the
     * lazy owner stays uninitialised.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.let {
            // An owner without a default factory falls back to CreationExtras.Empty rather than
            // failing.
            it.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
}
