// Stand-in for the app's backend, run on this machine: the live room's WebSocket (live/websocket?memberLiveId=&memberId=).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A message a member sends (LiveSpeakBean JSON) goes to everyone in the same room (memberLiveId), the sender too,
 * with the sender's nickName, the room's head count (number) and the icons of those present (iconsList).
 */
final class LiveRoom extends WebSocketServer {
    private final Backend mBackend;
    private final CountDownLatch mStarted = new CountDownLatch(1);

    private LiveRoom(Backend backend) {
        super(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0));
        mBackend = backend;
        setReuseAddr(true);
        setConnectionLostTimeout(0);
    }

    /**
     * Built and run on a daemon thread (its worker threads take that from the thread that builds it), so it never
     * keeps the JVM alive; returns once it listens.
     */
    static LiveRoom open(Backend backend) throws InterruptedException {
        AtomicReference<LiveRoom> room = new AtomicReference<>();
        CountDownLatch built = new CountDownLatch(1);
        Thread t = new Thread(() -> {
            room.set(new LiveRoom(backend));
            built.countDown();
            room.get().run();
        }, "localserver-live");
        t.setDaemon(true);
        t.start();
        built.await();
        room.get().mStarted.await();
        return room.get();
    }

    @Override
    public void onStart() {
        mStarted.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        if (!"/live/websocket".equals(uri.getPath())) {
            conn.close(1008, "no such path");
            return;
        }
        String room = "", member = "0";
        for (String pair : String.valueOf(uri.getQuery()).split("&")) {
            if (pair.startsWith("memberLiveId=")) {
                room = pair.substring(13);
            } else if (pair.startsWith("memberId=")) {
                member = pair.substring(9);
            }
        }
        conn.setAttachment(new String[]{room, member});
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String[] me = conn.getAttachment();
        JsonElement json;
        try {
            json = JsonParser.parseString(message);
        } catch (RuntimeException e) {
            return;
        }
        if (me == null || !json.isJsonObject()) {
            return;
        }
        JsonObject m = json.getAsJsonObject();
        m.addProperty("memberLiveId", Backend.id(me[0]));
        m.addProperty("memberId", Backend.id(me[1]));
        JsonObject sender = mBackend.member(Backend.id(me[1]));
        if (sender != null && sender.has("nickName")) {
            m.add("nickName", sender.get("nickName"));
        }
        List<WebSocket> present = new ArrayList<>();
        JsonArray icons = new JsonArray();
        for (WebSocket c : getConnections()) {
            String[] a = c.getAttachment();
            if (a != null && a[0].equals(me[0]) && c.isOpen()) {
                present.add(c);
                JsonObject who = mBackend.member(Backend.id(a[1]));
                if (who != null && who.has("icons")) {
                    icons.add(who.get("icons"));
                }
            }
        }
        m.addProperty("number", present.size());
        m.add("iconsList", icons);
        broadcast(m.toString(), present);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            mStarted.countDown();
        }
    }
}
