// API server stand-in written for this project: the app's server can't be had, so this small HTTP
// server answers every /api/ path the app calls, on any host, from the catalogue in catalog.json and
// the state it keeps in memory (accounts, follows, comments, play logs, points, groups, ...).
// It also serves the chapter audio files it hands out (/audio/...), cover images (/img/...) and the
// few web pages the app opens in a WebView.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    /** One endpoint: gets the request, returns the reply (a JsonObject, or a String sent as it is). */
    interface Api {
        Object call(Req r) throws Exception;
    }

    /** Thrown by a handler for the error reply the app checks for (bad token, wrong password, missing field). */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, Api> routes = new HashMap<>();
    private final HttpServer http;
    final Store store;

    private ApiServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (InputStream in = ApiServer.class.getResourceAsStream("catalog.json")) {
            store = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(),
                    "http://127.0.0.1:" + http.getAddress().getPort());
        }
        new Account(store).register(this);
        new Books(store).register(this);
        new Mine(store).register(this);
        new Social(store).register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    public static ApiServer start(int port) throws Exception {
        return new ApiServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
    }

    void route(String name, Api api) {
        routes.put(name, api);
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            int api = path.indexOf("/api/");
            if (api >= 0) {
                List<String> segs = new ArrayList<>();
                for (String s : path.substring(api + 5).split("/")) {
                    if (!s.isEmpty()) {
                        segs.add(URLDecoder.decode(s, "UTF-8"));
                    }
                }
                Api h = segs.isEmpty() ? null : routes.get(segs.remove(0));
                if (h == null) {
                    send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Req r = new Req(ex.getRequestMethod(), segs, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
                Object reply;
                try {
                    reply = h.call(r);
                } catch (Fail f) {
                    reply = Store.o("code", f.code, "errorcode", f.code, "msg", f.getMessage(), "error_msg", f.getMessage());
                }
                String text = reply instanceof JsonElement ? Store.GSON.toJson((JsonElement) reply) : String.valueOf(reply);
                send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/audio/")) {
                InputStream in = ApiServer.class.getResourceAsStream("audio/" + path.substring(7).replace("/", ""));
                if (in == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    try (InputStream a = in) {
                        send(ex, 200, "audio/wav", Req.readAll(a));
                    }
                }
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path));
            } else {
                String page = Pages.page(store, path);
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", String.valueOf(page).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A cover/avatar picture: a square in a colour taken from its path, so each picture differs. */
    private static byte[] image(String path) throws java.io.IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f)));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(28, 28, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Starts the server on the port given (or a free one) and prints its base URL. */
    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }
}
