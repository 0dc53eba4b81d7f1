/*
 * Reports whether the device has a network that can reach the internet, and a second helper turns
 * a negative answer into a short toast. The toast helper always delegates the check to
 * hasNetworkAvailable. Below API 29 that function checks only the active network's connected
 * state, and from API 29 on it scans every known network for the internet capability. Any
 * exception during the check counts as no connection.
 */
package com.syvitra.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.widget.Toast
import com.syvitra.R

class CheckNetworkConnection {
    companion object {
        fun hasNetworkAvailable(context: Context): Boolean {
            return try {
                val service = Context.CONNECTIVITY_SERVICE
                val manager = context.getSystemService(service) as ConnectivityManager?
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val networkInfo = manager?.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } else {
                    var isAvailable = false
                    // A null manager or a null network list leaves isAvailable false, so the
                    // result is "not available" instead of a crash.
                    manager?.allNetworks?.let { networkList ->
                        networkList.forEach { network ->
                            val networkCapability = manager.getNetworkCapabilities(network)
                            val hasNetworkCapability =
                                networkCapability?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

                            // A network whose capabilities come back null is skipped, and the
                            // remaining networks are still checked.
                            if (hasNetworkCapability == true) {
                                isAvailable = true
                            }
                        }
                    }
                    isAvailable
                }
            } catch (ignored: Exception) {
                false
            }
        }

        /**
         * Returns the same value as hasNetworkAvailable, and shows the toast only on false, so the
         * context must be one that can display a toast.
         */
        fun checkNetworkAvailabilityWithErrorMessage(context: Context): Boolean {
            return if (hasNetworkAvailable(context = context)) {
                true
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.no_internet_connection_found_check_your_connection),
                    Toast.LENGTH_SHORT
                ).show()
                false
            }
        }
    }
}
