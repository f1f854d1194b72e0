// API server stand-in written for this project: its store. The catalogue (catalog.json) is loaded into
// named tables of JSON rows; what users do (accounts, follows, comments, play logs, ...) is added to
// the same tables in memory, so later reads show it. Also the JSON helpers and the row views that
// several endpoints share (book, chapter, user).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Store {
    static final Gson GSON = new Gson();
    final JsonObject data;
    final String base;
    final Random random = new Random();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private int nextId = 5000;

    Store(JsonObject data, String base) {
        this.data = data;
        this.base = base;
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0
                    && e.getValue().getAsJsonArray().get(0).isJsonObject()) {
                List<JsonObject> rows = t(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
    }

    // ---- tables ----

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Adds a row; gives it a fresh "id" and a "ctime" (seconds) if it has none. */
    JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId++);
        }
        if (!row.has("ctime")) {
            row.addProperty("ctime", now());
        }
        t(table).add(row);
        return row;
    }

    int newId() {
        return nextId++;
    }

    /** Rows whose fields equal the given values (compared as strings): where("follows", "user_id", u, "anchor_id", a). */
    List<JsonObject> where(String table, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : t(table)) {
            boolean match = true;
            for (int i = 0; i < kv.length && match; i += 2) {
                match = s(row, (String) kv[i]).equals(String.valueOf(kv[i + 1]));
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    JsonObject find(String table, Object... kv) {
        List<JsonObject> rows = where(table, kv);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Like find, but a missing row gives the error reply msg. */
    JsonObject need(String table, String msg, Object... kv) {
        JsonObject row = find(table, kv);
        if (row == null) {
            throw new ApiServer.Fail(404, msg);
        }
        return row;
    }

    /** Adds the row made of kv if absent, else removes it; true when it is there afterwards. */
    boolean toggle(String table, Object... kv) {
        List<JsonObject> rows = where(table, kv);
        if (rows.isEmpty()) {
            add(table, o(kv));
            return true;
        }
        t(table).removeAll(rows);
        return false;
    }

    int count(String table, Object... kv) {
        return where(table, kv).size();
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(j(x));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Reply with code 200 (the "app_" endpoints). */
    static JsonObject ok(Object... kv) {
        JsonObject o = o("code", 200, "msg", "success");
        for (Map.Entry<String, JsonElement> e : o(kv).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** Reply with errorcode 200 (the "fmapp_" endpoints). */
    static JsonObject fm(Object... kv) {
        JsonObject o = o("errorcode", 200, "msg", "success");
        for (Map.Entry<String, JsonElement> e : o(kv).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static int i(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                o.add(k, from.get(k));
            }
        }
        return o;
    }

    static <T> List<T> page(List<T> list, int offset, int count) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return new ArrayList<>(list.subList(from, Math.max(from, Math.min(list.size(), from + Math.max(0, count)))));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** Links in the data file are written from "/": they are served here. */
    String url(String path) {
        return path.startsWith("/") ? base + path : path;
    }

    String code6() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    // ---- users ----

    JsonObject user(String userId) {
        return find("users", "user_id", userId);
    }

    /** The user named by user_id whose apptoken matches, else the error reply "请先登录". */
    JsonObject me(String userId, String token) {
        JsonObject u = user(userId);
        if (u == null || token.isEmpty() || !token.equals(s(u, "apptoken"))) {
            throw new ApiServer.Fail(401, "登录已失效，请重新登录");
        }
        return u;
    }

    JsonObject me(Req r) {
        return me(r.p("user_id"), r.p("apptoken"));
    }

    /** The user if user_id and apptoken match, else null: guests may read. */
    JsonObject viewer(Req r) {
        JsonObject u = user(r.p("user_id"));
        return u != null && !r.p("apptoken").isEmpty() && r.p("apptoken").equals(s(u, "apptoken")) ? u : null;
    }

    /** Profile fields that every user reply carries. */
    JsonObject userView(JsonObject u) {
        JsonObject v = pick(u, "user_id", "nickname", "profile", "sex", "birthday", "fenbei", "core", "is_vip",
                "vip_start_date", "vip_end_date", "is_anchor", "anchor_id", "fromid");
        v.addProperty("avatar", url(s(u, "avatar")));
        v.addProperty("avatar_small", url(s(u, "avatar")));
        JsonObject a = find("anchors", "anchor_user_id", s(u, "user_id"));
        v.addProperty("fans_num", a == null ? 0 : count("follows", "anchor_id", s(a, "anchor_id")));
        v.addProperty("reward_num", a == null ? 0 : sum(where("rewards", "anchor_id", s(a, "anchor_id")), "fenbei"));
        return v;
    }

    static int sum(List<JsonObject> rows, String key) {
        int n = 0;
        for (JsonObject r : rows) {
            n += i(r, key);
        }
        return n;
    }

    /** Moves fenbei (or core points) of a user; a balance too small gives the error reply. */
    void pay(JsonObject u, String key, int amount, String msg) {
        if (i(u, key) < amount) {
            throw new ApiServer.Fail(402, msg);
        }
        u.addProperty(key, i(u, key) - amount);
    }

    /** Changes how many of a gift the user holds. */
    void addGift(JsonObject u, JsonObject g, int n) {
        JsonObject row = find("inventory", "user_id", s(u, "user_id"), "gift_id", s(g, "gift_id"));
        if (row == null) {
            row = add("inventory", o("user_id", s(u, "user_id"), "gift_id", i(g, "gift_id"), "gift_num", 0));
        }
        row.addProperty("gift_num", i(row, "gift_num") + n);
    }

    // ---- catalogue ----

    JsonObject book(Object id) {
        return need("books", "该书不存在", "book_id", id);
    }

    JsonObject anchor(Object id) {
        return need("anchors", "该主播不存在", "anchor_id", id);
    }

    /** The fields every book list reads (the beans differ in which ones they keep). */
    JsonObject bookView(JsonObject b) {
        JsonObject a = find("anchors", "anchor_id", s(b, "anchor_id"));
        String img = url(s(b, "book_img"));
        int chapters = chapters(b).size();
        return o("book_id", i(b, "book_id"), "book_name", s(b, "book_name"), "book_img", img, "book_cover", img,
                "pic", img, "book_outline", s(b, "book_outline"), "anchor", s(a, "anchor_name"),
                "anchor_id", s(b, "anchor_id"), "book_author", s(b, "author"), "author", s(b, "author"),
                "book_sectcount", chapters, "article_count", chapters, "book_status", s(b, "book_status"),
                "play_num", playNum(b), "good_num", count("favs", "book_id", s(b, "book_id")),
                "fav_num", count("subscribes", "book_id", s(b, "book_id")), "public_time", i(b, "public_time"),
                "title", s(b, "book_name"), "type", "book", "type_id", s(b, "book_id"));
    }

    List<JsonObject> bookViews(List<JsonObject> books) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : books) {
            out.add(bookView(b));
        }
        return out;
    }

    int playNum(JsonObject b) {
        return i(b, "play_num") + count("playlogs", "book_id", s(b, "book_id"));
    }

    /** Books of a channel, tag or special (by its id), newest first unless the order says otherwise. */
    List<JsonObject> booksOf(String id, String order) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject special = find("specials", "id", id);
        for (JsonObject b : t("books")) {
            JsonArray ids = special != null ? special.getAsJsonArray("book_ids") : b.getAsJsonArray("tag_ids");
            boolean in = special == null && s(b, "channel_id").equals(id);
            for (JsonElement e : ids) {
                in |= e.getAsString().equals(special != null ? s(b, "book_id") : id);
            }
            if (in) {
                out.add(b);
            }
        }
        sortBooks(out, order);
        return out;
    }

    void sortBooks(List<JsonObject> books, String order) {
        if ("r_rank".equals(order) || "play_num".equals(order)) {
            books.sort((x, y) -> playNum(y) - playNum(x));
        } else if ("r_comment".equals(order)) {
            books.sort((x, y) -> count("comments", "book_id", s(y, "book_id")) - count("comments", "book_id", s(x, "book_id")));
        } else {
            books.sort((x, y) -> i(y, "public_time") - i(x, "public_time"));
        }
    }

    /** Chapters of a book: the titles in the data file, or "第N集" for a count. */
    List<JsonObject> chapters(JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement c = b.get("chapters");
        int n = c.isJsonArray() ? c.getAsJsonArray().size() : c.getAsInt();
        JsonArray audio = data.getAsJsonArray("audio");
        for (int k = 1; k <= n; k++) {
            JsonObject file = audio.get((i(b, "book_id") + k) % audio.size()).getAsJsonObject();
            out.add(o("id", i(b, "book_id") * 1000 + k, "section_index", k,
                    "section_title", c.isJsonArray() ? c.getAsJsonArray().get(k - 1).getAsString() : "第" + k + "集",
                    "file", s(file, "file"), "seconds", i(file, "seconds"), "bytes", i(file, "bytes")));
        }
        return out;
    }

    /** Whether a chapter (index k) is open to the user: free book, free first chapters, bought, or VIP. */
    String payStatus(JsonObject b, int k, JsonObject u) {
        if (i(b, "pricetype") == 0 || k <= i(b, "free_count")) {
            return "free";
        }
        if (u != null && (i(u, "is_vip") == 1 || find("purchases", "user_id", s(u, "user_id"), "book_id", s(b, "book_id"), "article", 0) != null
                || find("purchases", "user_id", s(u, "user_id"), "book_id", s(b, "book_id"), "article", k) != null)) {
            return "paid";
        }
        return "unpay";
    }

    /** A chapter as the chapter lists read it. */
    JsonObject chapterView(JsonObject b, JsonObject c, JsonObject u) {
        int sec = i(c, "seconds");
        String uid = u == null ? "0" : s(u, "user_id");
        JsonObject log = find("playlogs", "user_id", uid, "article_id", s(c, "id"));
        return o("id", i(c, "id"), "section_index", i(c, "section_index"), "section_title", s(c, "section_title"),
                "audio", base + "/audio/" + s(c, "file"), "durationtime", sec,
                "duration", String.format("%02d:%02d", sec / 60, sec % 60), "filesize", String.format("%.1fKB", i(c, "bytes") / 1024.0),
                "play_num", count("playlogs", "article_id", s(c, "id")), "type", "audio",
                "pay_status", payStatus(b, i(c, "section_index"), u), "playtime", log == null ? 0 : i(log, "play_time"),
                "fav_info", find("favs", "user_id", uid, "article_id", s(c, "id")) == null ? 1 : 0);
    }

    /** Listening time of a day against the daily goal (data file "listen_goal_seconds"). */
    JsonObject listened(JsonObject u, String day) {
        int secs = Store.sum(where("listen", "user_id", s(u, "user_id"), "day", day), "seconds");
        int goal = data.get("listen_goal_seconds").getAsInt();
        return o("day_str", day.substring(5), "real_duration", secs, "duration", secs / 60 + "分钟",
                "percent", Math.min(1.0, secs / (double) goal));
    }

}
