// API server stand-in written for this project: the web pages the app opens in WebViews, made from
// the same store. Each row calls the page bridge the app registers as "android" (showalbum,
// showtaglist, showanchor, playalbum, downloadsection); callJS() and the status callbacks the app
// evaluates are defined and do nothing.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.o;
import static stubserver.Store.s;

class Pages {

    /** The page for a path, or null when there is none. */
    static String page(Store st, String path) {
        String[] seg = path.replaceAll("^/+", "").split("/");
        List<String[]> rows = new ArrayList<>();
        String title;
        switch (seg[0]) {
            case "newest":
            case "discover":
            case "history": {
                title = seg[0].equals("history") ? "播放历史" : seg[0].equals("newest") ? "最新上架" : "发现";
                List<JsonObject> books = new ArrayList<>(st.t("books"));
                if (seg[0].equals("history")) {
                    books.clear();
                    for (JsonObject log : st.where("playlogs", "user_id", seg.length > 1 ? seg[1] : "0")) {
                        JsonObject b = st.find("books", "book_id", s(log, "book_id"));
                        if (b != null && !books.contains(b)) {
                            books.add(0, b);
                        }
                    }
                } else {
                    st.sortBooks(books, seg[0].equals("newest") ? "public_time" : "r_rank");
                }
                for (JsonObject b : books) {
                    rows.add(new String[]{s(b, "book_name"), "showalbum", o("bid", s(b, "book_id"), "bname", s(b, "book_name")).toString()});
                }
                break;
            }
            case "rank": {
                title = "排行榜";
                for (JsonObject a : st.t("anchors")) {
                    rows.add(new String[]{s(a, "anchor_name"), "showanchor", o("anchorid", s(a, "anchor_id"), "anchorname", s(a, "anchor_name")).toString()});
                }
                break;
            }
            case "tags": {
                title = "分类";
                for (JsonObject t : st.t("tags")) {
                    rows.add(new String[]{s(t, "name"), "showtaglist", o("bid", s(t, "id"), "bname", s(t, "name")).toString()});
                }
                break;
            }
            case "album": {
                JsonObject b = st.find("books", "book_id", seg.length > 1 ? seg[1] : "");
                if (b == null) {
                    return null;
                }
                title = s(b, "book_name");
                for (JsonObject c : st.chapters(b)) {
                    rows.add(new String[]{s(c, "section_title"), "playalbum", o("album_id", s(b, "book_id"), "section_id", s(c, "id")).toString()});
                    rows.add(new String[]{"下载 " + s(c, "section_title"), "downloadsection", o("album_id", s(b, "book_id"), "section_index", Store.i(c, "section_index")).toString()});
                }
                break;
            }
            case "bpcmt": {
                title = "评论";
                for (JsonObject c : st.where("comments", "book_id", seg.length > 1 ? seg[1] : "")) {
                    rows.add(new String[]{s(st.user(s(c, "user_id")), "nickname") + "：" + s(c, "content"), null, null});
                }
                break;
            }
            default:
                return null;
        }
        return html(title, rows);
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    private static String html(String title, List<String[]> rows) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(title))
                .append("</title><script>function callJS(){}function get_playerstatus2(j){}function get_downloadstatus(j){}</script>")
                .append("</head><body><h3>").append(esc(title)).append("</h3><ul>");
        for (String[] r : rows) {
            b.append(r[1] == null ? "<li>" : "<li onclick='android." + r[1] + "(JSON.stringify(" + esc(r[2]) + "))'>")
                    .append(esc(r[0])).append("</li>");
        }
        return b.append("</ul></body></html>").toString();
    }
}
