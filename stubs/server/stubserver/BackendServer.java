/*
 * Stand-in for the app's backend, which does not exist (stubs/server). One process, the JDK's
 * com.sun.net.httpserver plus Gson, data in memory seeded from seed.json beside this file.
 * The app's URLs name many hosts; none is called: start() points the JVM's proxy settings
 * (http.proxyHost/Port, https.proxyHost/Port and a trust store for the https side, see
 * Tunnel) at this server, which routes by path alone. Api holds the path table.
 * -Dstubserver.log=true prints each call and its returnCode to stderr.
 *
 * Seed accounts, password "123456" for each (stored as its md5, lower-case hex):
 *   13800000001  type "0", shop owner (isShopowner "0")   张晓明  userId 1
 *   13800000002  type "0", not a shop owner                李建国  userId 2
 *   13800000003  type "1"                                  王芳    userId 3
 *   13800000004  type "2"                                  赵磊    userId 4
 *   13800000005  type "3"                                  孙丽    userId 5
 *   13800000006  type "4" (any other type)                 周强    userId 6
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Api api;
    private final HttpServer http;
    private final Tunnel tunnel;
    private final ExecutorService executor;
    private final AtomicInteger active = new AtomicInteger();

    private BackendServer() throws Exception {
        api = seed();
        for (Map<String, Object> file : api.t("files")) {
            if (file.containsKey("color")) {
                api.files.put(Api.str(file.get("name")), image(Api.str(file.get("color"))));
            }
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        http.setExecutor(executor);
        http.createContext("/", exchange -> {
            active.incrementAndGet();
            try {
                serve(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
                active.decrementAndGet();
            }
        });
        http.start();
        tunnel = new Tunnel(port());
    }

    /** Starts on a free loopback port and points the JVM's proxy settings at it. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.tunnel.port()));
            System.setProperty("javax.net.ssl.trustStore", server.tunnel.trustStore.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", server.tunnel.trustStorePassword());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("the backend stand-in did not start", e);
        }
    }

    private static Api seed() throws IOException {
        try (InputStream seed = BackendServer.class.getResourceAsStream("seed.json")) {
            return new Api(new InputStreamReader(seed, StandardCharsets.UTF_8));
        }
    }

    /** Puts every table back as seed.json has it; uploaded files stay. Call it while no request runs. */
    public void reset() {
        synchronized (api) {
            try {
                api.tables.clear();
                api.tables.putAll(seed().tables);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** How many requests it is answering now. */
    public int active() {
        return active.get();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        tunnel.stop();
        executor.shutdownNow();
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            for (String key : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
                System.clearProperty(key);
            }
        }
    }

    /**
     * The live rows of a table (accounts, provinces, cities, areas, villages, buildings, units,
     * projects, floorPlans, projectNews, projectFollows, listings, listingFollows, listingNews,
     * landlordFollowUps, customers, followUps, reports, orders, reservations, calls,
     * sellingHouses, pushMessages, banners, versions, codes, files). Read or change them while
     * no request is running.
     */
    public List<Map<String, Object>> table(String name) {
        synchronized (api) {
            return api.t(name);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath() == null ? "/" : uri.getPath();
        String host = uri.getHost() != null ? uri.getRawAuthority() : exchange.getRequestHeaders().getFirst("Host");
        byte[] request = readAll(exchange.getRequestBody());
        if (path.startsWith("/files/")) {
            byte[] bytes;
            String type;
            synchronized (api) {
                bytes = api.files.get(path.substring("/files/".length()));
                Map<String, Object> row = api.find("files", "name", path.substring("/files/".length()));
                type = row == null || Api.str(row.get("contentType")).isEmpty() ? "image/png" : Api.str(row.get("contentType"));
            }
            if (bytes == null) {
                send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, type, bytes);
            }
            return;
        }
        Api.Call call = new Api.Call(path.replaceFirst("^/(agentApp|app)/", ""), new LinkedHashMap<String, Object>(),
                new LinkedHashMap<String, Object>(), host == null ? "127.0.0.1:" + port() : host);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(request, type, call);
        } else if (request.length > 0) {
            JsonElement root = new JsonParser().parse(new String(request, StandardCharsets.UTF_8));
            JsonElement inner = root.isJsonObject() ? root.getAsJsonObject().get("request") : null;
            if (inner != null && inner.isJsonObject()) {
                copy(inner.getAsJsonObject().get("head"), call.head);
                copy(inner.getAsJsonObject().get("body"), call.body);
            }
        }
        Map<String, Object> reply = call.path.equals(path) ? null : api.handle(call);
        if (Boolean.getBoolean("stubserver.log")) {
            System.err.println("stand-in: " + uri + " -> " + (reply == null ? "404" : reply.get("returnCode") + " " + reply.get("returnMsg")));
        }
        if (reply == null) {
            send(exchange, 404, "application/json; charset=utf-8",
                    "{\"returnCode\":\"404\",\"returnMsg\":\"no such path\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A JSON object's members as strings (nested values as maps and lists). */
    private static void copy(JsonElement from, Map<String, Object> to) {
        if (from == null || !from.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : ((JsonObject) from).entrySet()) {
            JsonElement v = e.getValue();
            to.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : GSON.fromJson(v, Object.class));
        }
    }

    /** Keeps the part named fileImg as the call's file; other parts become body fields. */
    private static void multipart(byte[] request, String type, Api.Call call) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!boundary.find()) {
            return;
        }
        String raw = new String(request, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher contentType = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (name.group(1).equals("fileImg")) {
                call.file = content.getBytes(StandardCharsets.ISO_8859_1);
                call.fileName = fileName.find() ? fileName.group(1) : "file";
                call.fileType = contentType.find() ? contentType.group(1) : "application/octet-stream";
            } else {
                call.body.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] image(String color) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
