// API server stand-in written for this project: anchors (pages, books, follows, rewards, rankings),
// dynamics (timeline posts, praises, comments), groups (create, apply, agree, quit) and live rooms
// (create, bind a chat group, enter, leave, stop, gifts). Everything users do is kept in the store and
// shows in later reads; applying to a group leaves a message for its owner.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.date;
import static stubserver.Store.fm;
import static stubserver.Store.i;
import static stubserver.Store.o;
import static stubserver.Store.ok;
import static stubserver.Store.page;
import static stubserver.Store.s;

class Social {
    private final Store st;

    Social(Store st) {
        this.st = st;
    }

    void register(ApiServer s) {
        // anchors
        s.route("fmapp_anchor", r -> fm("results", anchorInfo(st.anchor(r.need("anchor_id")))));
        s.route("fmapp_anchorbook", r -> fm("results", st.bookViews(anchorBooks(r.need("anchor_id")))));
        s.route("fmapp_anchorbook6", r -> fm("results", st.bookViews(page(anchorBooks(r.need("anchor_id")), 0, 6))));
        s.route("anchor_book", r -> ok("books", st.bookViews(anchorBooks(r.arg(0)))));
        s.route("app_anchorbook", r -> ok("books", st.bookViews(page(anchorBooks(r.arg(0)), r.argInt(1, 0), r.argInt(2, 20)))));
        s.route("fmapp_apprenticebook", this::apprenticeBooks);
        s.route("fmapp_apprentice", this::apprentices);
        s.route("fmapp_sidelights", this::sidelights);
        s.route("sxjl_zhoujiaban", r -> fm("pic", st.url(st.data.get("member_page_pic").getAsString())));
        s.route("zjl_anchor_recommand_book", this::recommendBooks);
        s.route("anchor_info", r -> ok("info", anchorView(st, st.anchor(st.data.get("client_anchor_id").getAsString()), null)));
        s.route("app_anchor_ad", r -> ok("result", link(st.data.getAsJsonObject("anchor_ad"))));
        s.route("app_anchorV2", r -> ok("info", anchorPage(st.anchor(r.need("anchor_id")), st.viewer(r))));
        s.route("app_anchor", r -> ok("info", anchorPage(st.anchor(r.arg(0)), st.user(r.arg(1)))));
        s.route("app_index_anchor", r -> ok("result", anchors(st.viewer(r), st.data.get("index_anchor_count").getAsInt())));
        s.route("app_index_anchor_more", r -> ok("result", anchors(st.viewer(r), 999)));
        s.route("app_follow", this::follow);
        s.route("app_userfollow", this::userFollows);
        s.route("app_anchor_reward_rank", this::rewardRank);
        s.route("app_rewardlist", r -> st.data.getAsJsonArray("reward_options"));
        s.route("app_reward", this::rewardByPath);
        s.route("app_anchor_reward", r -> ok("msg", give(st.me(r), st.anchor(r.need("anchor_id")), r, "anchor", "主页打赏", 0)));
        s.route("anchor_live", this::anchorLive);
        // dynamics
        s.route("app_timeline", r -> ok("result", page(timelines(r.arg(0), null), r.argInt(1, 0), r.argInt(2, 20))));
        s.route("app_user_timeline", r -> ok("result", page(timelines(r.arg(0), r.arg(1)), r.argInt(2, 0), r.argInt(3, 20))));
        s.route("app_timeline_praise", this::timelinePraise);
        s.route("app_timeline_comment", this::timelineComments);
        s.route("app_timeline_comment_add", this::timelineCommentAdd);
        s.route("app_timeline_comment_praise", this::timelineCommentPraise);
        s.route("app_create_timeline", this::createTimeline);
        s.route("app_del_timeline", this::deleteTimeline);
        s.route("app_timeline_reward", this::timelineReward);
        s.route("app_timeline_grouplist", r -> ok("result", groups(st.user(r.arg(0)), "owner_id", r.arg(0))));
        // groups
        s.route("app_group_list", r -> ok("result", groups(st.viewer(r), null, null)));
        s.route("app_user_group_list", r -> ok("result", groups(st.viewer(r), "owner_id", r.need("anchor_user_id"))));
        s.route("app_search_group", this::searchGroups);
        s.route("app_create_group", this::createGroup);
        s.route("app_jiaqun", this::applyGroup);
        s.route("app_agree_join_qroup", this::agreeJoin);
        s.route("app_exit_qroup", this::quitGroup);
        s.route("app_get_anchorid_by_tgid", this::anchorByGroup);
        // lives
        s.route("app_livelist", r -> ok("result", page(lives(st.user(r.arg(0)), null), r.argInt(1, 0), r.argInt(2, 20))));
        s.route("app_index_living", r -> ok("result", lives(st.viewer(r), "1")));
        s.route("app_search_live", this::searchLives);
        s.route("app_user_livelist", this::userLives);
        s.route("create_live", this::createLive);
        s.route("app_live_bind_tgid", this::bindGroup);
        s.route("app_live_in", this::liveIn);
        s.route("app_live_out", this::liveOut);
        s.route("app_live_userlist", this::liveUsers);
        s.route("stop_live", this::stopLive);
        s.route("app_del_live", this::deleteLive);
        s.route("app_live_info", r -> ok("result", liveView(live(r.arg(0)), null)));
        s.route("app_live_anchorbanner", this::liveAnchor);
        s.route("app_live_reward", this::liveReward);
    }

