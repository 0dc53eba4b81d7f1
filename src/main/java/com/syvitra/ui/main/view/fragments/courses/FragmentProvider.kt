/*
 * Zero-argument function that always returns the fragment it was built with.
 */
package com.syvitra.ui.main.view.fragments.courses

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProvider(val thisViewModels:Fragment):Lambda<Fragment>(0),Function0<Fragment>
{

    override fun invoke() = thisViewModels
}
