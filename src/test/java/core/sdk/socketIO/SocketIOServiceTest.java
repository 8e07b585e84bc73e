/*
 * Starts a socket.io server on Jetty, connects a real client to it, and checks that
 * SocketIOService's create and join room requests carry the player's data. The server's connection
 * handler records the client's server-side id and queues each event it gets, and the test takes
 * them from the queue. Sockets and server are closed after every test.
 */
package core.sdk.socketIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.game.GameTestBase;
import com.game.data.GameData;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.server.NativeWebSocketServletContainerInitializer;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeFilter;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Room requests sent over a real socket.io client to a socket.io server on localhost.
 */
public class SocketIOServiceTest extends GameTestBase {
    Server server;
    Socket socket;
    /**
     * Jetty's threads fill this queue and the test thread takes from it, so it has to be a
     * thread-safe queue.
     */
    BlockingQueue<Object[]> received = new LinkedBlockingQueue<>();
    /**
     * Written on the server thread when the client connects; a later connection would overwrite
     * it.
     */
    String serverSideId;

    @After
    public void closeAll() throws Exception {
        if (socket != null) socket.close();
        if (server != null) server.stop();
        // SocketIOService keeps its socket in a static field, so it is cleared here; otherwise a
        // later test would still see this closed socket.
        SocketIOService.socket = null;
    }

    @Test
    public void roomRequestsReachTheServerWithThePlayer() throws Exception {
        loadGame();
        GameData.getInstance().userData.name = "Tester";
        GameData.getInstance().userItemsData.avatarEquipped = "avatar3";
        GameData.getInstance().userItemsData.frameEquipped = "frame2";
        socket = IO.socket("http://localhost:" + startServer());
        CountDownLatch connected = new CountDownLatch(1);
        socket.on(Socket.EVENT_CONNECT, args -> connected.countDown());
        socket.connect();
        // Waiting for the connect event also makes sure the server has already stored
        // serverSideId, which the player checks compare against.
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        SocketIOService.socket = socket;

        // The server never replies, so the callback is empty; only the request that reaches the
        // server is checked.
        SocketIOService.createNewRoom(() -> { });
        // poll returns null if no event comes within 10 seconds, which the next line turns into a
        // failure.
        Object[] event = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals("createNewRoom", event[0]);
        // For createNewRoom the event's data is the player object itself.
        assertPlayer((JSONObject) event[1]);

        SocketIOService.requestToJoinRoom("room7", () -> { });
        event = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals("requestToJoinRoom", event[0]);
        // A join request wraps the room id and the player in one object.
        JSONObject data = (JSONObject) event[1];
        assertEquals("room7", data.getString("roomId"));
        assertPlayer(data.getJSONObject("player"));
    }

    void assertPlayer(JSONObject player) throws Exception {
        // The service sends the socket's own id, which must match the id the server gave this
        // client.
        assertEquals(serverSideId, player.getString("socketId"));
        assertEquals("Tester", player.getString("name"));
        assertEquals(GameData.getInstance().userData.wallet, player.getDouble("wallet"), 0);
        assertEquals("avatar3", player.getString("avatar"));
        assertEquals("frame2", player.getString("frame"));
    }

    /**
     * Engine.IO over Jetty on a free loopback port: polling through a servlet, WebSocket through
     * the upgrade filter. Every event a client sends is queued with its name.
     */
    int startServer() throws Exception {
        EngineIoServer engineIo = new EngineIoServer();
        new SocketIoServer(engineIo).namespace("/").on("connection", args -> {
            SocketIoSocket client = (SocketIoSocket) args[0];
            serverSideId = client.getId();
            // Only the first argument of each event is kept, paired with the event's name.
            client.registerAllEventListener((name, data) -> received.add(new Object[]{name, data[0]}));
        });
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        // No port is set, so Jetty picks a free one when it starts.
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                // Every HTTP method on this path is passed to Engine.IO, which deals with polling
                // GET and POST itself.
                engineIo.handleRequest(request, response);
            }
        }), "/socket.io/*");
        NativeWebSocketServletContainerInitializer.configure(context, (servletContext, config) ->
                config.addMapping("/socket.io/*", (request, response) -> new JettyWebSocketHandler(engineIo)));
        WebSocketUpgradeFilter.configure(context);
        server.setHandler(context);
        server.start();
        // The real port is known only after start, which is why start comes first.
        return connector.getLocalPort();
    }
}
