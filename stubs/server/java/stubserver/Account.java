// API server stand-in written for this project: accounts. Phone and mail registration with codes (a
// code is stored per address and must match; with no SMS or mail gateway here, the reply's msg
// carries it), login by password or SMS code giving a fresh apptoken, password reset, profile reads
// and changes, feedback.
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

import static stubserver.Store.fm;
import static stubserver.Store.o;
import static stubserver.Store.ok;
import static stubserver.Store.s;

class Account {
    private final Store st;

    Account(Store st) {
        this.st = st;
    }

    void register(ApiServer s) {
        s.route("app_checkcode", r -> ok("msg", sendCode(r.need("username"), r.p("nickname"))));
        s.route("app_checkEmail", r -> ok("msg", sendCode(mail(r.need("username")), r.p("nickname"))));
        s.route("get_validcode", r -> ok("msg", sendCode(phone(r), "")));
        s.route("app_checkvarifycode", r -> checkCode(r.need("username"), r.need("checkcode")) ? o("code", 1, "msg", "验证码正确") : o("code", 0, "msg", "验证码错误"));
        s.route("app_registersms", this::registerPhone);
        s.route("app_register", this::registerMail);
        s.route("reset_password", this::resetPassword);
        s.route("app_login", this::login);
        s.route("app_checklogin", this::login);
        s.route("mobile_login", this::mobileLogin);
        s.route("fmapp_user", r -> fm("results", st.userView(st.me(r))));
        s.route("app_user", this::appUser);
        s.route("app_save_userinfo", this::saveUserInfo);
        s.route("app_tim_import_user", r -> ok("user_id", s(st.me(r), "user_id")));
        s.route("user_bindinfo", r -> ok("user_id", s(st.me(r), "user_id")));
        s.route("app_usercancel", this::cancel);
        s.route("app_report", this::report);
        s.route("fmapp_report", this::report);
    }

