/*
 * Stand-in for the shop's servers: the user area of the stand-in server. The table "users" holds
 * one row per user: id, username, truename, mobile, password, pay_pwd ("" when none is set), sex,
 * birthday, referralCode, availablebalance, head (image path), userType, sn, areaInfo, addressInfo
 * and, once signed in, token (see Store.signIn). The app names a user as "id#token" on some calls and by the bare id on
 * others (profile, passwords, phone). Passwords are kept as the app sends them.
 *
 * The table "sms_codes" holds the codes getMsgCode issues (the stand-in sends no SMS): one row per
 * phone and template, {phone, templateId, code}, where tests read them.
 * Templates: 2 login and register, 3 login password, 4 change of phone, 5 payment password.
 * The me tab's counts read the tables "favorites" (user_id, type: 0 goods, 1 store) and "orders"
 * (user_id, order_status) that other areas keep.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;

final class UserRoutes {

    private static final Random RANDOM = new Random();

    private UserRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // EntityBean<UserInfo> and EntityBean<UserInfoNew> (the same path): the signed-in user.
        s.route("getUserInfo", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", Store.integer(user, "id"));
            info.addProperty("username", Store.text(user, "username"));
            info.addProperty("truename", Store.text(user, "truename"));
            info.addProperty("mobile", Store.text(user, "mobile"));
            info.addProperty("sex", Store.integer(user, "sex"));
            info.addProperty("birthday", birthday(user));
            info.addProperty("referralCode", Store.text(user, "referralCode"));
            info.addProperty("availablebalance", Store.number(user, "availablebalance"));
            info.addProperty("pay", !Store.text(user, "pay_pwd").isEmpty());
            info.addProperty("url", s.image(Store.text(user, "head")));
            info.addProperty("userType", Store.integer(user, "userType"));
            info.addProperty("sn", Store.text(user, "sn"));
            JsonObject answer = ShopServer.ok(info);
            answer.addProperty("token", Store.text(user, "token"));
            return answer;
        });

        // EntityBean<String>: issues a code for the phone; the code stays in the store.
        s.route("getMsgCode", r -> {
            String phone = r.param("phone", "");
            String template = r.param("templateId", "");
            if (!phone.matches("1\\d{10}")) {
                return ShopServer.fail("手机号格式不正确");
            }
            if (("3".equals(template) || "5".equals(template)) && store.find("users", "mobile", phone) == null) {
                return ShopServer.fail("该手机号未注册");
            }
            JsonObject row = codeRow(store, phone, template);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("phone", phone);
                row.addProperty("templateId", template);
                store.table("sms_codes").add(row);
            }
            row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            JsonObject answer = ShopServer.ok(null);
            answer.addProperty("message", "验证码已发送");
            return answer;
        });

        // EntityBean<UserInfoNew> with the token: log in by phone and the code of template 2.
        s.route("user_login_code", r -> {
            String phone = r.param("mobile", "");
            if (!takeCode(store, phone, "2", r.param("code"))) {
                return ShopServer.fail("验证码错误");
            }
            JsonObject user = store.find("users", "mobile", phone);
            if (user == null) {
                return ShopServer.fail("该手机号未注册");
            }
            return signedIn(store, user);
        });

        // EntityBean<UserInfoNew> with the token: log in by phone and password.
        s.route("user_login", r -> {
            JsonObject user = store.find("users", "mobile", r.param("loginName", ""));
            if (user == null || !Store.text(user, "password").equals(r.param("password"))) {
                return ShopServer.fail("手机号或密码错误");
            }
            return signedIn(store, user);
        });

        // RegisterBeanNew: a new user for the phone and the code of template 2.
        s.route("register", r -> {
            String phone = r.param("mobile", "");
            String password = r.param("password", "");
            if (store.find("users", "mobile", phone) != null) {
                return ShopServer.fail("该手机号已注册");
            }
            if (password.isEmpty()) {
                return ShopServer.fail("密码不能为空");
            }
            if (!takeCode(store, phone, "2", r.param("code"))) {
                return ShopServer.fail("验证码错误");
            }
            int id = 1000;
            for (JsonObject row : store.table("users")) {
                id = Math.max(id, Store.integer(row, "id"));
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", id + 1);
            user.addProperty("username", phone);
            user.addProperty("truename", "");
            user.addProperty("mobile", phone);
            user.addProperty("password", password);
            user.addProperty("pay_pwd", "");
            user.addProperty("sex", -1);
            user.addProperty("birthday", "");
            user.addProperty("referralCode", "");
            user.addProperty("availablebalance", 0.0);
            user.addProperty("head", "");
            user.addProperty("userType", 0);
            user.addProperty("sn", "");
            store.table("users").add(user);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.addProperty("message", "注册成功");
            return answer;
        });

        // EntityBean<Any>: forgotten password, by the phone and the code of template 3.
        s.route("update_password", r -> {
            String phone = r.param("phone", "");
            JsonObject user = store.find("users", "mobile", phone);
            if (user == null) {
                return ShopServer.fail("该手机号未注册");
            }
            if (!takeCode(store, phone, "3", r.param("code"))) {
                return ShopServer.fail("验证码错误");
            }
            user.addProperty("password", r.param("password", ""));
            return ShopServer.ok("修改成功");
        });

        // EntityBean<Any>: a new login password for the user (bak_reset_type 1 after the SMS check,
        // 3 from the old-password screen).
        s.route("reset_password", r -> {
            JsonObject user = byId(store, r.param("user_id"));
            String password = r.param("newPassword", "");
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            if (password.isEmpty()) {
                return ShopServer.fail("密码不能为空");
            }
            user.addProperty("password", password);
            return ShopServer.ok("修改成功");
        });

        // EntityBean<Any>: checks the code sent to phone_num for the use (change_pwd: template 3,
        // change_phone: 4, change_paypwd: 5).
        s.route("buyer/validation_phone", r -> {
            String use = r.param("useType", "");
            String template = "change_pwd".equals(use) ? "3" : "change_phone".equals(use) ? "4"
                    : "change_paypwd".equals(use) ? "5" : "";
            if (!takeCode(store, r.param("phone_num", ""), template, r.param("code"))) {
                return ShopServer.fail("验证码错误");
            }
            return ShopServer.ok("验证成功");
        });

        // EntityBean<Any>: binds a new phone to the user (code of template 4 when one is sent).
        s.route("buyer/bind_telePhone", r -> {
            JsonObject user = byId(store, r.param("user_id"));
            String phone = r.param("telePhone", "");
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            if (!phone.matches("1\\d{10}")) {
                return ShopServer.fail("手机号格式不正确");
            }
            JsonObject other = store.find("users", "mobile", phone);
            if (other != null && other != user) {
                return ShopServer.fail("该手机号已被绑定");
            }
            if (r.param("code") != null && !takeCode(store, phone, "4", r.param("code"))) {
                return ShopServer.fail("验证码错误");
            }
            user.addProperty("mobile", phone);
            return ShopServer.ok("绑定成功");
        });

        // EntityBean<UserBean>: changes the fields sent (trueName, sex, birthday, areaInfo,
        // addressInfo) and answers the user.
        s.route("buyer/update_info", r -> {
            JsonObject user = byId(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            String[][] fields = {{"trueName", "truename"}, {"sex", "sex"}, {"birthday", "birthday"},
                    {"areaInfo", "areaInfo"}, {"addressInfo", "addressInfo"}};
            for (String[] field : fields) {
                String value = r.param(field[0]);
                if (value != null) {
                    if ("sex".equals(field[1])) {
                        user.addProperty("sex", Integer.parseInt(value));
                    } else {
                        user.addProperty(field[1], value);
                    }
                }
            }
            JsonObject answer = ShopServer.ok(userBean(user));
            answer.addProperty("message", "修改成功");
            return answer;
        });

        // EntityBean<Memer_InfoBean>: the user and the counts of followed goods and stores.
        s.route("buyer/member_info", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            int goods = 0;
            int stores = 0;
            for (JsonObject row : store.where("favorites", "user_id", Store.text(user, "id"))) {
                if (Store.integer(row, "type") == 1) {
                    stores++;
                } else {
                    goods++;
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("goodsCount", goods);
            info.addProperty("storeCount", stores);
            info.add("user", userBean(user));
            return ShopServer.ok(info);
        });

        // OrderCountBean (no envelope): the user's orders counted by state.
        s.route("buyer/findOrderCountByRedis", r -> {
            JsonObject user = byId(store, r.param("user_id"));
            JsonObject counts = new JsonObject();
            int submit = 0;
            int shipping = 0;
            int receive = 0;
            int cancel = 0;
            int refund = 0;
            if (user != null) {
                for (JsonObject order : store.where("orders", "user_id", Store.text(user, "id"))) {
                    switch (Store.integer(order, "order_status")) {
                        case 10: submit++; break;
                        case 20: shipping++; break;
                        case 30: receive++; break;
                        case 0: cancel++; break;
                        case -1: refund++; break;
                        default: break;
                    }
                }
            }
            counts.addProperty("flag", user != null);
            counts.addProperty("orderSubmitNum", submit);
            counts.addProperty("paymentOrderNum", submit);
            counts.addProperty("orderShippingNum", shipping);
            counts.addProperty("orderReceiveNum", receive);
            counts.addProperty("orderCancelNum", cancel);
            counts.addProperty("orderRefundNum", refund);
            return counts;
        });

        // EntityBean<Any>: checks the payment password as the app sends it.
        s.route("buyer/pay_pwd", r -> {
            JsonObject user = byId(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            String payPwd = Store.text(user, "pay_pwd");
            if (payPwd.isEmpty() || !payPwd.equals(r.param("pay_pwd"))) {
                return ShopServer.fail("支付密码错误");
            }
            return ShopServer.ok("验证成功");
        });
    }

    private static JsonObject codeRow(Store store, String phone, String template) {
        for (JsonObject row : store.where("sms_codes", "phone", phone)) {
            if (Store.text(row, "templateId").equals(template)) {
                return row;
            }
        }
        return null;
    }

    /** True when code is the one issued for the phone and template; a code is good once. */
    private static boolean takeCode(Store store, String phone, String template, String code) {
        JsonObject row = codeRow(store, phone, template);
        if (row == null || code == null || !Store.text(row, "code").equals(code)) {
            return false;
        }
        store.table("sms_codes").remove(row);
        return true;
    }

    /** The user named by a bare id or by "id#token" (the id alone is read). */
    private static JsonObject byId(Store store, String userId) {
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        int hash = userId.indexOf('#');
        return store.find("users", "id", hash < 0 ? userId : userId.substring(0, hash));
    }

    /** The login answer: UserInfoNew in data, a new token beside it. */
    private static JsonObject signedIn(Store store, JsonObject user) {
        String token = store.signIn(Store.text(user, "id"));
        JsonObject info = new JsonObject();
        info.addProperty("id", Store.integer(user, "id"));
        info.addProperty("username", Store.text(user, "username"));
        info.addProperty("truename", Store.text(user, "truename"));
        info.addProperty("mobile", Store.text(user, "mobile"));
        info.addProperty("userType", Store.integer(user, "userType"));
        info.addProperty("sn", Store.text(user, "sn"));
        JsonObject answer = ShopServer.ok(info);
        answer.addProperty("message", "登录成功");
        answer.addProperty("token", token);
        return answer;
    }

    /** The birthday as a date and time ("1990-05-12 00:00:00"), the form the profile splits. */
    private static String birthday(JsonObject user) {
        String day = Store.text(user, "birthday");
        return day.isEmpty() || day.contains(" ") ? day : day + " 00:00:00";
    }

    /** The user as UserBean reads it. */
    private static JsonObject userBean(JsonObject user) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Store.integer(user, "id"));
        bean.addProperty("userName", Store.text(user, "username"));
        bean.addProperty("username", Store.text(user, "username"));
        bean.addProperty("trueName", Store.text(user, "truename"));
        bean.addProperty("mobile", Store.text(user, "mobile"));
        bean.addProperty("sex", Store.integer(user, "sex"));
        bean.addProperty("birthday", birthday(user));
        bean.addProperty("areaInfo", Store.text(user, "areaInfo"));
        bean.addProperty("addreddInfo", Store.text(user, "addressInfo"));
        bean.addProperty("availableBalance", Store.number(user, "availablebalance"));
        bean.addProperty("userType", Store.integer(user, "userType"));
        return bean;
    }
}
