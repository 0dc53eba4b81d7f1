package com.syvitra.data

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URLEncoder
import org.json.JSONObject

/**
 * One socket.io connection to the interview events server. The user is named in the handshake
 * by the query parameters token (the session token) and user_id.
 */
class SocketManager(url: String, token: String, userId: String) {

    private val socket: Socket = IO.socket(url, IO.Options().apply {
        query = "token=" + URLEncoder.encode(token, "UTF-8") + "&user_id=" + URLEncoder.encode(userId, "UTF-8")
    })

    /** Does nothing while already connected; socket.io reconnects by itself after a drop. */
    fun connect() {
        if (!socket.connected()) socket.connect()
    }

    fun disconnect() {
        socket.disconnect()
    }

    fun onEvent(event: String, listener: Emitter.Listener) {
        socket.on(event, listener)
    }

    /** Without a listener, removes every listener of the event. */
    fun offEvent(event: String, listener: Emitter.Listener? = null) {
        if (listener == null) socket.off(event) else socket.off(event, listener)
    }

    fun emit(event: String, data: JSONObject) {
        socket.emit(event, data)
    }
}
