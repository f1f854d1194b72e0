// API server stand-in written for this project: the catalogue endpoints (start-up, home, channels and
// tags, search, book detail and chapters, comments, subscriptions and favourites, purchases, play logs
// and history, listening time).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.fm;
import static stubserver.Store.i;
import static stubserver.Store.o;
import static stubserver.Store.ok;
import static stubserver.Store.page;
import static stubserver.Store.s;

class Books {
    private final Store st;

    Books(Store st) {
        this.st = st;
    }

    void register(ApiServer s) {
        s.route("app_versionupdate", this::versionUpdate);
        s.route("fmapp_popup_activity", r -> ok("results", popup()));
        s.route("fmapp_popup_activity_info", this::popupInfo);
        s.route("user_task_status", r -> ok("status", st.data.get("sign_task_open").getAsInt()));
        s.route("fmapp_hot_tag3", this::hotTag3);
        s.route("fmapp_hot_tag2", this::hotTag3);
        s.route("fmapp_first_tag", this::hotTag3);
        s.route("fmapp_12tags", this::tags12);
        s.route("fmapp_tags", this::tags12);
        s.route("fmapp_others", r -> fm("results", channelLinks()));
        s.route("fmapp_waterfall", this::waterfall);
        s.route("fmapp_hotrecommend", r -> fm("results", specials()));
        s.route("app_hotrecommend", r -> ok("result", specials()));
        s.route("fmapp_channel", this::channelPage);
        s.route("app_channel", r -> ok("books", st.bookViews(st.booksOf(r.arg(0), "public_time"))));
        s.route("app_tags", this::appTags);
        s.route("app_index_banner", r -> o("code", 1, "msg", "success", "result", links("banners")));
        s.route("fmapp_index_banner", r -> fm("results", links("banners"), "result", links("banners")));
        s.route("anchor_index_banner", r -> ok("result", links("banners")));
        s.route("app_hot_tag", r -> ok("result", links("hot_tags")));
        s.route("app_hot_tag_ad", r -> ok("result", links("tag_ads")));
        s.route("fmapp_index_module", r -> fm("results", modules()));
        s.route("fmapp_module_info", this::moduleInfo);
        s.route("fmapp_index_new", this::indexNew);
        s.route("index_vip", r -> fm("results", st.bookViews(vipBooks())));
        s.route("app_newest", this::newest);
        s.route("rank", this::rank);
        s.route("app_listen", this::guessLike);
        s.route("similar_book", this::similar);
        s.route("fmapp_related", this::similar);
        s.route("app_related", this::similar);
        s.route("fmapp_search_word", r -> fm("search_word", hotWords(), "user_search_word", searchHistory(r.arg(0))));
        s.route("app_search_word", r -> ok("search_word", hotWords(), "user_search_word", searchHistory(r.arg(0))));
        s.route("fmapp_search", r -> fm("results", st.bookViews(search(r.arg(0), r.arg(1)))));
        s.route("app_search2", this::search2);
        s.route("fmapp_bookinfo", this::fmBookInfo);
        s.route("app_bookinfo", this::appBookInfo);
        s.route("sogou_app_bookinfo", this::appBookInfo);
        s.route("app_albuminfo", this::albumInfo);
        s.route("app_shareinfo", this::shareInfo);
        s.route("fmapp_book_subscribe", r -> fm("status", subscribe(r) ? 1 : 0));
        s.route("fmapp_book_fav", this::chapterFav);
        s.route("app_book_fav", r -> ok("fav_info", bookFav(st.me(r), r.need("book_id")) ? 0 : 1));
        s.route("app_bookfav", r -> bookFav(st.need("users", "请先登录", "user_id", r.arg(1)), r.arg(0)) ? "1" : "0");
        s.route("fmapp_commentlist", r -> fm("comments", comments(r.arg(0), r.arg(1))));
        s.route("app_commentlist", r -> ok("comments", comments(r.arg(0), r.arg(1))));
        s.route("fmapp_bookcomment", r -> fm("msg", addComment(r)));
        s.route("app_bookcomment", r -> ok("msg", addComment(r)));
        s.route("app_commentpraise", this::commentPraise);
        s.route("app_fenbei", r -> ok("fenbei", i(st.me(r.arg(0), r.arg(1)), "fenbei")));
        s.route("app_buyarticle", r -> ok("fenbei", buyArticles(r), "msg", "购买成功"));
        s.route("fmapp_buyarticle", r -> fm("results", buyArticles(r), "msg", "购买成功"));
        s.route("app_buybook", r -> ok("fenbei", buyBook(r), "msg", "购买成功"));
        s.route("fmapp_buybook", r -> fm("results", buyBook(r), "msg", "购买成功"));
        s.route("save_playlog", r -> fm("msg", playLog(st.me(r), r)));
        s.route("app_playlog", r -> playLog(st.need("users", "请先登录", "user_id", r.p("user_id")), r));
        s.route("app_userlastplay", this::lastPlay);
        s.route("user_history", r -> fm("results", history(st.me(r))));
        s.route("fmapp_history", r -> fm("results", history(st.me(r))));
        s.route("history", r -> ok("books", history(st.need("users", "用户不存在", "user_id", r.arg(0)))));
        s.route("app_compilationinfo", this::compilation);
        s.route("app_buycompilation", this::buyCompilation);
        s.route("delete_history", this::deleteHistory);
        s.route("user_use_duration", this::useDuration);
        s.route("user_current_duration", r -> ok("result", today(st.me(r))));
    }

