package com.syvitra.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Navigates only when the current destination has the action. A second tap that arrives after
 * the first one already left the screen is ignored instead of throwing.
 */
fun NavController.safeNavigate(@IdRes actionId: Int, args: Bundle?) {
    if (currentDestination?.getAction(actionId) != null) {
        navigate(actionId, args)
    }
}
