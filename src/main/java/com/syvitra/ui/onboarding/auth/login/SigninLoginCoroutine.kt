/*
 * Runs the view model's userLogin with the fragment's data. It suspends until userLogin returns,
 * so it must be called from a coroutine.
 */
package com.syvitra.ui.onboarding.auth.login

internal suspend fun SigninFragment.userLoginCoroutine() {
    loginViewHiltModel.userLogin(data)
}
