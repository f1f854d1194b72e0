// API server stand-in written for this project: the user's own pages. Bookshelf lists, sign-in and
// points, the points mall and gift inventory, exchange cards, listening tasks and VIP, messages, the
// anchor's earnings and withdrawals, certification requests, and payment orders (which stay unpaid:
// nothing here marks an order paid).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.date;
import static stubserver.Store.fm;
import static stubserver.Store.i;
import static stubserver.Store.now;
import static stubserver.Store.o;
import static stubserver.Store.ok;
import static stubserver.Store.page;
import static stubserver.Store.s;

class Mine {
    private final Store st;

    Mine(Store st) {
        this.st = st;
    }

    void register(ApiServer s) {
        s.route("fmapp_subscribebooklist", r -> fm("results", shelf(st.me(r), "subscribes")));
        s.route("fmapp_favbooklist", r -> fm("results", shelf(st.me(r), "favs")));
        s.route("fmapp_purchased", r -> fm("results", shelf(st.me(r), "purchases")));
        s.route("app_favbooklist", r -> ok("favorite_books", priced(shelf(user(r.arg(0)), "favs"))));
        s.route("app_purchased", r -> ok("purchased_books", priced(shelf(user(r.arg(0)), "purchases"))));
        s.route("app_user_signin_info", r -> signinInfo(st.me(r)));
        s.route("app_user_signin", this::signin);
        s.route("app_my_core", r -> ok("my_core", i(st.me(r), "core")));
        s.route("app_gift_list", r -> ok("list", giftList()));
        s.route("app_core_exchange", this::coreExchange);
        s.route("app_exchange_log", this::exchangeLog);
        s.route("app_my_gift", r -> ok("result", inventory(st.me(r))));
        s.route("app_live_gift", this::liveGift);
        s.route("exchange", this::exchangeCard);
        s.route("user_weeklog", r -> ok("result", weekLog(st.me(r))));
        s.route("user_exchange_vip", this::exchangeVip);
        s.route("app_user_message", this::messages);
        s.route("message_read", this::messageRead);
        s.route("my_unread_msg_num", r -> ok("msg_num", unread(st.me(r))));
        s.route("app_my_reward", this::myRewards);
        s.route("app_userreward", this::userRewardByAnchor);
        s.route("app_my_receive_reward", this::receivedRewards);
        s.route("app_total_fenbei", r -> ok("total_fenbei", String.valueOf(Store.sum(received(r), "fenbei"))));
        s.route("app_my_receive_rewardfenbei", r -> ok("totalfenbei", String.valueOf(Store.sum(received(r), "fenbei"))));
        s.route("app_fenbei_detailed_menu", this::detailMenu);
        s.route("app_fenbei_detailed_list", this::detailList);
        s.route("app_settle_home", this::settleHome);
        s.route("app_user_settlelist", r -> ok("result", o("list", unsettledMonths(myAnchor(r)))));
        s.route("app_settle_submit", this::settleSubmit);
        s.route("app_user_settledlist", this::settledList);
        s.route("app_save_useraccount", this::saveAccount);
        s.route("app_cert", this::certStatus);
        s.route("app_roleselect", this::roleSelect);
        s.route("app_cert_person", r -> certApply(r, false));
        s.route("app_cert_org", r -> certApply(r, true));
        s.route("fmapp_price_list", this::priceList);
        s.route("fmapp_vip_price_list2", r -> fm("results", st.t("vip_prices")));
        s.route("app_wxpay", r -> ok("pay_info", wxPayInfo(order(r, "fenbei"))));
        s.route("app_wxvip", r -> ok("pay_info", wxPayInfo(order(r, "vip"))));
        s.route("app_alipay_pay", r -> aliOrder(order(r, "fenbei")));
        s.route("app_alipay_vip", r -> aliOrder(order(r, "vip")));
    }

    private JsonObject user(String id) {
        return st.need("users", "用户不存在", "user_id", id);
    }

    // ---- bookshelf ----

