/*
 * Stand-in for the shop's servers: the user area of the stand-in server. The table "users" holds
 * one row per user: id, username, truename, mobile, password, pay_pwd ("" when none is set), sex,
 * birthday, referralCode, availablebalance, head (image path), userType, sn and, once signed in,
 * token (see Store.signIn). The app names a user as "id#token".
 */
package stubserver;

import com.google.gson.JsonObject;

final class UserRoutes {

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
            info.addProperty("birthday", Store.text(user, "birthday"));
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
    }
}
