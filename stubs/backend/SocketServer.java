package backend;

import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import io.netty.channel.EventLoopGroup;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the app's socket.io server, which can't be had: on 127.0.0.1 at
 * the API port + 1. A socket's query parameter token names its user; the socket joins that user's
 * room, which gets the events BackendServer emits for the user. The app's emit
 * disconnect_interview_call {application_id, user_id} is recorded by BackendServer.leaveCall.
 */
final class SocketServer implements BackendServer.EventSink {
    private static final ObjectMapper M = new ObjectMapper();
    private final SocketIOServer io;

    SocketServer(BackendServer backend, int port) {
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        c.setAuthorizationListener(h -> {
            Integer u = backend.userIdForToken(h.getSingleUrlParam("token"));
            return u == null ? AuthorizationResult.FAILED_AUTHORIZATION : new AuthorizationResult(true, Map.of("uid", u));
        });
        io = new SocketIOServer(c);
        io.addConnectListener(s -> s.joinRoom("u" + s.get("uid")));
        io.addEventListener("disconnect_interview_call", Map.class,
                (s, d, ack) -> backend.leaveCall(s.get("uid"), Integer.parseInt(String.valueOf(d.get("application_id")))));
        try { io.start(); } catch (Exception e) { stop(); throw e; }
    }

    @Override public void emit(int userId, String event, JsonObject payload) {
        try {
            io.getRoomOperations("u" + userId).sendEvent(event, M.readTree(payload.toString()));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** SocketIOServer.stop waits out netty's 2 s quiet period per thread group: end them at once first. */
    void stop() {
        for (String f : new String[] {"bossGroup", "workerGroup"}) {
            try {
                Field g = SocketIOServer.class.getDeclaredField(f);
                g.setAccessible(true);
                ((EventLoopGroup) g.get(io)).shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
            } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }
        io.stop();
    }
}
