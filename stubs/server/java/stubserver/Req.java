// API server stand-in written for this project: one request as the handlers see it (path arguments,
// and the parameters from the query, a JSON body, a form body or a multipart body, all as strings).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Req {
    final String method;
    /** Path segments after the endpoint name, e.g. app_versionupdate/12/0 gives [12, 0]. */
    final List<String> args = new ArrayList<>();
    final Map<String, String> params = new HashMap<>();
    /** Multipart file parts: field name to byte count. */
    final Map<String, Integer> files = new HashMap<>();

    Req(String method, List<String> args, String query, String contentType, InputStream in) throws Exception {
        this.method = method;
        this.args.addAll(args);
        parseForm(query);
        byte[] body = readAll(in);
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                parseForm(text);
            }
        }
    }

    /** Path argument i, or "" when the path is shorter. */
    String arg(int i) {
        return i < args.size() ? args.get(i) : "";
    }

    int argInt(int i, int def) {
        try {
            return Integer.parseInt(arg(i));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Parameter or "" when absent. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** Parameter that must be there and not blank, else the error reply "缺少参数". */
    String need(String name) {
        String v = p(name).trim();
        if (v.isEmpty()) {
            throw new ApiServer.Fail(400, "缺少参数：" + name);
        }
        return v;
    }

    int pInt(String name, int def) {
        try {
            return (int) Double.parseDouble(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void parseForm(String s) throws Exception {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(headers, "name");
            if (name == null) {
                continue;
            }
            if (attr(headers, "filename") != null) {
                files.put(name, content.length());
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
