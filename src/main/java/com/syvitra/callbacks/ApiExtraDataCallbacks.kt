/*
 * Callback receiving a Long count plus subscription, free-trial and days-left integers.
 */
package com.syvitra.callbacks

interface ApiExtraDataCallbacks {
    fun dataReceived(count: Long, isSubscribed: Int, isFreeTrial: Int, daysLeft: Int)

}
