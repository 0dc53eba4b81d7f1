/*
 * Hands out the activity's ViewModelStore whenever invoked, fitting any () -> ViewModelStore slot.
 */
package com.syvitra.ui.englishLevelTest

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