    // ---- anchors ----

    /** The fields the anchor lists read, with follow state for the viewer. */
    static JsonObject anchorView(Store st, JsonObject a, JsonObject viewer) {
        String id = s(a, "anchor_id");
        String img = st.url(s(a, "anchor_img"));
        int fans = st.count("follows", "anchor_id", id);
        int follows = st.count("follows", "user_id", s(a, "anchor_user_id"));
        int reward = Store.sum(st.where("rewards", "anchor_id", id), "fenbei");
        return o("anchor_id", i(a, "anchor_id"), "anchor_user_id", s(a, "anchor_user_id"), "anchor_name", s(a, "anchor_name"),
                "anchor_img", img, "avatar", img, "anchor_description", s(a, "anchor_description"),
                "fans", fans, "fans_num", fans, "follow", follows, "follows", follows, "reward", reward, "reward_num", reward,
                "is_follow", viewer != null && st.find("follows", "user_id", s(viewer, "user_id"), "anchor_id", id) != null ? 1 : 0,
                "book_num", st.count("books", "anchor_id", id));
    }

    private JsonObject anchorInfo(JsonObject a) {
        JsonObject v = anchorView(st, a, null);
        v.addProperty("anchor_sidelights_title", s(a, "sidelights_title"));
        v.addProperty("anchor_sidelights", st.url(s(a, "sidelights_video")));
        v.addProperty("anchor_sidelights_img", st.url(s(a, "sidelights_img")));
        return v;
    }

    /** An anchor's home page: profile, counts, books and store link. */
    private JsonObject anchorPage(JsonObject a, JsonObject viewer) {
        JsonObject v = anchorView(st, a, viewer);
        Map<String, Boolean> givers = new LinkedHashMap<>();
        for (JsonObject w : st.where("rewards", "anchor_id", s(a, "anchor_id"))) {
            givers.put(s(w, "user_id"), true);
        }
        v.addProperty("reward_count", givers.size());
        v.addProperty("group_count", st.count("groups", "owner_id", s(a, "anchor_user_id")));
        v.addProperty("store_url", s(a, "store_url"));
        v.add("book_list", Store.j(st.bookViews(anchorBooks(s(a, "anchor_id")))));
        return v;
    }

    private List<JsonObject> anchorBooks(String anchorId) {
        st.anchor(anchorId);
        List<JsonObject> books = st.where("books", "anchor_id", anchorId);
        st.sortBooks(books, "public_time");
        return books;
    }

