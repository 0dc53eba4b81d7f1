/*
 * Holds the request data and, when run, passes it to the fragment's view model resendOtp.
 */
package com.syvitra.ui.onboarding.auth.verification

class ResendOtpAction(private val fragment: VerificationFragment, private val data:Map<String,String>) {

    fun run(){
        fragment.viewModel.resendOtp(data)
    }
}