    // ---- start-up ----

    private Object versionUpdate(Req r) {
        JsonObject v = st.data.getAsJsonObject("version").deepCopy();
        if (r.argInt(0, 0) >= i(v, "version_no")) {
            return ok("msg", "not found");
        }
        v.addProperty("version_url", st.url(s(v, "version_url")));
        return ok("msg", "found", "info", v);
    }

    private JsonObject popup() {
        JsonObject a = st.data.getAsJsonObject("popup_activity");
        return a == null ? null : o("activity_id", s(a, "activity_id"), "activity_img", st.url(s(a, "activity_img")));
    }

    private Object popupInfo(Req r) {
        JsonObject a = st.data.getAsJsonObject("popup_activity");
        if (a == null || !s(a, "activity_id").equals(r.arg(0))) {
            throw new ApiServer.Fail(404, "活动已结束");
        }
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement id : a.getAsJsonArray("book_ids")) {
            books.add(st.bookView(st.book(id.getAsString())));
        }
        return ok("results", o("title", s(a, "title"), "cover", st.url(s(a, "cover")), "outline", st.url(s(a, "outline")),
                "book_list", books));
    }

    // ---- home, channels, tags ----

    /** The label strip: VIP page, one page per channel, then the page of all the other tags. */
    private Object hotTag3(Req r) {
        List<JsonObject> labels = new ArrayList<>();
        labels.add(o("title", "VIP", "type", "tag", "type_id", "-2", "order_type", "public_time", "link", "", "pic", ""));
        labels.addAll(channelLinks());
        labels.add(o("title", "分类", "type", "tag", "type_id", "-1", "order_type", "public_time", "link", "", "pic", ""));
        return fm("results", labels, "searchword", o("title", hotWords().get(0).get("name").getAsString()));
    }

    private List<JsonObject> channelLinks() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.t("channels")) {
            out.add(o("title", s(c, "title"), "type", "tag", "type_id", s(c, "id"), "order_type", s(c, "order_type"),
                    "link", "", "pic", st.url(s(c, "pic"))));
        }
        return out;
    }

    /** The tags of a channel (all tags for the "other tags" page or no channel). */
    private Object tags12(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.t("tags")) {
            if (r.arg(0).isEmpty() || r.arg(0).equals("-1") || s(t, "channel_id").equals(r.arg(0))) {
                out.add(o("title", s(t, "name"), "type", "tag", "type_id", s(t, "id"), "link", "",
                        "pic", st.url("/img/tag" + s(t, "id") + ".png"), "channel_id", s(t, "channel_id")));
            }
        }
        return fm("results", out, "total", out.size(), "next_offset", out.size());
    }

    private Object waterfall(Req r) {
        List<JsonObject> books = r.arg(0).equals("-2") ? vipBooks() : st.booksOf(r.arg(0), r.arg(1));
        int offset = r.argInt(2, 0), count = r.argInt(3, 20);
        return fm("results", st.bookViews(page(books, offset, count)), "total", books.size(),
                "next_offset", Math.min(books.size(), offset + count));
    }

    private List<JsonObject> vipBooks() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.t("books")) {
            if (i(b, "pricetype") != 0) {
                out.add(b);
            }
        }
        return out;
    }

    private List<JsonObject> specials() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sp : st.t("specials")) {
            out.add(o("title", s(sp, "title"), "description", s(sp, "description"), "pic", st.url(s(sp, "pic")),
                    "image", st.url(s(sp, "pic")), "type", "tag", "type_id", s(sp, "id"), "link", ""));
        }
        return out;
    }

    /** One page (10 books) of a special or channel; past the end the error reply that ends paging. */
    private Object channelPage(Req r) {
        List<JsonObject> books = st.booksOf(r.arg(0), r.arg(1));
        List<JsonObject> p = page(books, (Math.max(1, r.argInt(2, 1)) - 1) * 10, 10);
        if (p.isEmpty()) {
            throw new ApiServer.Fail(404, "暂无更多数据");
        }
        return fm("results", st.bookViews(p));
    }

    private Object appTags(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.t("tags")) {
            out.add(o("id", i(t, "id"), "name", s(t, "name"), "highlight", i(t, "highlight")));
        }
        return ok("tags", out);
    }

    /** Banners and other link rows of the data file: type book|tag|link|..., type_id, title, link, image. */
    private List<JsonObject> links(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.t(table)) {
            JsonObject v = l.deepCopy();
            v.addProperty("image", st.url(s(l, "image")));
            v.addProperty("link", st.url(s(l, "link")));
            v.addProperty("pic", st.url(s(l, "image")));
            out.add(v);
        }
        return out;
    }

    private List<JsonObject> modules() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.t("modules")) {
            out.add(o("title", s(m, "title"), "type", s(m, "type"), "type_id", s(m, "id"), "pic", "", "link", ""));
        }
        return out;
    }

    /** The books of a home module, as HomeEliteData rows (type "book", type_id = book id). */
    private Object moduleInfo(Req r) {
        JsonObject m = st.need("modules", "模块不存在", "id", r.arg(0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : m.getAsJsonArray("book_ids")) {
            out.add(st.bookView(st.book(id.getAsString())));
        }
        return fm("results", out);
    }

    /** The newest book of the app's own anchor, with its first chapter to play on the home page. */
    private Object indexNew(Req r) {
        List<JsonObject> books = st.where("books", "anchor_id", st.data.get("host_anchor_id").getAsString());
        st.sortBooks(books, "public_time");
        JsonObject b = books.get(0);
        JsonObject v = st.bookView(b);
        v.addProperty("audio", s(st.chapterView(b, st.chapters(b).get(0), null), "audio"));
        return fm("results", v);
    }

    private Object newest(Req r) {
        List<JsonObject> books = new ArrayList<>(st.t("books"));
        st.sortBooks(books, r.arg(0));
        int offset = r.argInt(1, 0), count = r.argInt(2, 20);
        return ok("books", st.bookViews(page(books, offset, count)), "total", books.size(),
                "next_offset", Math.min(books.size(), offset + count));
    }

    /** rank/album/offset/count (by plays) and rank/anchor/offset/count (by rewards received). */
    private Object rank(Req r) {
        int offset = r.argInt(1, 0), count = r.argInt(2, 10);
        List<JsonObject> ranks = new ArrayList<>();
        if (r.arg(0).equals("anchor")) {
            for (JsonObject a : st.t("anchors")) {
                ranks.add(Social.anchorView(st, a, null));
            }
            ranks.sort((x, y) -> i(y, "reward") - i(x, "reward"));
        } else {
            List<JsonObject> books = new ArrayList<>(st.t("books"));
            st.sortBooks(books, "r_rank");
            ranks = st.bookViews(books);
        }
        return ok("ranks", page(ranks, offset, count), "total", ranks.size(), "next_offset", Math.min(ranks.size(), offset + count));
    }

    /** "猜你喜欢": books of the channels the user has listened to that are not yet heard, else the most played. */
    private Object guessLike(Req r) {
        List<JsonObject> heard = st.where("playlogs", "user_id", r.arg(0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.t("books")) {
            boolean sameChannel = false, seen = false;
            for (JsonObject log : heard) {
                JsonObject hb = st.find("books", "book_id", s(log, "book_id"));
                sameChannel |= hb != null && s(hb, "channel_id").equals(s(b, "channel_id"));
                seen |= s(log, "book_id").equals(s(b, "book_id"));
            }
            if (!seen && (heard.isEmpty() || sameChannel)) {
                out.add(b);
            }
        }
        st.sortBooks(out, "r_rank");
        return ok("books", st.bookViews(out));
    }

    /** Books sharing a tag with the given one, then the rest of its channel. */
    private Object similar(Req r) {
        JsonObject b = st.book(r.arg(0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.t("books")) {
            boolean shares = false;
            for (JsonElement t : o.getAsJsonArray("tag_ids")) {
                shares |= b.getAsJsonArray("tag_ids").contains(t);
            }
            if (shares && o != b) {
                out.add(o);
            }
        }
        for (JsonObject o : st.where("books", "channel_id", s(b, "channel_id"))) {
            if (o != b && !out.contains(o)) {
                out.add(o);
            }
        }
        List<JsonObject> p = st.bookViews(page(out, 0, r.argInt(1, 9999)));
        return fm("result", p, "results", p);
    }

    // ---- search ----

    private List<JsonObject> hotWords() {
        List<JsonObject> out = new ArrayList<>();
        int id = 1;
        for (JsonElement w : st.data.getAsJsonArray("search_words")) {
            out.add(o("id", id++, "name", w.getAsString()));
        }
        return out;
    }

    /** The searches made under this id (a user id, or the product id the app sends), latest first. */
    private List<JsonObject> searchHistory(String who) {
        Map<String, JsonObject> words = new LinkedHashMap<>();
        List<JsonObject> rows = st.where("searches", "who", who);
        for (int k = rows.size() - 1; k >= 0; k--) {
            words.putIfAbsent(s(rows.get(k), "name"), o("id", i(rows.get(k), "id"), "name", s(rows.get(k), "name")));
        }
        return new ArrayList<>(words.values());
    }

    private List<JsonObject> search(String who, String keyword) {
        String kw = keyword.trim();
        if (kw.isEmpty()) {
            throw new ApiServer.Fail(400, "请输入搜索内容");
        }
        st.add("searches", o("who", who, "name", kw));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.t("books")) {
            JsonObject a = st.find("anchors", "anchor_id", s(b, "anchor_id"));
            if ((s(b, "book_name") + " " + s(b, "author") + " " + s(a, "anchor_name")).contains(kw)) {
                out.add(b);
            }
        }
        return out;
    }

    private Object search2(Req r) {
        List<JsonObject> found = search(r.arg(0), r.arg(1));
        int pages = (found.size() + 9) / 10;
        return ok("books", st.bookViews(page(found, (Math.max(1, r.argInt(2, 1)) - 1) * 10, 10)), "page_total", pages);
    }

    // ---- book detail ----

    private JsonObject detail(JsonObject b, JsonObject u) {
        JsonObject v = st.bookView(b);
        JsonObject a = st.anchor(s(b, "anchor_id"));
        String uid = u == null ? "0" : s(u, "user_id");
        List<JsonObject> chapters = new ArrayList<>();
        int total = 0;
        boolean open = true;
        for (JsonObject c : st.chapters(b)) {
            JsonObject cv = st.chapterView(b, c, u);
            open &= !s(cv, "pay_status").equals("unpay");
            chapters.add(cv);
            total += i(c, "seconds");
        }
        JsonObject last = lastLog(uid, s(b, "book_id"));
        for (String k : new String[]{"book_order_type", "organization", "book_status"}) {
            v.addProperty(k, s(b, k));
        }
        JsonObject tag = st.find("tags", "id", b.getAsJsonArray("tag_ids").get(0).getAsString());
        Object[] more = {"player_bookoutline", s(b, "book_outline"), "article_name", chapters.get(chapters.size() - 1).get("section_title"),
                "article_count_text", "共" + chapters.size() + "集", "first_tag_id", i(tag, "id"), "first_tag_name", s(tag, "name"),
                "second_tag_id", 0, "second_tag_name", "",
                "fav_info", st.find("subscribes", "user_id", uid, "book_id", s(b, "book_id")) == null ? 1 : 0,
                "praise_info", st.find("favs", "user_id", uid, "book_id", s(b, "book_id"), "article_id", 0) == null ? 0 : 1,
                "share_num", st.count("subscribes", "book_id", s(b, "book_id")),
                "comment_num", st.count("comments", "book_id", s(b, "book_id")),
                "pricetype", i(b, "pricetype"), "final_price", i(b, "price"), "fenbei", i(b, "price"), "rmb", i(b, "price") / 10.0,
                "is_sale", i(b, "pricetype") == 0 ? 0 : 1, "sale_parent", 0, "ispublic", 1, "is_pay", open ? 1 : 0,
                "is_free_name", i(b, "pricetype") == 0 ? "免费" : "付费",
                "total_duration", total / 60 + "分钟", "http_host", st.base,
                "play_history", last == null ? 0 : i(last, "article_index"), "play_time", last == null ? 0 : i(last, "play_time"),
                "anchor_info", o("author_id", i(a, "anchor_id"), "author_user_id", s(a, "anchor_user_id"), "author_name", s(a, "anchor_name"),
                "author_img", st.url(s(a, "anchor_img")), "author_description", s(a, "anchor_description")),
                "book_articles", chapters};
        for (int k = 0; k < more.length; k += 2) {
            v.add((String) more[k], Store.j(more[k + 1]));
        }
        return v;
    }

    /** fmapp_bookinfo: BookInfoData (author_info is a plain string there). */
    private Object fmBookInfo(Req r) {
        JsonObject b = st.book(r.need("book_id"));
        JsonObject v = detail(b, st.viewer(r));
        v.addProperty("author_info", s(b, "author"));
        return fm("results", v);
    }

    /** app_bookinfo: AlbumDetailBean (author_info is an object there). */
    private Object appBookInfo(Req r) {
        JsonObject b = st.book(r.need("book_id"));
        JsonObject v = detail(b, st.viewer(r));
        v.add("author_info", o("author_name", s(b, "author"), "author_description", "", "author_img", ""));
        return ok("book_info", v);
    }

    /** Retrofit app_albuminfo/{book}/{user}: the cover and the open chapters as tracks. */
    private Object albumInfo(Req r) {
        JsonObject b = st.book(r.arg(0));
        JsonObject u = st.user(r.arg(1));
        JsonObject bv = st.bookView(b);
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonObject c : st.chapters(b)) {
            JsonObject cv = st.chapterView(b, c, u);
            tracks.add(o("section_id", i(cv, "id"), "section_index", i(cv, "section_index"), "name", s(cv, "section_title"),
                    "album", o("name", s(b, "book_name"), "anchor", s(bv, "anchor"), "book_author", s(b, "author")),
                    "duration", s(cv, "duration"), "durationtime", i(cv, "durationtime"), "filesize", s(cv, "filesize"),
                    "mp3Url", s(cv, "audio"), "pay_status", s(cv, "pay_status")));
        }
        return ok("result", o("coverImgUrl", s(bv, "book_img"), "book_name", s(b, "book_name"), "tracks", tracks));
    }

    private Object shareInfo(Req r) {
        JsonObject b = st.bookView(st.book(r.arg(0)));
        return ok("result", o("book_url", st.base + "/album/" + s(b, "book_id") + "/0", "book_name", s(b, "book_name"),
                "book_outline", s(b, "book_outline"), "book_cover", s(b, "book_img")));
    }

    private boolean subscribe(Req r) {
        JsonObject u = st.me(r);
        return st.toggle("subscribes", "user_id", s(u, "user_id"), "book_id", st.book(r.need("book_id")).get("book_id").getAsString());
    }

    /** Favourite of a chapter (article_id) or, with article_id 0, of the whole book. */
    private Object chapterFav(Req r) {
        JsonObject u = st.me(r);
        JsonObject b = st.book(r.need("book_id"));
        String article = r.p("article_id").isEmpty() ? "0" : r.p("article_id");
        boolean on = st.toggle("favs", "user_id", s(u, "user_id"), "book_id", s(b, "book_id"), "article_id", article);
        return fm("status", on ? 1 : 0, "msg", on ? "收藏成功" : "取消收藏");
    }

    private boolean bookFav(JsonObject u, String bookId) {
        return st.toggle("favs", "user_id", s(u, "user_id"), "book_id", s(st.book(bookId), "book_id"), "article_id", "0");
    }

    // ---- comments ----

    private List<JsonObject> comments(String bookId, String userId) {
        st.book(bookId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("comments", "book_id", bookId)) {
            JsonObject u = st.user(s(c, "user_id"));
            JsonObject mine = st.find("comment_praises", "comment_id", s(c, "id"), "user_id", userId);
            out.add(0, o("id", i(c, "id"), "comment_id", i(c, "id"), "bookid", bookId, "uid", s(c, "user_id"),
                    "content", s(c, "content"), "username", s(u, "nickname"), "avatar", st.url(s(u, "avatar")),
                    "status", 1, "time", i(c, "ctime"), "datetime", Store.date(i(c, "ctime"), "yyyy-MM-dd HH:mm"),
                    "praise_num", st.count("comment_praises", "comment_id", s(c, "id")), "praise_id", mine == null ? 0 : i(mine, "id")));
        }
        return out;
    }

    private String addComment(Req r) {
        JsonObject u = st.me(r);
        st.book(r.need("book_id"));
        st.add("comments", o("user_id", s(u, "user_id"), "book_id", r.need("book_id"), "content", r.need("content")));
        return "评论成功";
    }

    /** app_commentpraise/{comment_id}/{user_id}: likes or unlikes a comment. */
    private Object commentPraise(Req r) {
        st.need("comments", "评论不存在", "id", r.arg(0));
        st.need("users", "请先登录", "user_id", r.arg(1));
        boolean on = st.toggle("comment_praises", "comment_id", r.arg(0), "user_id", r.arg(1));
        return ok("praise_num", st.count("comment_praises", "comment_id", r.arg(0)), "msg", on ? "点赞成功" : "取消点赞");
    }

    // ---- purchases ----

    /** Buys the chapters listed in article_id_str (ids) at the book's per-chapter price; returns the balance left. */
    private int buyArticles(Req r) {
        JsonObject u = st.me(r);
        JsonObject b = st.book(r.need("book_id"));
        if (i(b, "pricetype") != 1) {
            throw new ApiServer.Fail(400, i(b, "pricetype") == 0 ? "本书免费，无需购买" : "本书只能整本购买");
        }
        List<Integer> toBuy = new ArrayList<>();
        for (String id : r.need("article_id_str").split(",")) {
            int k = Integer.parseInt(id.trim()) - i(b, "book_id") * 1000;
            if (k < 1 || k > st.chapters(b).size()) {
                throw new ApiServer.Fail(404, "章节不存在");
            }
            if (st.payStatus(b, k, u).equals("unpay")) {
                toBuy.add(k);
            }
        }
        st.pay(u, "fenbei", i(b, "price") * toBuy.size(), "余额不足，请充值");
        for (int k : toBuy) {
            st.add("purchases", o("user_id", s(u, "user_id"), "book_id", s(b, "book_id"), "article", k, "fenbei", i(b, "price")));
        }
        return i(u, "fenbei");
    }

    /** The whole book: its price, or for a book sold by chapter the chapters still closed. */
    private int buyBook(Req r) {
        JsonObject u = st.me(r);
        JsonObject b = st.book(r.need("book_id"));
        if (st.find("purchases", "user_id", s(u, "user_id"), "book_id", s(b, "book_id"), "article", 0) != null) {
            throw new ApiServer.Fail(409, "已购买过本书");
        }
        if (i(b, "pricetype") == 0) {
            throw new ApiServer.Fail(400, "本书免费，无需购买");
        }
        int unpaid = 0;
        for (JsonObject c : st.chapters(b)) {
            unpaid += st.payStatus(b, i(c, "section_index"), u).equals("unpay") ? 1 : 0;
        }
        int cost = i(b, "pricetype") == 1 ? i(b, "price") * unpaid : i(b, "price");
        st.pay(u, "fenbei", cost, "余额不足，请充值");
        st.add("purchases", o("user_id", s(u, "user_id"), "book_id", s(b, "book_id"), "article", 0, "fenbei", cost));
        return i(u, "fenbei");
    }

    private Object compilation(Req r) {
        JsonObject c = st.need("compilations", "合辑不存在", "id", r.need("compilation_id"));
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement id : c.getAsJsonArray("book_ids")) {
            books.add(st.book(id.getAsString()));
        }
        JsonObject u = st.viewer(r);
        return ok("result", o("id", i(c, "id"), "title", s(c, "title"), "outline", s(c, "outline"), "fenbei", i(c, "fenbei"),
                "cover", st.url(s(c, "cover")), "book_list", st.bookViews(books),
                "is_buy", u != null && st.find("purchases", "user_id", s(u, "user_id"), "compilation", s(c, "id")) != null ? 1 : 0));
    }

    /** Buys every book of a compilation at the compilation's price. */
    private Object buyCompilation(Req r) {
        JsonObject u = st.me(r);
        JsonObject c = st.need("compilations", "合辑不存在", "id", r.need("compilation_id"));
        if (st.find("purchases", "user_id", s(u, "user_id"), "compilation", s(c, "id")) != null) {
            throw new ApiServer.Fail(409, "已购买过该合辑");
        }
        st.pay(u, "fenbei", i(c, "fenbei"), "余额不足，请充值");
        for (JsonElement id : c.getAsJsonArray("book_ids")) {
            st.add("purchases", o("user_id", s(u, "user_id"), "book_id", id.getAsString(), "article", 0, "compilation", s(c, "id")));
        }
        return ok("msg", "购买成功", "fenbei", i(u, "fenbei"));
    }

    // ---- play logs, history, listening time ----

    /** Keeps one log per user and chapter, updated with the latest position. */
    private String playLog(JsonObject u, Req r) {
        JsonObject b = st.book(r.need("book_id"));
        String article = r.need("article_id");
        if (st.chapters(b).stream().noneMatch(c -> s(c, "id").equals(article))) {
            throw new ApiServer.Fail(404, "章节不存在");
        }
        JsonObject log = st.find("playlogs", "user_id", s(u, "user_id"), "article_id", article);
        if (log == null) {
            log = st.add("playlogs", o("user_id", s(u, "user_id"), "book_id", s(b, "book_id"), "article_id", article));
        }
        log.addProperty("article_index", r.pInt("article_index", i(log, "article_index")));
        log.addProperty("play_time", r.pInt("play_time", 0));
        log.addProperty("ctime", Store.now());
        log.addProperty("seq", st.newId());
        return "ok";
    }

    private JsonObject lastLog(String userId, String bookId) {
        JsonObject last = null;
        for (JsonObject log : st.where("playlogs", "user_id", userId)) {
            if ((bookId == null || s(log, "book_id").equals(bookId)) && (last == null || i(log, "seq") > i(last, "seq"))) {
                last = log;
            }
        }
        return last;
    }

    private Object lastPlay(Req r) {
        JsonObject last = lastLog(r.arg(0), null);
        if (last == null) {
            throw new ApiServer.Fail(404, "暂无播放记录");
        }
        return ok("book_id", i(last, "book_id"), "section_index", s(last, "article_index"), "playtime", s(last, "play_time"),
                "article_id", i(last, "article_id"));
    }

    /** One row per book heard, latest first, with the last chapter and position. */
    private List<JsonObject> history(JsonObject u) {
        List<JsonObject> logs = new ArrayList<>(st.where("playlogs", "user_id", s(u, "user_id")));
        logs.sort((x, y) -> i(y, "seq") - i(x, "seq"));
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject log : logs) {
            if (out.containsKey(s(log, "book_id")) || st.find("books", "book_id", s(log, "book_id")) == null) {
                continue;
            }
            JsonObject b = st.book(s(log, "book_id"));
            JsonObject v = st.bookView(b);
            int k = i(log, "article_index") > 0 ? i(log, "article_index") : i(log, "article_id") % 1000;
            JsonObject c = st.chapters(b).get(Math.max(0, Math.min(k, st.chapters(b).size()) - 1));
            v.addProperty("article_id", s(log, "article_id"));
            v.addProperty("article_index", k);
            v.addProperty("article_title", s(c, "section_title"));
            v.addProperty("duration", s(log, "play_time"));
            v.addProperty("parent", s(b, "channel_id"));
            v.addProperty("ctime", i(log, "ctime"));
            out.put(s(log, "book_id"), v);
        }
        return new ArrayList<>(out.values());
    }

    /** Removes the play logs of the books named in book_id (comma list), or of all books when none is named. */
    private Object deleteHistory(Req r) {
        JsonObject u = st.me(r);
        List<JsonObject> logs = st.where("playlogs", "user_id", s(u, "user_id"));
        for (JsonObject log : logs) {
            if (r.p("book_id").isEmpty() || ("," + r.p("book_id") + ",").contains("," + s(log, "book_id") + ",")) {
                st.t("playlogs").remove(log);
            }
        }
        return fm("msg", "删除成功", "code", 200);
    }

    private Object useDuration(Req r) {
        JsonObject u = st.me(r);
        st.add("listen", o("user_id", s(u, "user_id"), "day", Store.date(Store.now(), "yyyy-MM-dd"), "seconds", r.pInt("duration", 0)));
        return ok("result", today(u));
    }

    private JsonObject today(JsonObject u) {
        return st.listened(u, Store.date(Store.now(), "yyyy-MM-dd"));
    }
}
