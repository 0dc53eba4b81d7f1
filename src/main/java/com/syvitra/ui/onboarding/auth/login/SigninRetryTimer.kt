/*
 * Counts down the sign-in retry wait, ticking every 100 ms and writing the whole seconds left into
 * the timer text through the retry_after string. When the countdown finishes, it enables the login
 * button again and hides the timer.
 */
package com.syvitra.ui.onboarding.auth.login

import android.content.res.Resources
import android.os.CountDownTimer
import com.syvitra.R
import com.syvitra.extensions.gone

class SigninRetryTimer(
    millisInFuture: Long,
    private val fragment: SigninFragment,
    private val resources: Resources
) : CountDownTimer(millisInFuture, 100) {

    override fun onTick(millisUntilFinished: Long) {

        // Integer division rounds down, so 999 ms gives 0.
        val totalSeconds = millisUntilFinished / 1000

        // The full remaining wait is shown in seconds: 61900 ms gives 61 s, which displays as 61.
        val seconds = totalSeconds

        fragment.signinBinding.timer.text = resources.getString(R.string.retry_after, seconds)
    }

    override fun onFinish() {

        cancel()

        fragment.signinBinding.btnLogin.isEnabled = true

        fragment.signinBinding.timer.gone()
    }
}
