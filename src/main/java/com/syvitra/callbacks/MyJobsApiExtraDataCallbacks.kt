/*
 * Same shape as ApiExtraDataCallbacks, except that the count is an Int.
 */
package com.syvitra.callbacks

interface MyJobsApiExtraDataCallbacks {
    fun dataReceived(count: Int, isSubscribed: Int, isFreeTrial: Int, daysLeft: Int)

}
