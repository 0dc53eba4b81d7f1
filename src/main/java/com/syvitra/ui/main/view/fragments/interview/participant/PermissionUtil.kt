/*
 * Reports whether one runtime permission is granted to the given context; RoomViewModel checks
 * camera and microphone with it.
 */
package com.syvitra.ui.main.view.fragments.interview.participant

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionUtil(private val context: Context) {

    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