    private List<JsonObject> anchors(JsonObject viewer, int max) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.t("anchors")) {
            out.add(anchorView(st, a, viewer));
        }
        out.sort((x, y) -> i(y, "fans") - i(x, "fans"));
        return page(out, 0, max);
    }

    /** The books of the anchors who are this anchor's apprentices (their "master_id"). */
    private Object apprenticeBooks(Req r) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonObject a : st.where("anchors", "master_id", st.anchor(r.arg(0)).get("anchor_id").getAsString())) {
            books.addAll(st.where("books", "anchor_id", s(a, "anchor_id")));
        }
        st.sortBooks(books, "public_time");
        int offset = r.argInt(1, 0), size = r.argInt(2, 20);
        return o("books", st.bookViews(page(books, offset, size)), "total", books.size(), "next_offset", Math.min(books.size(), offset + size));
    }

    private Object apprentices(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.where("anchors", "master_id", st.anchor(r.arg(0)).get("anchor_id").getAsString())) {
            out.add(anchorView(st, a, null));
        }
        int offset = r.argInt(1, 0), size = r.argInt(2, 20);
        return fm("results", page(out, offset, size), "total", out.size(), "next_offset", Math.min(out.size(), offset + size));
    }

    private Object sidelights(Req r) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray list = st.anchor(r.arg(0)).getAsJsonArray("sidelights");
        for (JsonElement e : list == null ? new JsonArray() : list) {
            JsonObject x = e.getAsJsonObject();
            out.add(o("title", s(x, "title"), "pic", st.url(s(x, "pic")), "video", st.url(s(x, "video")), "type", "video", "type_id", "0", "link", ""));
        }
        int offset = r.argInt(1, 0), size = r.argInt(2, 20);
        return fm("results", page(out, offset, size), "total", out.size(), "next_offset", Math.min(out.size(), offset + size));
    }

    private Object recommendBooks(Req r) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement id : st.anchor(r.arg(0)).getAsJsonArray("recommend_book_ids")) {
            books.add(st.book(id.getAsString()));
        }
        return ok("books", st.bookViews(books));
    }

    private JsonObject link(JsonObject l) {
        JsonObject v = l.deepCopy();
        v.addProperty("pic", st.url(s(l, "pic")));
        return v;
    }

    /** app_follow/{anchor_id}/{user_id}: follows, or unfollows when already following. */
    private Object follow(Req r) {
        JsonObject a = st.anchor(r.arg(0));
        JsonObject u = st.user(r.arg(1));
        if (u == null) {
            throw new ApiServer.Fail(401, "请先登录");
        }
        boolean on = st.toggle("follows", "user_id", s(u, "user_id"), "anchor_id", s(a, "anchor_id"));
        if (on) {
            message(s(a, "anchor_user_id"), u, "follow", s(u, "user_id"), "关注了你", "");
        }
        return ok("msg", on ? "关注成功" : "取消关注", "is_follow", on ? 1 : 0);
    }

    private Object userFollows(Req r) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject u = st.user(r.arg(0));
        for (JsonObject f : st.where("follows", "user_id", r.arg(0))) {
            out.add(0, anchorView(st, st.anchor(s(f, "anchor_id")), u));
        }
        return ok("follows", page(out, r.argInt(1, 0), r.argInt(2, 20)), "total", out.size());
    }

    private Object rewardRank(Req r) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject w : st.where("rewards", "anchor_id", st.anchor(r.arg(0)).get("anchor_id").getAsString())) {
            sums.merge(s(w, "user_id"), i(w, "fenbei"), Integer::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        sums.forEach((uid, total) -> {
            JsonObject u = st.user(uid);
            out.add(o("user_id", uid, "nickname", s(u, "nickname"), "avatar", st.url(s(u, "avatar")), "reward_num", total));
        });
        out.sort((x, y) -> i(y, "reward_num") - i(x, "reward_num"));
        return ok("result", out);
    }

    /**
     * Gives fenbei (param "fenbei") or a gift (param "gift_id": one from the user's stock, else bought
     * at its price) to an anchor; the reward counts toward the anchor's earnings.
     */
    private String give(JsonObject u, JsonObject a, Req r, String source, String title, int ref) {
        int fenbei;
        String what;
        if (!r.p("gift_id").isEmpty()) {
            JsonObject g = st.need("gifts", "礼物不存在", "gift_id", r.p("gift_id"));
            JsonObject stock = st.find("inventory", "user_id", s(u, "user_id"), "gift_id", s(g, "gift_id"));
            if (stock != null && i(stock, "gift_num") > 0) {
                st.addGift(u, g, -1);
            } else {
                st.pay(u, "fenbei", i(g, "price"), "账户分贝不足，请充值！");
            }
            fenbei = i(g, "price");
            what = s(g, "name");
        } else {
            fenbei = r.pInt("fenbei", 0);
            if (fenbei <= 0) {
                throw new ApiServer.Fail(400, "请选择打赏金额");
            }
            st.pay(u, "fenbei", fenbei, "账户分贝不足，请充值！");
            what = fenbei + "分贝";
        }
        st.add("rewards", o("user_id", s(u, "user_id"), "anchor_id", s(a, "anchor_id"), "fenbei", fenbei,
                "gift_id", r.pInt("gift_id", 0), "gift_str", what, "source", source, "title", title, "ref", ref));
        message(s(a, "anchor_user_id"), u, "system", "", "打赏了你 " + what, title);
        return "打赏成功";
    }

    /** Retrofit app_reward/{user}/{amount}/{anchor}/{token}/ (the API's order of segments). */
    private Object rewardByPath(Req r) {
        JsonObject u = st.me(r.arg(0), r.arg(3));
        r.params.put("fenbei", r.arg(1));
        try {
            give(u, st.anchor(r.arg(2)), r, "anchor", "主页打赏", 0);
        } catch (ApiServer.Fail f) { // a balance too low is refused with 103 (打赏失败), the code its caller reads
            throw f.code == 402 ? new ApiServer.Fail(103, f.getMessage()) : f;
        }
        return ok("reward", Store.sum(st.where("rewards", "anchor_id", r.arg(2)), "fenbei"), "error_msg", "");
    }

    private Object anchorLive(Req r) {
        JsonObject a = st.anchor(r.arg(0));
        if (s(a, "anchor_user_id").equals(r.arg(1))) {
            return ok("result", o("create_live", 1, "live_id", 0, "pull_url", ""));
        }
        for (JsonObject l : st.where("lives", "anchor_id", s(a, "anchor_id"), "status", 1)) {
            return ok("result", o("create_live", 0, "live_id", i(l, "id"), "pull_url", pullUrl(l), "tim_group_id", s(l, "tim_group_id")));
        }
        return ok("result", o("create_live", 0, "live_id", 0, "pull_url", ""));
    }

    /** A message in a user's inbox (Mine reads them). */
    void message(String toUserId, JsonObject sender, String clickType, String clickId, String title, String extTitle) {
        if (!toUserId.isEmpty()) {
            st.add("messages", o("to_user_id", toUserId, "sender_id", i(sender, "user_id"), "pre_name", s(sender, "nickname"),
                    "title", title, "ext_title", extTitle, "click", clickType.equals("system") ? 0 : 1, "click_type", clickType, "click_id", clickId));
        }
    }

    // ---- dynamics ----

    private boolean member(JsonObject u, String groupId) {
        return u != null && (st.find("group_members", "group_id", groupId, "user_id", s(u, "user_id"), "status", "joined") != null
                || st.find("groups", "group_id", groupId, "owner_id", s(u, "user_id")) != null);
    }

    private boolean canSee(JsonObject u, String viewType, String groups, String authorId) {
        if (!"1".equals(viewType) || (u != null && s(u, "user_id").equals(authorId))) {
            return true;
        }
        for (String g : groups.split(",")) {
            if (member(u, g.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The posts the user may see (public, or for a group they are in), optionally of one author, latest first. */
    private List<JsonObject> timelines(String userId, String authorId) {
        JsonObject u = st.user(userId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.t("timeline")) {
            if ((authorId == null || s(t, "user_id").equals(authorId)) && canSee(u, s(t, "view_type"), s(t, "view_group"), s(t, "user_id"))) {
                out.add(0, timelineView(t, userId));
            }
        }
        return out;
    }

    private JsonObject timelineView(JsonObject t, String viewerId) {
        JsonObject author = st.user(s(t, "user_id"));
        JsonObject a = st.find("anchors", "anchor_user_id", s(t, "user_id"));
        List<String> pics = new ArrayList<>();
        for (JsonElement p : t.getAsJsonArray("pics")) {
            pics.add(st.url(p.getAsString()));
        }
        String id = s(t, "id");
        return o("id", i(t, "id"), "user_id", s(t, "user_id"), "anchor_id", s(a, "anchor_id"), "anchor_user_id", s(t, "user_id"),
                "content", s(t, "content"), "ctime", date(i(t, "ctime"), "yyyy-MM-dd HH:mm"),
                "user_name", a != null ? s(a, "anchor_name") : s(author, "nickname"), "user_avatar", st.url(a != null ? s(a, "anchor_img") : s(author, "avatar")),
                "pic_url", pics, "real_pic_url", pics, "praise_num", st.count("timeline_praises", "timeline_id", id),
                "is_praise", st.find("timeline_praises", "timeline_id", id, "user_id", viewerId) == null ? 0 : 1,
                "comment_num", st.count("timeline_comments", "timeline_id", id),
                "reward_num", Store.sum(st.where("rewards", "source", "timeline", "ref", id), "fenbei"));
    }

    private JsonObject timeline(Req r) {
        return st.need("timeline", "动态不存在", "id", r.need("timeline_id"));
    }

    private Object timelinePraise(Req r) {
        JsonObject u = st.me(r);
        JsonObject t = timeline(r);
        if (st.find("timeline_praises", "timeline_id", s(t, "id"), "user_id", s(u, "user_id")) != null) {
            throw new ApiServer.Fail(409, "已点赞");
        }
        st.add("timeline_praises", o("timeline_id", s(t, "id"), "user_id", s(u, "user_id")));
        return ok("msg", "点赞成功");
    }

    private Object timelineComments(Req r) {
        JsonObject u = st.me(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("timeline_comments", "timeline_id", s(timeline(r), "id"))) {
            JsonObject who = st.user(s(c, "user_id"));
            out.add(0, o("comment_id", i(c, "id"), "comment", s(c, "comment"), "user_name", s(who, "nickname"),
                    "user_avatar", st.url(s(who, "avatar")), "ctime", date(i(c, "ctime"), "yyyy-MM-dd HH:mm"),
                    "praise_num", st.count("tcomment_praises", "comment_id", s(c, "id")),
                    "praise_status", st.find("tcomment_praises", "comment_id", s(c, "id"), "user_id", s(u, "user_id")) == null ? "0" : "1"));
        }
        return ok("result", out);
    }

    private Object timelineCommentAdd(Req r) {
        JsonObject u = st.me(r);
        JsonObject t = timeline(r);
        st.add("timeline_comments", o("timeline_id", s(t, "id"), "user_id", s(u, "user_id"), "comment", r.need("comment")));
        message(s(t, "user_id"), u, "timeline", s(t, "id"), "评论了你的动态", r.p("comment"));
        return ok("msg", "评论成功");
    }

    private Object timelineCommentPraise(Req r) {
        JsonObject u = st.me(r);
        JsonObject c = st.need("timeline_comments", "评论不存在", "id", r.need("comment_id"), "timeline_id", s(timeline(r), "id"));
        if (st.find("tcomment_praises", "comment_id", s(c, "id"), "user_id", s(u, "user_id")) != null) {
            throw new ApiServer.Fail(409, "已点赞");
        }
        st.add("tcomment_praises", o("comment_id", s(c, "id"), "user_id", s(u, "user_id")));
        return ok("msg", "点赞成功");
    }

    private JsonObject anchorUser(Req r, String msg) {
        JsonObject u = st.me(r);
        if (i(u, "is_anchor") != 1) {
            throw new ApiServer.Fail(403, msg);
        }
        return u;
    }

    /** Multipart: contents, view_type (1 = only the groups in view_group), pictures uploadimg1..6. */
    private Object createTimeline(Req r) {
        JsonObject u = anchorUser(r, "只有主播可以发布动态");
        int id = st.newId();
        List<String> pics = new ArrayList<>();
        for (int k = 1; k <= 6; k++) {
            if (r.files.containsKey("uploadimg" + k)) {
                pics.add("/img/timeline" + id + "-" + k + ".png");
            }
        }
        if (r.p("contents").trim().isEmpty() && pics.isEmpty()) {
            throw new ApiServer.Fail(400, "请输入动态内容");
        }
        st.add("timeline", o("id", id, "user_id", s(u, "user_id"), "content", r.p("contents"), "pics", pics,
                "view_type", r.p("view_type"), "view_group", r.p("view_group")));
        return ok("msg", "发布成功");
    }

    private Object deleteTimeline(Req r) {
        JsonObject u = st.me(r);
        JsonObject t = st.need("timeline", "动态不存在", "id", r.need("timeline_id"), "user_id", s(u, "user_id"));
        st.t("timeline").remove(t);
        return ok("msg", "删除成功");
    }

    private Object timelineReward(Req r) {
        JsonObject u = st.me(r);
        JsonObject t = timeline(r);
        JsonObject a = st.need("anchors", "该动态的作者不是主播", "anchor_user_id", s(t, "user_id"));
        return ok("msg", give(u, a, r, "timeline", "动态打赏", i(t, "id")));
    }

    // ---- groups ----

    private String status(JsonObject g, JsonObject u) {
        if (member(u, s(g, "group_id"))) {
            return "joined";
        }
        if (u != null && st.find("group_members", "group_id", s(g, "group_id"), "user_id", s(u, "user_id"), "status", "joining") != null) {
            return "joining";
        }
        return st.count("group_members", "group_id", s(g, "group_id"), "status", "joined") + 1 >= i(g, "max_members") ? "isfull" : "notfull";
    }

    private JsonObject groupView(JsonObject g, JsonObject u) {
        JsonObject owner = st.user(s(g, "owner_id"));
        return o("group_id", i(g, "group_id"), "group_name", s(g, "group_name"), "tim_group_id", s(g, "tim_group_id"),
                "cover", st.url(s(g, "cover")), "status", status(g, u), "group_owner_name", s(owner, "nickname"),
                "group_owner_avatar", st.url(s(owner, "avatar")), "owner_id", s(g, "owner_id"),
                "member_num", st.count("group_members", "group_id", s(g, "group_id"), "status", "joined") + 1);
    }

    private List<JsonObject> groups(JsonObject u, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : key == null ? st.t("groups") : st.where("groups", key, value)) {
            out.add(groupView(g, u));
        }
        return out;
    }

    /** An empty word (the screen's first request, before anything is typed) lists every group. */
    private Object searchGroups(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.t("groups")) {
            if (s(g, "group_name").contains(r.p("search_word").trim())) {
                out.add(groupView(g, st.viewer(r)));
            }
        }
        return ok("result", out);
    }

    /** Multipart: group_name and a cover picture uploadimg; the group gets its chat id here. */
    private Object createGroup(Req r) {
        JsonObject u = st.me(r);
        if (st.find("groups", "group_name", r.need("group_name")) != null) {
            throw new ApiServer.Fail(409, "群名称已存在");
        }
        int id = st.newId();
        st.add("groups", o("group_id", id, "group_name", r.p("group_name"), "tim_group_id", "@TGS#" + id, "owner_id", s(u, "user_id"),
                "cover", r.files.containsKey("uploadimg") ? "/img/group" + id + ".png" : "/img/group.png", "max_members", 200));
        return ok("msg", "创建成功", "group_id", id, "tim_group_id", "@TGS#" + id);
    }

    private JsonObject group(Req r) {
        return r.p("group_id").isEmpty() ? st.need("groups", "群组不存在", "tim_group_id", r.need("tim_group_id"))
                : st.need("groups", "群组不存在", "group_id", r.p("group_id"));
    }

    private Object applyGroup(Req r) {
        JsonObject u = st.me(r);
        JsonObject g = group(r);
        String status = status(g, u);
        if (!status.equals("notfull")) {
            throw new ApiServer.Fail(409, status.equals("joined") ? "已在群中" : status.equals("joining") ? "已申请，请等待审核" : "该群已满");
        }
        st.add("group_members", o("group_id", s(g, "group_id"), "user_id", s(u, "user_id"), "status", "joining"));
        message(s(g, "owner_id"), u, "group", s(g, "tim_group_id"), "申请加入群聊",
                s(g, "group_name") + (r.p("content").isEmpty() ? "" : "：" + r.p("content")));
        return ok("msg", "申请已提交，请等待群主审核");
    }

    /** The owner lets an applicant (fans_id) in. */
    private Object agreeJoin(Req r) {
        JsonObject u = st.me(r);
        JsonObject g = group(r);
        if (!s(g, "owner_id").equals(s(u, "user_id"))) {
            throw new ApiServer.Fail(403, "只有群主可以审核");
        }
        JsonObject m = st.need("group_members", "没有该申请", "group_id", s(g, "group_id"), "user_id", r.need("fans_id"));
        if (status(g, null).equals("isfull")) {
            throw new ApiServer.Fail(409, "该群已满");
        }
        m.addProperty("status", "joined");
        return ok("msg", "已同意");
    }

    private Object quitGroup(Req r) {
        JsonObject u = st.me(r);
        JsonObject g = group(r);
        if (s(g, "owner_id").equals(s(u, "user_id"))) {
            throw new ApiServer.Fail(403, "群主不能退出群聊");
        }
        if (st.t("group_members").removeAll(st.where("group_members", "group_id", s(g, "group_id"), "user_id", s(u, "user_id")))) {
            return ok("msg", "已退出群聊");
        }
        throw new ApiServer.Fail(404, "你不在该群中");
    }

    private Object anchorByGroup(Req r) {
        JsonObject g = st.need("groups", "群组不存在", "tim_group_id", r.need("tim_group_id"));
        JsonObject a = st.need("anchors", "群主不是主播", "anchor_user_id", s(g, "owner_id"));
        return ok("anchor_id", s(a, "anchor_id"));
    }

    // ---- lives ----

    private JsonObject live(String id) {
        return st.need("lives", "直播不存在", "id", id);
    }

    private String pullUrl(JsonObject l) {
        return st.base + "/live/" + s(l, "id") + ".flv";
    }

    private JsonObject liveView(JsonObject l, JsonObject viewer) {
        JsonObject a = st.anchor(s(l, "anchor_id"));
        String pic = st.url(s(l, "pic"));
        return o("id", i(l, "id"), "live_id", i(l, "id"), "title", s(l, "title"), "pic_url", pic, "cover", pic,
                "user_id", s(a, "anchor_user_id"), "anchor_user_id", s(a, "anchor_user_id"), "anchor_id", s(a, "anchor_id"),
                "user_name", s(a, "anchor_name"), "anchor_name", s(a, "anchor_name"), "user_avatar", st.url(s(a, "anchor_img")),
                "anchor_img", st.url(s(a, "anchor_img")), "status", i(l, "status"), "live_type", s(l, "live_type"),
                "visit_count", i(l, "visit_count"), "reward_num", Store.sum(st.where("rewards", "source", "live", "ref", s(l, "id")), "fenbei"),
                "pull_url", pullUrl(l), "tim_group_id", s(l, "tim_group_id"),
                "video_url", i(l, "status") == 2 ? st.base + "/live/" + s(l, "id") + ".mp4" : "",
                "ctime", date(i(l, "ctime"), "yyyy-MM-dd HH:mm"),
                "is_follow", viewer != null && st.find("follows", "user_id", s(viewer, "user_id"), "anchor_id", s(a, "anchor_id")) != null ? 1 : 0);
    }

    /** The rooms the user may see, live ones first, then the latest; status filters when given. */
    private List<JsonObject> lives(JsonObject u, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.t("lives")) {
            if ((status == null || s(l, "status").equals(status))
                    && canSee(u, s(l, "view_type"), s(l, "view_group_id"), s(st.anchor(s(l, "anchor_id")), "anchor_user_id"))) {
                out.add(0, liveView(l, u));
            }
        }
        out.sort((x, y) -> (i(x, "status") == 1 ? 0 : 1) - (i(y, "status") == 1 ? 0 : 1));
        return out;
    }

    /** An empty word (the screen's request on every resume, before anything is typed) lists every live. */
    private Object searchLives(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : lives(st.viewer(r), null)) {
            if ((s(v, "title") + " " + s(v, "anchor_name")).contains(r.p("search_word").trim())) {
                out.add(v);
            }
        }
        return ok("result", out);
    }

    private Object userLives(Req r) {
        JsonObject a = st.need("anchors", "该用户不是主播", "anchor_user_id", r.arg(1));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : lives(st.user(r.arg(0)), null)) {
            if (s(v, "anchor_id").equals(s(a, "anchor_id"))) {
                out.add(v);
            }
        }
        return ok("result", page(out, r.argInt(2, 0), r.argInt(3, 20)));
    }

    /** The anchor's own room (live_id must be theirs). */
    private JsonObject myLive(Req r) {
        JsonObject u = st.me(r);
        JsonObject l = live(r.need("live_id"));
        if (!s(st.anchor(s(l, "anchor_id")), "anchor_user_id").equals(s(u, "user_id"))) {
            throw new ApiServer.Fail(403, "这不是你的直播间");
        }
        return l;
    }

    /** Multipart: title, live_type (video|audio), view_type, view_group_id, cover uploadimg. */
    private Object createLive(Req r) {
        JsonObject u = anchorUser(r, "只有主播可以开播");
        JsonObject a = st.need("anchors", "您还不是主播", "anchor_user_id", s(u, "user_id"));
        for (JsonObject old : st.where("lives", "anchor_id", s(a, "anchor_id"), "status", 1)) {
            old.addProperty("status", 2);
        }
        int id = st.newId();
        st.add("lives", o("id", id, "anchor_id", s(a, "anchor_id"), "title", r.need("title"), "live_type", r.p("live_type"),
                "view_type", r.p("view_type"), "view_group_id", r.p("view_group_id"), "status", 1, "visit_count", 0, "tim_group_id", "",
                "pic", r.files.containsKey("uploadimg") ? "/img/live" + id + ".png" : s(a, "anchor_img")));
        return ok("msg", "创建成功", "result", o("live_id", id, "push_url", st.base + "/live/" + id + ".push"));
    }

    private Object bindGroup(Req r) {
        myLive(r).addProperty("tim_group_id", r.need("tim_group_id"));
        return ok();
    }

    private Object liveIn(Req r) {
        JsonObject u = st.me(r);
        JsonObject l = live(r.need("live_id"));
        // the anchor opening their own room is no viewer
        if (!s(st.anchor(s(l, "anchor_id")), "anchor_user_id").equals(s(u, "user_id"))
                && st.find("live_viewers", "live_id", s(l, "id"), "user_id", s(u, "user_id")) == null) {
            st.add("live_viewers", o("live_id", s(l, "id"), "user_id", s(u, "user_id")));
            l.addProperty("visit_count", i(l, "visit_count") + 1);
        }
        return ok("result", liveView(l, u));
    }

    private Object liveOut(Req r) {
        JsonObject u = st.me(r);
        st.t("live_viewers").removeAll(st.where("live_viewers", "live_id", s(live(r.need("live_id")), "id"), "user_id", s(u, "user_id")));
        return ok("msg", "已退出直播间");
    }

    private Object liveUsers(Req r) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject v : st.where("live_viewers", "live_id", s(live(r.arg(0)), "id"))) {
            JsonObject u = st.user(s(v, "user_id"));
            users.add(o("user_id", s(u, "user_id"), "nickname", s(u, "nickname"), "avatar", st.url(s(u, "avatar"))));
        }
        return ok("result", o("user_count", users.size(), "user_list", users));
    }

    private Object stopLive(Req r) {
        JsonObject l = myLive(r);
        l.addProperty("status", 2);
        st.t("live_viewers").removeAll(st.where("live_viewers", "live_id", s(l, "id")));
        return ok("msg", "直播已结束");
    }

    private Object deleteLive(Req r) {
        st.t("lives").remove(myLive(r));
        return ok("msg", "删除成功");
    }

    private Object liveAnchor(Req r) {
        JsonObject a = st.need("anchors", "主播不存在", "anchor_user_id", r.arg(0));
        return ok("result", anchorView(st, a, st.user(r.arg(1))));
    }

    private Object liveReward(Req r) {
        JsonObject u = st.me(r);
        JsonObject l = live(r.need("live_id"));
        r.need("gift_id");
        return ok("msg", give(u, st.anchor(s(l, "anchor_id")), r, "live", s(l, "title"), i(l, "id")));
    }
}
