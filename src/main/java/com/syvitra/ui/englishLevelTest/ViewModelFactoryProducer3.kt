/*
 * Each call returns the activity's default ViewModelProvider.Factory, for use as a factory
 * producer function.
 */
package com.syvitra.ui.englishLevelTest

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer3(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