    /** The books of a user in a table (subscribes, favs, purchases), latest first, each once. */
    private List<JsonObject> shelf(JsonObject u, String table) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        List<JsonObject> rows = st.where(table, "user_id", s(u, "user_id"));
        for (int k = rows.size() - 1; k >= 0; k--) {
            JsonObject b = st.find("books", "book_id", s(rows.get(k), "book_id"));
            if (b != null && !out.containsKey(s(b, "book_id"))) {
                out.put(s(b, "book_id"), st.bookView(b));
            }
        }
        return new ArrayList<>(out.values());
    }

    /** Adds the price fields of FavAlbumBean / PurchasedAlbumBean rows. */
    private List<JsonObject> priced(List<JsonObject> books) {
        for (JsonObject v : books) {
            JsonObject b = st.book(s(v, "book_id"));
            Object[] kv = {"bp_price_id", i(b, "book_id"), "bp_fenbei", i(b, "price"), "bp_pricetype", s(b, "pricetype"),
                    "bp_is_sale", i(b, "pricetype") == 0 ? 0 : 1, "bp_sale_parent", 0, "bp_final_price", i(b, "price"), "bp_rmb", i(b, "price") / 10.0};
            for (int k = 0; k < kv.length; k += 2) {
                v.add((String) kv[k], Store.j(kv[k + 1]));
            }
        }
        return books;
    }

    // ---- sign-in and points ----

    /** Days signed in a row, ending today or (fromToday false) yesterday. */
    private int streak(JsonObject u, boolean fromToday) {
        Calendar c = Calendar.getInstance();
        if (!fromToday) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        int n = 0;
        while (st.find("signins", "user_id", s(u, "user_id"), "day", new java.text.SimpleDateFormat("yyyy-M-d").format(c.getTime())) != null) {
            n++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return n;
    }

    private int coreFor(int day) {
        com.google.gson.JsonArray cores = st.data.getAsJsonArray("signin_core");
        return cores.get(Math.min(day, cores.size()) - 1).getAsInt();
    }

    private Object signinInfo(JsonObject u) {
        String today = date(now(), "yyyy-M-d");
        boolean signed = st.find("signins", "user_id", s(u, "user_id"), "day", today) != null;
        int running = streak(u, signed);
        List<JsonObject> calendar = new ArrayList<>();
        for (JsonObject row : st.where("signins", "user_id", s(u, "user_id"))) {
            if (s(row, "day").startsWith(date(now(), "yyyy-M-"))) {
                calendar.add(o("date", s(row, "day")));
            }
        }
        return ok("my_core", i(u, "core"), "running_days", running, "next_core", coreFor(running + 1),
                "is_signin", signed ? 1 : 0, "calendar", calendar);
    }

    /** Signs in for today: the points grow with the run of days signed in a row. */
    private Object signin(Req r) {
        JsonObject u = st.me(r);
        String today = date(now(), "yyyy-M-d");
        if (st.find("signins", "user_id", s(u, "user_id"), "day", today) != null) {
            throw new ApiServer.Fail(409, "今日已签到");
        }
        int core = coreFor(streak(u, false) + 1);
        st.add("signins", o("user_id", s(u, "user_id"), "day", today, "core", core));
        u.addProperty("core", i(u, "core") + core);
        return ok("msg", "签到成功", "core", core);
    }

    private List<JsonObject> giftList() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.t("gifts")) {
            out.add(o("id", i(g, "gift_id"), "name", s(g, "name"), "core", i(g, "core")));
        }
        return out;
    }

    private Object coreExchange(Req r) {
        JsonObject u = st.me(r);
        JsonObject g = st.need("gifts", "礼物不存在", "gift_id", r.need("gift_id"));
        st.pay(u, "core", i(g, "core"), "积分不足");
        st.add("exchanges", o("user_id", s(u, "user_id"), "gift_id", i(g, "gift_id"), "name", s(g, "name"), "core", i(g, "core")));
        st.addGift(u, g, 1);
        return ok("msg", "兑换成功");
    }

    private Object exchangeLog(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.where("exchanges", "user_id", s(st.me(r), "user_id"))) {
            out.add(0, o("name", s(e, "name"), "core", i(e, "core"), "date", date(i(e, "ctime"), "yyyy-MM-dd HH:mm")));
        }
        return ok("result", out);
    }

    private List<JsonObject> inventory(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : st.where("inventory", "user_id", s(u, "user_id"))) {
            JsonObject g = st.find("gifts", "gift_id", s(row, "gift_id"));
            if (i(row, "gift_num") > 0) {
                out.add(o("gift_id", i(g, "gift_id"), "name", s(g, "name"), "core", s(g, "core"), "gift_num", i(row, "gift_num")));
            }
        }
        return out;
    }

    /** The live-room gift panel: every gift in the data file's order, with how many the user holds, and the balance. */
    private Object liveGift(Req r) {
        JsonObject u = st.me(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : st.t("gifts")) {
            JsonObject row = st.find("inventory", "user_id", s(u, "user_id"), "gift_id", s(g, "gift_id"));
            list.add(o("gift_id", i(g, "gift_id"), "name", s(g, "name"), "gift_num", row == null ? 0 : i(row, "gift_num")));
        }
        return ok("result", o("user_fenbei", String.valueOf(i(u, "fenbei")), "gift_list", list));
    }

    /** exchange/{card}/{password}/{user_id}: a card of the data file adds its fenbei once. */
    private Object exchangeCard(Req r) {
        JsonObject u = user(r.arg(2));
        JsonObject card = st.find("cards", "card", r.arg(0), "password", r.arg(1));
        if (card == null) {
            throw new ApiServer.Fail(404, "卡号或密码错误");
        }
        if (!s(card, "used_by").isEmpty()) {
            throw new ApiServer.Fail(409, "该卡已被使用");
        }
        card.addProperty("used_by", s(u, "user_id"));
        u.addProperty("fenbei", i(u, "fenbei") + i(card, "fenbei"));
        st.add("fenbei_log", o("user_id", s(u, "user_id"), "fenbei", i(card, "fenbei"), "title", "兑换卡充值"));
        return ok("msg", "兑换成功，获得" + i(card, "fenbei") + "分贝");
    }

    // ---- listening tasks and VIP ----

    private int goalDays(JsonObject u, String prefix) {
        int n = 0;
        for (JsonObject d : dayTotals(u)) {
            n += s(d, "day").startsWith(prefix) && i(d, "seconds") >= st.data.get("listen_goal_seconds").getAsInt() ? 1 : 0;
        }
        return n;
    }

    private List<JsonObject> dayTotals(JsonObject u) {
        Map<String, Integer> days = new LinkedHashMap<>();
        for (JsonObject row : st.where("listen", "user_id", s(u, "user_id"))) {
            days.merge(s(row, "day"), i(row, "seconds"), Integer::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        days.forEach((d, secs) -> out.add(o("day", d, "seconds", secs)));
        return out;
    }

    private JsonObject task(JsonObject u, String type) {
        JsonObject t = st.data.getAsJsonObject("tasks").getAsJsonObject(type);
        Calendar c = Calendar.getInstance();
        String year = date(now(), "yyyy-");
        int done = 0;
        if (type.equals("year")) {
            done = goalDays(u, year);
        } else {
            int q = c.get(Calendar.MONTH) / 3;
            for (int m = q * 3 + 1; m <= q * 3 + 3; m++) {
                done += goalDays(u, year + String.format("%02d", m));
            }
        }
        boolean claimed = st.find("vip_claims", "user_id", s(u, "user_id"), "type", type, "period", type.equals("year") ? year : year + "Q" + c.get(Calendar.MONTH) / 3) != null;
        int status = claimed ? 2 : done >= i(t, "days") ? 1 : 0;
        return o("title", s(t, "title"), "info", String.format(s(t, "info"), done, i(t, "days")),
                "status", status, "status_info", status == 2 ? "已完成" : status == 1 ? "领取VIP" : "去完成", "days", i(t, "days"));
    }

    /** This week's listening against the daily goal, the months of the year done, and the two VIP tasks. */
    private JsonObject weekLog(JsonObject u) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        List<JsonObject> week = new ArrayList<>();
        int weekDone = 0;
        for (String name : names) {
            JsonObject d = st.listened(u, new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            d.addProperty("day_str", name);
            weekDone += d.get("percent").getAsDouble() >= 1 ? 1 : 0;
            week.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<Integer> badges = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            badges.add(goalDays(u, date(now(), "yyyy-") + String.format("%02d", m)) >= st.data.get("badge_month_days").getAsInt() ? 1 : 0);
        }
        return o("task_title", date(now(), "yyyy") + "年听书勋章", "task_badge", badges,
                "title", "本周已完成" + weekDone + "天（每天听满" + st.data.get("listen_goal_seconds").getAsInt() / 60 + "分钟）",
                "week_log", week, "season_task", task(u, "season"), "year_task", task(u, "year"));
    }

    private Object exchangeVip(Req r) {
        JsonObject u = st.me(r);
        String type = r.need("vip_type");
        if (!type.equals("season") && !type.equals("year")) {
            throw new ApiServer.Fail(400, "vip_type 只能是 season 或 year");
        }
        if (i(task(u, type), "status") != 1) {
            throw new ApiServer.Fail(403, i(task(u, type), "status") == 2 ? "已领取过" : "任务未完成");
        }
        Calendar c = Calendar.getInstance();
        st.add("vip_claims", o("user_id", s(u, "user_id"), "type", type,
                "period", type.equals("year") ? date(now(), "yyyy-") : date(now(), "yyyy-") + "Q" + c.get(Calendar.MONTH) / 3));
        addVipDays(u, type.equals("year") ? 365 : 90);
        return ok("msg", "领取成功，VIP有效期至" + s(u, "vip_end_date"));
    }

    private void addVipDays(JsonObject u, int days) {
        Calendar c = Calendar.getInstance();
        try {
            if (i(u, "is_vip") == 1) {
                c.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(s(u, "vip_end_date")));
            } else {
                u.addProperty("vip_start_date", date(now(), "yyyy-MM-dd"));
            }
        } catch (java.text.ParseException ignored) {
            u.addProperty("vip_start_date", date(now(), "yyyy-MM-dd"));
        }
        c.add(Calendar.DAY_OF_MONTH, days);
        u.addProperty("is_vip", 1);
        u.addProperty("vip_end_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
    }

    // ---- messages ----

    /** System messages (to "all") and the user's own, latest first; system ids and personal ids are reported apart. */
    private List<JsonObject> inbox(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.t("messages")) {
            if (s(m, "to_user_id").equals("all") || s(m, "to_user_id").equals(s(u, "user_id"))) {
                out.add(0, m);
            }
        }
        return out;
    }

    private Object messages(Req r) {
        JsonObject u = st.me(r);
        int sysMax = 0, msgMax = 0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : inbox(u)) {
            boolean sys = s(m, "to_user_id").equals("all");
            sysMax = sys ? Math.max(sysMax, i(m, "id")) : sysMax;
            msgMax = sys ? msgMax : Math.max(msgMax, i(m, "id"));
            JsonObject v = m.deepCopy();
            v.addProperty("ctime", date(i(m, "ctime"), "yyyy-MM-dd HH:mm"));
            out.add(v);
        }
        return ok("sys_msg_maxid", sysMax, "msg_maxid", msgMax, "result", out);
    }

    private Object messageRead(Req r) {
        JsonObject u = st.me(r);
        u.addProperty("sys_msg_read", Math.max(i(u, "sys_msg_read"), r.pInt("sys_msg_maxid", 0)));
        u.addProperty("msg_read", Math.max(i(u, "msg_read"), r.pInt("msg_maxid", 0)));
        return ok();
    }

    private int unread(JsonObject u) {
        int n = 0;
        for (JsonObject m : inbox(u)) {
            n += i(m, "id") > i(u, s(m, "to_user_id").equals("all") ? "sys_msg_read" : "msg_read") ? 1 : 0;
        }
        return n;
    }

    // ---- rewards and earnings ----

    private Object myRewards(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : st.where("rewards", "user_id", s(st.me(r), "user_id"))) {
            JsonObject a = st.find("anchors", "anchor_id", s(w, "anchor_id"));
            out.add(0, o("anchor_name", s(a, "anchor_name"), "title", s(w, "title"), "description", s(w, "gift_str"),
                    "fenbei", i(w, "fenbei") + "分贝", "ctime", date(i(w, "ctime"), "yyyy-MM-dd HH:mm")));
        }
        return ok("result", page(out, r.pInt("offsetNum", 0), r.pInt("countNum", 20)));
    }

    /** The rewards the user's anchor received, in the rows of app_my_reward (the giver in anchor_name). */
    private Object receivedRewards(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : received(r)) {
            out.add(0, o("anchor_name", s(st.user(s(w, "user_id")), "nickname"), "title", s(w, "title"), "description", s(w, "gift_str"),
                    "fenbei", i(w, "fenbei") + "分贝", "ctime", date(i(w, "ctime"), "yyyy-MM-dd HH:mm")));
        }
        return ok("result", page(out, r.pInt("offsetNum", 0), r.pInt("countNum", 20)));
    }

    /** Retrofit app_userreward/{user}/{start}/{size}: the anchors the user rewarded, with the total. */
    private Object userRewardByAnchor(Req r) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject w : st.where("rewards", "user_id", r.arg(0))) {
            sums.merge(s(w, "anchor_id"), i(w, "fenbei"), Integer::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        sums.forEach((id, total) -> {
            JsonObject a = st.find("anchors", "anchor_id", id);
            out.add(o("anchor_id", i(a, "anchor_id"), "anchor_name", s(a, "anchor_name"), "anchor_img", st.url(s(a, "anchor_img")), "reward", total));
        });
        return ok("rewards", page(out, r.argInt(1, 0), r.argInt(2, 20)), "total", out.size());
    }

    /** The anchor of the logged-in user (anchor_id must be theirs). */
    private JsonObject myAnchor(Req r) {
        JsonObject u = st.me(r);
        JsonObject a = st.find("anchors", "anchor_user_id", s(u, "user_id"));
        if (a == null || (!r.p("anchor_id").isEmpty() && !r.p("anchor_id").equals(s(a, "anchor_id")))) {
            throw new ApiServer.Fail(403, "您还不是主播");
        }
        return a;
    }

    private List<JsonObject> received(Req r) {
        return st.where("rewards", "anchor_id", s(myAnchor(r), "anchor_id"));
    }

    private static String month(JsonObject w) {
        return date(i(w, "ctime"), "yyyy-MM");
    }

    private double rmb(int fenbei) {
        return fenbei * st.data.get("rmb_per_fenbei").getAsDouble();
    }

    private Object detailMenu(Req r) {
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonObject w : received(r)) {
            months.put(month(w), o("date", date(i(w, "ctime"), "yyyy年MM月"), "date_id", month(w)));
        }
        return ok("months", new ArrayList<>(months.values()), "sources", st.data.getAsJsonArray("reward_sources"));
    }

    private Object detailList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String m = r.p("month"), src = r.p("source");
        for (JsonObject w : received(r)) {
            if ((m.isEmpty() || m.equals("all") || m.equals(month(w))) && (src.isEmpty() || src.equals("all") || src.equals(s(w, "source")))) {
                JsonObject giver = st.user(s(w, "user_id"));
                out.add(0, o("ctime", date(i(w, "ctime"), "yyyy-MM-dd HH:mm"), "gift_id", i(w, "gift_id"), "gift_str", s(w, "gift_str"),
                        "nickname", s(giver, "nickname"), "settle_str", settledMonth(w) ? "已结算" : "未结算", "fenbei_str", "+" + i(w, "fenbei")));
            }
        }
        int offset = r.pInt("offsetNum", 0), count = r.pInt("countNum", 20);
        return ok("result", page(out, offset, count), "total_count", out.size(), "next_offset", Math.min(out.size(), offset + count));
    }

    private boolean settledMonth(JsonObject w) {
        return st.find("settlements", "anchor_id", s(w, "anchor_id"), "month", month(w)) != null;
    }

    /** Months before this one with rewards not yet withdrawn, latest first. */
    private List<JsonObject> unsettledMonths(JsonObject a) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject w : st.where("rewards", "anchor_id", s(a, "anchor_id"))) {
            if (!month(w).equals(date(now(), "yyyy-MM")) && !settledMonth(w)) {
                sums.merge(month(w), i(w, "fenbei"), Integer::sum);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        sums.forEach((mo, f) -> out.add(0, o("date_id", mo, "date", mo.replace("-", "年") + "月", "rmb", String.format("%.2f", rmb(f)))));
        return out;
    }

    private Object settleHome(Req r) {
        JsonObject a = myAnchor(r);
        int thisMonth = 0;
        for (JsonObject w : st.where("rewards", "anchor_id", s(a, "anchor_id"))) {
            thisMonth += month(w).equals(date(now(), "yyyy-MM")) ? i(w, "fenbei") : 0;
        }
        double unsettled = 0, settled = 0;
        for (JsonObject m : unsettledMonths(a)) {
            unsettled += Double.parseDouble(s(m, "rmb"));
        }
        for (JsonObject set : st.where("settlements", "anchor_id", s(a, "anchor_id"))) {
            settled += set.get("rmb").getAsDouble();
        }
        return ok("current_month_money", String.format("%.2f", rmb(thisMonth)), "current_month_unsettled", String.format("%.2f", rmb(thisMonth)),
                "settled_money", String.format("%.2f", settled), "user_unsettled", String.format("%.2f", unsettled),
                "has_account", st.find("accounts", "user_id", s(st.me(r), "user_id")) == null ? 0 : 1);
    }

    private Object settleSubmit(Req r) {
        JsonObject a = myAnchor(r);
        if (st.find("accounts", "user_id", s(a, "anchor_user_id")) == null) {
            throw new ApiServer.Fail(403, "请先设置提现账户");
        }
        List<JsonObject> open = unsettledMonths(a);
        List<JsonObject> chosen = new ArrayList<>();
        for (String m : r.need("month").split(",")) {
            JsonObject hit = null;
            for (JsonObject o : open) {
                hit = s(o, "date_id").equals(m.trim()) ? o : hit;
            }
            if (hit == null) {
                throw new ApiServer.Fail(404, "该月份无可提现收益：" + m);
            }
            chosen.add(hit);
        }
        for (JsonObject m : chosen) {
            st.add("settlements", o("anchor_id", s(a, "anchor_id"), "month", s(m, "date_id"), "date", s(m, "date"),
                    "rmb", Double.parseDouble(s(m, "rmb"))));
        }
        return ok("msg", "提现申请已提交");
    }

    private Object settledList(Req r) {
        JsonObject a = myAnchor(r);
        double total = 0;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject set : st.where("settlements", "anchor_id", s(a, "anchor_id"))) {
            total += set.get("rmb").getAsDouble();
            list.add(0, o("date", s(set, "date"), "rmb", String.format("%.2f", set.get("rmb").getAsDouble())));
        }
        return ok("result", o("total", String.format("%.2f", total), "list", list));
    }

    private Object saveAccount(Req r) {
        JsonObject u = st.me(r);
        st.t("accounts").removeAll(st.where("accounts", "user_id", s(u, "user_id")));
        st.add("accounts", o("user_id", s(u, "user_id"), "realname", r.need("realname"), "id_num", r.need("id_num"),
                "bank_address", r.need("bank_address")));
        return ok("msg", "保存成功");
    }

    // ---- certification (requests wait for a review that no one does here) ----

    private Object certStatus(Req r) {
        JsonObject u = st.me(r);
        JsonObject c = st.find("certs", "user_id", s(u, "user_id"));
        if (i(u, "is_anchor") == 1) {
            return ok("is_cert", 1, "cert_type", c == null ? 1 : i(c, "cert_type"), "status", 2);
        }
        return ok("is_cert", 0, "cert_type", c == null || !c.has("status") ? 0 : i(c, "cert_type"), "status", c == null ? 0 : i(c, "status"));
    }

    private Object roleSelect(Req r) {
        JsonObject u = st.me(r);
        int type = "g".equals(r.p("user_type")) ? 1 : "j".equals(r.p("user_type")) ? 2 : "z".equals(r.p("user_type")) ? 3 : 0;
        if (type == 0) {
            throw new ApiServer.Fail(400, "请选择认证类型");
        }
        JsonObject c = st.find("certs", "user_id", s(u, "user_id"));
        if (c != null && c.has("status") && i(c, "status") != 1) {
            throw new ApiServer.Fail(409, "已提交过认证申请");
        }
        st.t("certs").remove(c);
        st.add("certs", o("user_id", s(u, "user_id"), "cert_type", type));
        return ok("msg", "ok");
    }

    private Object certApply(Req r, boolean org) {
        JsonObject u = st.me(r);
        JsonObject c = st.need("certs", "请先选择认证类型", "user_id", s(u, "user_id"));
        for (String k : org ? new String[]{"realname", "idnumber", "mobile", "orgname", "orgaddress", "orginfo"} : new String[]{"realname", "idnumber", "mobile"}) {
            c.addProperty(k, r.need(k));
        }
        for (String f : new String[]{"idpic1", "idpic2", "idpic3"}) {
            if (!r.files.containsKey(f)) {
                throw new ApiServer.Fail(400, "请上传证件照片");
            }
        }
        c.addProperty("status", 0);
        return ok("msg", "提交成功，请等待审核");
    }

    // ---- prices and payment orders ----

    private Object priceList(Req r) {
        List<Integer> ids = new ArrayList<>();
        List<String> rmbs = new ArrayList<>(), breads = new ArrayList<>();
        for (JsonObject p : st.t("prices")) {
            ids.add(i(p, "id"));
            rmbs.add(s(p, "rmb"));
            breads.add(s(p, "fenbei"));
        }
        JsonObject lists = o("ids", ids, "rmbs", rmbs, "breads", breads);
        JsonObject reply = fm("results", lists);
        for (Map.Entry<String, JsonElement> e : lists.entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    /** An order for fenbei (the amount asked) or a VIP plan (vip_id / id); it stays unpaid. */
    private JsonObject order(Req r, String kind) {
        JsonObject u = st.me(r);
        double rmb;
        String what;
        if (kind.equals("vip")) {
            String id = r.p("vip_id").isEmpty() ? r.need("id") : r.p("vip_id");
            JsonObject plan = st.need("vip_prices", "套餐不存在", "id", id);
            rmb = plan.get("rmb").getAsDouble();
            what = s(plan, "title");
        } else {
            int fenbei = r.pInt("fenbei", 0);
            if (fenbei <= 0) {
                throw new ApiServer.Fail(400, "请选择充值金额");
            }
            rmb = fenbei / 10.0;
            what = fenbei + "分贝";
        }
        return st.add("orders", o("order_id", "BF" + st.newId(), "user_id", s(u, "user_id"), "kind", kind, "subject", what,
                "rmb", rmb, "status", "unpaid"));
    }

    private Object wxPayInfo(JsonObject order) {
        return o("appid", "", "partnerid", "", "prepayid", s(order, "order_id"), "package", "Sign=WXPay",
                "noncestr", s(order, "order_id"), "timestamp", String.valueOf(now()), "sign", "", "out_trade_no", s(order, "order_id"));
    }

    private String aliOrder(JsonObject order) {
        return "out_trade_no=" + s(order, "order_id") + "&subject=" + s(order, "subject") + "&total_amount="
                + String.format("%.2f", order.get("rmb").getAsDouble()) + "&trade_status=WAIT_BUYER_PAY";
    }
}
