/*
 * Declares a view model that holds no state and defines no behaviour.
 */
package com.syvitra.ui.onboarding.cvcreate.nextSteps

import androidx.lifecycle.ViewModel

class NextStepsViewModel : ViewModel() {




}
