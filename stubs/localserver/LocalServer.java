// Stand-in for the app's backend, run on this machine: an HTTP server on loopback (with the live room's WebSocket).
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One loopback port answers both the app's HTTP requests and the live room's WebSocket
 * (BASE_URL + "live/websocket?..."): each connection is handed, by its first request, to the HTTP server or to the
 * WebSocket server, each on its own loopback port. Everything is kept in memory for the run.
 * <p>
 * {@link #start()} sets the system property guardian.server.url, the app's one base-URL setting.
 */
public final class LocalServer {
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    private static Backend sBackend;
    private static HttpServer sHttp;
    private static LiveRoom sLive;
    private static ServerSocket sFront;
    private static ExecutorService sPool;
    private static String sUrl;
    /** Requests being answered now. */
    private static final AtomicInteger BUSY = new AtomicInteger();

    private LocalServer() {
    }

    /**
     * Starts the server once (later calls return the same URL) and points guardian.server.url at it.
     *
     * @return "http://127.0.0.1:PORT/"
     */
    public static synchronized String start() {
        if (sUrl != null) {
            System.setProperty("guardian.server.url", sUrl);
            return sUrl;
        }
        try {
            sPool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "localserver");
                t.setDaemon(true);
                return t;
            });
            sBackend = new Backend(LocalServer.class.getClassLoader());
            sHttp = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 50);
            sHttp.createContext("/", x -> {
                BUSY.incrementAndGet();
                try {
                    serve(x);
                } finally {
                    BUSY.decrementAndGet();
                }
            });
            sHttp.setExecutor(sPool);
            sHttp.start();
            sLive = LiveRoom.open(sBackend);
            sFront = new ServerSocket(0, 50, LOOPBACK);
            final ServerSocket front = sFront;
            final int httpPort = sHttp.getAddress().getPort(), wsPort = sLive.getPort();
            sPool.execute(() -> {
                while (!front.isClosed()) {
                    try {
                        Socket s = front.accept();
                        sPool.execute(() -> route(s, httpPort, wsPort));
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            });
            sUrl = "http://127.0.0.1:" + sFront.getLocalPort() + "/";
            System.setProperty("guardian.server.url", sUrl);
            return sUrl;
        } catch (IOException | InterruptedException e) {
            stop();
            throw new IllegalStateException("local server did not start", e);
        }
    }

    public static synchronized void stop() {
        try {
            if (sFront != null) {
                sFront.close();
            }
            if (sLive != null) {
                sLive.stop(500);
            }
        } catch (IOException | InterruptedException e) {
            // stopping anyway
        }
        if (sHttp != null) {
            sHttp.stop(0);
        }
        if (sPool != null) {
            sPool.shutdownNow();
        }
        sFront = null;
        sLive = null;
        sHttp = null;
        sPool = null;
        sBackend = null;
        sUrl = null;
    }

    /** @return true when no request is being answered */
    public static boolean quiet() {
        return BUSY.get() == 0;
    }

    /**
     * @return the last verification code issued for the phone, or null
     */
    public static String smsCode(String phone) {
        Backend b = sBackend;
        return b == null || phone == null ? null : b.codes.get(phone);
    }

    /**
     * @return copies of the records the app's requests stored under this kind (e.g. "memberstart"), oldest first
     */
    public static List<JsonObject> records(String kind) {
        Backend b = sBackend;
        List<JsonObject> copies = new ArrayList<>();
        if (b != null) {
            synchronized (b) {
                for (JsonObject r : b.records(kind)) {
                    copies.add(r.deepCopy());
                }
            }
        }
        return copies;
    }

    /** The back office passes a warning's audit (version A shows a warning as active only after it). */
    public static void audit(long wid) {
        Backend b = sBackend;
        if (b != null) {
            b.audit(wid);
        }
    }

    /** A store scans a card of a member's card bag (its card number): the card is used. */
    public static void useCard(String cardNumber) {
        Backend b = sBackend;
        if (b != null) {
            b.useCard(cardNumber);
        }
    }

    /** The back office ships the DNA sampling kit of a child archive (version A), with the courier's waybill number. */
    public static void shipDna(long cid, String waybill) {
        Backend b = sBackend;
        if (b != null) {
            b.shipDna(cid, waybill);
        }
    }

    /** The lab takes in the sample sent back for a child archive's DNA service (version A) and stores it, numbered. */
    public static void storeDna(long cid, String sampleNum, String voucher) {
        Backend b = sBackend;
        if (b != null) {
            b.storeDna(cid, sampleNum, voucher);
        }
    }

    /** The back office passes a version B DNA application and ships its sampling kit, with the waybill number (B). */
    public static void shipKit(long cid, String waybill) {
        Backend b = sBackend;
        if (b != null) {
            b.shipKit(cid, waybill);
        }
    }

    /** The lab receives the sample sent back for a child archive and stores it: the archive is complete (B). */
    public static void storeDna(long cid) {
        Backend b = sBackend;
        if (b != null) {
            b.storeDna(cid);
        }
    }

    /** The lab finishes the DNA test a member authorised and uploads its report, a JPEG (B). */
    public static void reportDna(long cid, byte[] jpeg) {
        Backend b = sBackend;
        if (b != null) {
            b.reportDna(cid, jpeg);
        }
    }

    /** The back office publishes a new app version (an optional upgrade); apps reporting an older version are offered it. */
    public static void publishVersion(String versionNumber, String instructions) {
        Backend b = sBackend;
        if (b != null) {
            b.publishVersion(versionNumber, instructions);
        }
    }

    /** 按第一个请求的头把连接交给 WebSocket 或 HTTP 服务器 */
    private static void route(Socket client, int httpPort, int wsPort) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            String text = "";
            while (!text.contains("\r\n\r\n") && head.size() < 65536) {
                int n = in.read(buf);
                if (n < 0) {
                    client.close();
                    return;
                }
                head.write(buf, 0, n);
                text = new String(head.toByteArray(), StandardCharsets.ISO_8859_1);
            }
            boolean ws = text.toLowerCase(Locale.ROOT).contains("upgrade: websocket");
            Socket backend = new Socket(LOOPBACK, ws ? wsPort : httpPort);
            backend.getOutputStream().write(head.toByteArray());
            sPool.execute(() -> pump(backend, client));
            pump(client, backend);
        } catch (IOException | RuntimeException e) {
            close(client);
        }
    }

    private static void pump(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // connection ended
        }
        close(from);
        close(to);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private static void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = x.getRequestMethod().toUpperCase(Locale.ROOT);
            Backend backend = sBackend;
            if (backend == null) {
                send(x, 503, "text/plain", "stopped".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("img/")) {
                byte[] file = backend.files.get(path.substring(4));
                if (file == null) {
                    send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(x, 200, type(path), "HEAD".equals(method) ? new byte[0] : file);
                }
                return;
            }
            if (path.startsWith("h5/")) {
                byte[] page = Backend.page(path);
                send(x, page == null ? 404 : 200, page == null ? "text/plain" : "text/html; charset=utf-8",
                        page == null ? ("no such page: " + path).getBytes(StandardCharsets.UTF_8) : page);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            List<Backend.Part> parts = new ArrayList<>();
            decodeForm(x.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(x.getRequestBody());
            String ctype = x.getRequestHeaders().getFirst("Content-Type");
            ctype = ctype == null ? "" : ctype;
            if (ctype.startsWith("multipart/")) {
                multipart(body, ctype.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), params, parts);
            } else if (ctype.contains("json") && body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive()
                                ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } else {
                decodeForm(new String(body, StandardCharsets.UTF_8), params);
            }
            // A 的请求（ccser.component.AppModule 的客户端）不带 B 的公共头 source-terminal，也不带 C 总带的 mid
            backend.older.set(!x.getRequestHeaders().containsKey("source-terminal") && !x.getRequestHeaders().containsKey("mid"));
            backend.appVersion.set(x.getRequestHeaders().getFirst("app-version"));
            backend.deviceModel.set(x.getRequestHeaders().getFirst("device-model"));
            JsonObject answer = backend.handle("GET".equals(method) ? "GET" : "POST", path, params, parts,
                    x.getRequestHeaders().getFirst("token"), x.getRequestHeaders().getFirst("mid"));
            if (answer == null) {
                send(x, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(x, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : n.endsWith(".mp4")
                ? "video/mp4" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) >= 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                // skip a malformed pair
            }
        }
    }

    /** multipart/form-data：文件放进 parts，其余字段放进 params（Gson 转成的 JSON 字符串去掉引号） */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, List<Backend.Part> parts) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) {
                break;
            }
            start = s.indexOf("\r\n", start) + 2;
            int end = s.indexOf("\r\n" + delim, start);
            int split = s.indexOf("\r\n\r\n", start);
            if (start < 2 || end < 0 || split < 0 || split > end) {
                break;
            }
            String head = s.substring(start, split);
            byte[] data = s.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                parts.add(new Backend.Part(name, file, data));
            } else if (name != null) {
                String v = new String(data, StandardCharsets.UTF_8);
                if (head.toLowerCase(Locale.ROOT).contains("application/json") && v.startsWith("\"")) {
                    v = JsonParser.parseString(v).getAsString();
                }
                params.put(name, v);
            }
            pos = end + 2;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
