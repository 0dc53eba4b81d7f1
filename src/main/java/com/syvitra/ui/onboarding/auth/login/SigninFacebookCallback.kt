/*
 * Passes a successful Facebook login to the sign-in fragment together with the user's Profile. If
 * the current profile is already known, it is forwarded at once. Otherwise a ProfileTracker waits
 * for the first profile change and forwards that profile instead. Cancellation and errors do
 * nothing, so the fragment only hears about successful logins.
 */
package com.syvitra.ui.onboarding.auth.login

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginResult

class SigninFacebookCallback(private val fragment: SigninFragment) : FacebookCallback<LoginResult> {

    override fun onSuccess(loginResult: LoginResult) {

        var profile = Profile.getCurrentProfile()

        if (profile == null) {

            // Wait for the profile to be loaded before handing it to the fragment
            object : ProfileTracker() {

                override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                    // The tracker is stopped before forwarding, so it forwards at most one profile
                    // change. The forwarded currentProfile may be null.
                    stopTracking()
                    profile = currentProfile
                    fragment.getFacebookProfile(profile, loginResult)
                }
            }.startTracking()

        } else {
            fragment.getFacebookProfile(profile, loginResult)
        }
    }

    override fun onCancel() {}

    override fun onError(error: FacebookException) {}
}