    private String mail(String address) {
        if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiServer.Fail(400, "邮箱格式不正确");
        }
        return address;
    }

    private static String phone(Req r) {
        String p = r.p("mobile").isEmpty() ? r.need("username") : r.p("mobile");
        if (!p.matches("1\\d{10}")) {
            throw new ApiServer.Fail(400, "手机号格式不正确");
        }
        return p;
    }

    /** Stores a new code for the address (with the nickname given, for the phone registration). */
    private String sendCode(String address, String nickname) {
        st.t("codes").removeAll(st.where("codes", "username", address));
        String code = st.code6();
        st.add("codes", o("username", address, "code", code, "nickname", nickname));
        return "验证码已发送：" + code;
    }

    private boolean checkCode(String address, String code) {
        return st.find("codes", "username", address, "code", code) != null;
    }

    private JsonObject newUser(String username, String password, String nickname, String fromid) {
        if (st.find("users", "username", username) != null) {
            throw new ApiServer.Fail(409, "该账号已注册");
        }
        String id = String.valueOf(st.newId() + 10000);
        return st.add("users", o("user_id", id, "username", username, "password", password,
                "nickname", nickname.isEmpty() ? "用户" + id : nickname, "avatar", "/img/avatar" + id + ".png", "profile", "",
                "sex", 0, "birthday", "", "fenbei", 0, "core", 0, "is_vip", 0, "vip_start_date", "", "vip_end_date", "",
                "is_anchor", 0, "anchor_id", "", "fromid", fromid, "apptoken", ""));
    }

    private static String password(Req r) {
        String p = r.need("password");
        if (p.length() < 6) {
            throw new ApiServer.Fail(400, "密码至少6位");
        }
        return p;
    }

    /** app_registersms: the app sends the phone number in "nickname" (username also taken). Success is code 1. */
    private Object registerPhone(Req r) {
        String phone = r.p("username").isEmpty() ? r.need("nickname") : r.p("username");
        JsonObject code = st.find("codes", "username", phone, "code", r.need("checkcode"));
        if (code == null) {
            throw new ApiServer.Fail(400, "验证码错误");
        }
        newUser(phone, password(r), s(code, "nickname"), r.p("fromid"));
        st.t("codes").remove(code);
        return o("code", 1, "msg", "注册成功");
    }

    /** app_register (mail): success is code 1. */
    private Object registerMail(Req r) {
        String mail = mail(r.need("username"));
        if (!checkCode(mail, r.need("checkcode"))) {
            throw new ApiServer.Fail(400, "验证码错误");
        }
        if (!password(r).equals(r.p("repassword"))) {
            throw new ApiServer.Fail(400, "两次输入的密码不一致");
        }
        newUser(mail, r.p("password"), r.need("nickname"), r.p("fromid"));
        st.t("codes").removeAll(st.where("codes", "username", mail));
        return o("code", 1, "msg", "注册成功");
    }

    private Object resetPassword(Req r) {
        JsonObject u = st.need("users", "该手机号未注册", "username", r.need("username"));
        if (!checkCode(r.need("username"), r.need("checkcode"))) {
            throw new ApiServer.Fail(400, "验证码错误");
        }
        u.addProperty("password", password(r));
        u.addProperty("apptoken", "");
        st.t("codes").removeAll(st.where("codes", "username", r.need("username")));
        return ok("msg", "密码重置成功");
    }

    /** The login reply: user_id and apptoken at the top and the profile under both envelopes' keys. */
    private Object loggedIn(JsonObject u) {
        u.addProperty("apptoken", UUID.randomUUID().toString().replace("-", ""));
        JsonObject v = st.userView(u);
        v.addProperty("apptoken", s(u, "apptoken"));
        v.addProperty("userid", s(u, "user_id"));
        return ok("errorcode", 200, "msg", "登录成功", "user_id", s(u, "user_id"), "userid", s(u, "user_id"),
                "apptoken", s(u, "apptoken"), "user_info", v, "results", v);
    }

    private Object login(Req r) {
        JsonObject u = st.find("users", "username", r.need("username"));
        if (u == null || !s(u, "password").equals(r.need("password"))) {
            throw new ApiServer.Fail(403, "账号或密码错误");
        }
        return loggedIn(u);
    }

    /** Login by SMS code (get_validcode first); a new number gets an account. */
    private Object mobileLogin(Req r) {
        String phone = phone(r);
        String code = r.p("validcode").isEmpty() ? r.need("checkcode") : r.p("validcode");
        if (!checkCode(phone, code)) {
            throw new ApiServer.Fail(400, "验证码错误");
        }
        st.t("codes").removeAll(st.where("codes", "username", phone));
        JsonObject u = st.find("users", "username", phone);
        return loggedIn(u != null ? u : newUser(phone, "", "", r.p("fromid")));
    }

    private Object appUser(Req r) {
        JsonObject u = st.need("users", "用户不存在", "user_id", r.arg(0));
        return ok("user_info", st.userView(u), "user_follow", o("total", st.count("follows", "user_id", s(u, "user_id"))));
    }

    /** Multipart: nickname, profile and uploadimg (a picture file, or the old avatar URL as text). */
    private Object saveUserInfo(Req r) {
        JsonObject u = st.me(r);
        if (r.need("nickname").length() > 16) {
            throw new ApiServer.Fail(400, "昵称不能超过16个字");
        }
        u.addProperty("nickname", r.p("nickname"));
        u.addProperty("profile", r.p("profile"));
        if (r.files.containsKey("uploadimg")) {
            u.addProperty("avatar", "/img/avatar" + s(u, "user_id") + "-" + st.newId() + ".png");
        }
        return ok("msg", "保存成功");
    }

    /** Closes the account: the user, their token and their login name are gone. */
    private Object cancel(Req r) {
        st.t("users").remove(st.me(r));
        return ok("msg", "账号已注销");
    }

    /** Feedback: success is result 1. */
    private Object report(Req r) {
        if (r.p("content").trim().isEmpty()) {
            return o("result", 0, "msg", "请输入反馈内容");
        }
        st.add("reports", o("user_id", r.p("user_id"), "content", r.p("content")));
        return o("result", 1, "msg", "提交成功", "errorcode", 200, "code", 200);
    }
}
