/*
 * Keeps one lazily created SocketManager in a public field and hands it out.
 */
package com.syvitra.utils

import com.syvitra.data.SocketManager

object SocketUtils {
    var socketManager: SocketManager? = null

    /**
     * Once a manager exists, later calls return it and ignore their token and userId.
     */
    fun getInstance(token:String, userId:String): SocketManager{
        var manager = socketManager
        if(manager == null){
            manager = SocketManager(Constants.SOCKET_URL, token, userId)
            socketManager = manager
        }
        return manager
    }
}
