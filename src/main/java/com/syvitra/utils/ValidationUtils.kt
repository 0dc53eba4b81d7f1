/*
 * Top-level validation helpers: the coupon check reports problems with short Toasts, and the age
 * check compares a date with now.
 */
package com.syvitra.utils

import android.content.Context
import android.widget.Toast
import com.syvitra.R
import java.util.Calendar
import java.util.Date

/**
 * Only a length exactly equal to the coupon_code_max_length resource passes; empty input and any
 * other length each show their own Toast and return false.
 */
fun isValidCouponCode(context: Context, couponCode: String): Boolean {
    when {
        couponCode.length == context.resources.getInteger(R.integer.coupon_code_max_length) -> {
            return true
        }
        couponCode.isEmpty() -> {
            Toast.makeText(
                context, context.getString(R.string.please_enter_coupon_code),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        else -> {
            Toast.makeText(
                context, context.getString(R.string.invalid_coupon_length),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }
}

/**
 * Passes when DateTimeUtils.getDiffYears from selectedDate to the current time is at least 18.
 */
fun isValidAge(selectedDate: Date?): Boolean{
    val calendar = Calendar.getInstance()
    return DateTimeUtils.getDiffYears(selectedDate, calendar.time) >= 18
}
