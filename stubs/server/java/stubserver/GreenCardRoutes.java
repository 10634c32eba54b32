/*
 * Stand-in for the shop's servers: the green card area of the stand-in server. The table
 * "green_cards" holds one row per card holder: mainCardId, user_id, phone, rebate (tenths, 0 for
 * none), consumeAmount, capacity (0 plain user, 1 main card, 2 sub card).
 */
package stubserver;

import com.google.gson.JsonObject;

final class GreenCardRoutes {

    private GreenCardRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // AddGreenCardBean: typ tells whether the user (userId, signed in as user_id
        // "id#token") holds a card, and data describes it.
        s.route("admin/isHaveCard", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            JsonObject card = store.find("green_cards", "user_id", r.param("userId", ""));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.addProperty("typ", card != null);
            if (card == null) {
                answer.addProperty("message", "未办理绿卡");
                return answer;
            }
            answer.addProperty("message", "已办理绿卡");
            JsonObject data = new JsonObject();
            data.addProperty("mainCardId", Store.text(card, "mainCardId"));
            data.addProperty("phone", Store.text(card, "phone"));
            data.addProperty("rebate", Store.integer(card, "rebate"));
            data.addProperty("consumeAmount", Store.text(card, "consumeAmount"));
            data.addProperty("capacity", Store.integer(card, "capacity"));
            answer.add("data", data);
            return answer;
        });
    }
}
