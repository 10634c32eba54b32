/*
 * Stand-in for the shop's servers: the green card area of the stand-in server (admin/...).
 *
 * Tables:
 *   "green_cards"  one row per card holder: mainCardId (the holder's own card id, "60" and the
 *                  user id in six digits), user_id, phone.
 *   "green_card_links"  one row per request between two users: number (unique), kind ("apply":
 *                  the sub asked to join the main card, addMasterCard; "invite": the main asked
 *                  the sub to join, addSubCard), main_user, sub_user, describe, status (0 waiting,
 *                  1 refused, 2 passed, 3 invalid, -1 unbound).
 *   "green_card_consumption"  one row per purchase counted on a card: user_id, tradeName, number,
 *                  money, create_time, photo (image path). A checkout that counts a purchase adds one.
 *
 * Computed: capacity 2 (sub card) when the user is the sub of a passed link, 1 (main card) when
 * the user is the main of a waiting or passed link, else 0. The card's group is the main and its
 * passed subs; consumeAmount is the group's total and rebate (tenths) follows it: 500 gives 9,
 * 1000 8, 2000 7, 5000 6, 10000 5, less than 500 none (0).
 * Every call names the signed-in user as user_id "id#token". Each card event is also written to
 * the grain card log (CardRoutes.log).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class GreenCardRoutes {

    private static final String NO_TOKEN = "token失效，请重新登录";

    private GreenCardRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // AddGreenCardBean: typ tells whether the user (userId) holds a card, and data describes it.
        s.route("admin/isHaveCard", r -> {
            if (store.user(r.param("user_id")) == null) {
                return ShopServer.fail(NO_TOKEN);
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
            answer.add("data", describe(store, card));
            return answer;
        });

        // AddGreenCardBean: opens a card for the user.
        s.route("admin/addGreenCart", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail(NO_TOKEN);
            }
            String userId = Store.text(user, "id");
            if (store.find("green_cards", "user_id", userId) != null) {
                return ShopServer.fail("您已办理绿卡");
            }
            JsonObject card = new JsonObject();
            card.addProperty("mainCardId", String.format("60%06d", Integer.parseInt(userId)));
            card.addProperty("user_id", userId);
            card.addProperty("phone", Store.text(user, "mobile"));
            store.table("green_cards").add(card);
            CardRoutes.log(store, userId, "办理粮油绿卡，卡号" + Store.text(card, "mainCardId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.addProperty("message", "办理成功");
            answer.add("data", describe(store, card));
            return answer;
        });

        // AddGreenCardBean: the user invites the holder of phone to join the user's card as a sub card.
        s.route("admin/addSubCard", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail(NO_TOKEN);
            }
            JsonObject other = store.find("users", "mobile", r.param("phone", ""));
            String refusal = refusal(store, user, other);
            if (refusal != null) {
                return ShopServer.fail(refusal);
            }
            String me = Store.text(user, "id");
            String them = Store.text(other, "id");
            if (capacity(store, me) == 2) {
                return ShopServer.fail("副卡不能添加副卡");
            }
            if (capacity(store, them) != 0) {
                return ShopServer.fail("该用户已绑定其他粮油卡");
            }
            if (pending(store, me, them) != null) {
                return ShopServer.fail("已发送过请求，请等待对方处理");
            }
            link(store, "invite", me, them, name(user) + "邀请您成为其粮油卡的副卡");
            return ShopServer.ok(null);
        });

        // AddGreenCardBean: the user asks to join, as a sub card, the card of the holder of phone.
        s.route("admin/addMasterCard", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail(NO_TOKEN);
            }
            JsonObject other = store.find("users", "mobile", r.param("phone", ""));
            String refusal = refusal(store, user, other);
            if (refusal != null) {
                return ShopServer.fail(refusal);
            }
            String me = Store.text(user, "id");
            String them = Store.text(other, "id");
            if (store.find("green_cards", "user_id", them) == null) {
                return ShopServer.fail("该用户未办理绿卡");
            }
            if (capacity(store, them) == 2) {
                return ShopServer.fail("该用户是副卡，不能加入");
            }
            if (capacity(store, me) != 0) {
                return ShopServer.fail("您已绑定其他粮油卡");
            }
            if (pending(store, them, me) != null) {
                return ShopServer.fail("已发送过请求，请等待对方处理");
            }
            link(store, "apply", them, me, name(user) + "申请加入您的粮油卡");
            return ShopServer.ok(null);
        });

        // InvitationApplyBean: the invitations the holder of card grainCard received, newest first.
        s.route("admin/invitationApply", r -> {
            if (store.user(r.param("user_id")) == null) {
                return ShopServer.fail(NO_TOKEN);
            }
            JsonObject card = store.find("green_cards", "mainCardId", r.param("grainCard", ""));
            JsonArray data = new JsonArray();
            if (card != null) {
                for (JsonObject link : links(store, "sub_user", Store.text(card, "user_id"), "invite")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("userName", name(store.find("users", "id", Store.text(link, "main_user"))));
                    item.addProperty("mainCard", cardId(store, Store.text(link, "main_user")));
                    item.addProperty("describe", Store.text(link, "describe"));
                    item.addProperty("number", Store.integer(link, "number"));
                    item.addProperty("status", Store.integer(link, "status"));
                    data.add(item);
                }
            }
            JsonObject answer = ShopServer.ok(data);
            answer.addProperty("message", data.size() == 0 ? "暂无邀请" : "成功");
            return answer;
        });

        // AddGreenCardBean: the invited user (userId) accepts or refuses invitation number.
        s.route("admin/primarySecondaryAccept", r -> answer(store, r, 2));
        s.route("admin/refuseInvitation", r -> answer(store, r, 1));

        // ApplyPeopleBean: the requests to join card mainCardId, newest first.
        s.route("admin/applyList", r -> {
            if (store.user(r.param("user_id")) == null) {
                return ShopServer.fail(NO_TOKEN);
            }
            return applications(store, r.param("mainCardId", ""), null);
        });

        // ApplyPeopleBean: the main card refuses (number 1) or agrees to (2) the waiting request of
        // card secondaryCardId; data is the list afterwards.
        s.route("admin/getByRefuse", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail(NO_TOKEN);
            }
            String main = userOfCard(store, r.param("mainCardId", ""));
            String sub = userOfCard(store, r.param("secondaryCardId", ""));
            JsonObject link = null;
            for (JsonObject l : links(store, "main_user", main, "apply")) {
                if (Store.text(l, "sub_user").equals(sub) && Store.integer(l, "status") == 0) {
                    link = l;
                }
            }
            if (link == null || !main.equals(Store.text(user, "id"))) {
                return applications(store, r.param("mainCardId", ""), "该申请已处理");
            }
            return applications(store, r.param("mainCardId", ""), settle(store, link, "2".equals(r.param("number"))));
        });

        // GcUserListBean: data[0] is card mainCardId with its passed sub cards in greenCardList.
        s.route("admin/findGreenCard", r -> {
            if (store.user(r.param("user_id")) == null) {
                return ShopServer.fail(NO_TOKEN);
            }
            JsonArray data = new JsonArray();
            JsonObject card = store.find("green_cards", "mainCardId", r.param("mainCardId", ""));
            if (card != null) {
                String main = Store.text(card, "user_id");
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(main));
                item.addProperty("username", name(store.find("users", "id", main)));
                item.addProperty("mainCardId", Store.text(card, "mainCardId"));
                item.addProperty("consumeAmount", Store.money(spent(store, main)));
                item.addProperty("consumeNum", store.where("green_card_consumption", "user_id", main).size());
                item.addProperty("status", 2);
                JsonArray subs = new JsonArray();
                for (JsonObject link : links(store, "main_user", main, null)) {
                    if (Store.integer(link, "status") != 2) {
                        continue;
                    }
                    String sub = Store.text(link, "sub_user");
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.integer(link, "number"));
                    row.addProperty("username", name(store.find("users", "id", sub)));
                    row.addProperty("secondaryCardId", cardId(store, sub));
                    row.addProperty("consumeAmount", Store.money(spent(store, sub)));
                    row.addProperty("consumeNum", store.where("green_card_consumption", "user_id", sub).size());
                    row.addProperty("status", 2);
                    row.addProperty("capacity", 0);
                    subs.add(row);
                }
                item.add("greenCardList", subs);
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // FindMasterCardBean: the main card of sub card mainCardId (null data when it has none).
        s.route("admin/findMasterCard", r -> {
            if (store.user(r.param("user_id")) == null) {
                return ShopServer.fail(NO_TOKEN);
            }
            String main = mainOf(store, userOfCard(store, r.param("mainCardId", "")));
            if (main == null) {
                return ShopServer.fail("您不是副卡");
            }
            JsonObject data = new JsonObject();
            data.addProperty("username", name(store.find("users", "id", main)));
            data.addProperty("mainCardId", cardId(store, main));
            return ShopServer.ok(data);
        });

        // UnbundCardBean: ends the passed link between card mainCardId and sub card secondaryCardId
        // (asked by either of the two).
        s.route("admin/unbundCard", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail(NO_TOKEN);
            }
            String main = userOfCard(store, r.param("mainCardId", ""));
            String sub = userOfCard(store, r.param("secondaryCardId", ""));
            String me = Store.text(user, "id");
            for (JsonObject link : links(store, "main_user", main, null)) {
                if (Store.text(link, "sub_user").equals(sub) && Store.integer(link, "status") == 2
                        && (me.equals(main) || me.equals(sub))) {
                    link.addProperty("status", -1);
                    String mainName = name(store.find("users", "id", main));
                    String subName = name(store.find("users", "id", sub));
                    CardRoutes.log(store, main, "解除与副卡" + subName + "的绑定");
                    CardRoutes.log(store, sub, "解除与主卡" + mainName + "的绑定");
                    JsonObject answer = ShopServer.ok(null);
                    answer.addProperty("message", "解绑成功");
                    return answer;
                }
            }
            return ShopServer.fail("未找到绑定关系");
        });

        // GcConsumeListBean: the purchases of the user's card group, newest first; each entry carries
        // the group's count and amount.
        s.route("admin/mainConsumptionDetail", r -> {
            if (store.user(r.param("user_id")) == null) {
                return ShopServer.fail(NO_TOKEN);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (String member : group(store, r.param("userId", ""))) {
                rows.addAll(store.where("green_card_consumption", "user_id", member));
            }
            rows.sort((a, b) -> Store.text(b, "create_time").compareTo(Store.text(a, "create_time")));
            double amount = 0;
            for (JsonObject row : rows) {
                amount += Store.number(row, "money");
            }
            JsonArray data = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject item = new JsonObject();
                item.addProperty("count", rows.size());
                item.addProperty("amount", Store.money(amount));
                item.addProperty("tradeName", Store.text(row, "tradeName"));
                item.addProperty("number", Store.integer(row, "number"));
                item.addProperty("create_time", Store.text(row, "create_time"));
                item.addProperty("money", Store.money(Store.number(row, "money")));
                item.addProperty("photo", s.image(Store.text(row, "photo")));
                data.add(item);
            }
            return ShopServer.ok(data);
        });
    }

    /** AddGreenCardBean.DataDTO of a card. */
    private static JsonObject describe(Store store, JsonObject card) {
        String userId = Store.text(card, "user_id");
        double amount = 0;
        for (String member : group(store, userId)) {
            amount += spent(store, member);
        }
        JsonObject data = new JsonObject();
        data.addProperty("mainCardId", Store.text(card, "mainCardId"));
        data.addProperty("phone", Store.text(card, "phone"));
        data.addProperty("rebate", rebate(amount));
        data.addProperty("consumeAmount", Store.money(amount));
        data.addProperty("capacity", capacity(store, userId));
        return data;
    }

    static int rebate(double amount) {
        double[] floors = {10000, 5000, 2000, 1000, 500};
        for (int i = 0; i < floors.length; i++) {
            if (amount >= floors[i]) {
                return 5 + i;
            }
        }
        return 0;
    }

    /** Why a request between user and other (found by phone) cannot be made; null when it can. */
    private static String refusal(Store store, JsonObject user, JsonObject other) {
        if (other == null) {
            return "该手机号未注册";
        }
        if (Store.text(other, "id").equals(Store.text(user, "id"))) {
            return "不能添加自己为副卡或主卡。";
        }
        if (store.find("green_cards", "user_id", Store.text(user, "id")) == null) {
            return "您还未办理绿卡";
        }
        return null;
    }

    static int capacity(Store store, String userId) {
        if (mainOf(store, userId) != null) {
            return 2;
        }
        for (JsonObject link : links(store, "main_user", userId, null)) {
            int status = Store.integer(link, "status");
            if (status == 0 || status == 2) {
                return 1;
            }
        }
        return 0;
    }

    /** The main card's user of a passed link where userId is the sub; null when none. */
    private static String mainOf(Store store, String userId) {
        for (JsonObject link : links(store, "sub_user", userId, null)) {
            if (Store.integer(link, "status") == 2) {
                return Store.text(link, "main_user");
            }
        }
        return null;
    }

    /** The users whose purchases count on userId's card: the main and its passed subs. */
    private static List<String> group(Store store, String userId) {
        String main = mainOf(store, userId);
        if (main == null) {
            main = userId;
        }
        List<String> members = new ArrayList<>();
        members.add(main);
        for (JsonObject link : links(store, "main_user", main, null)) {
            if (Store.integer(link, "status") == 2) {
                members.add(Store.text(link, "sub_user"));
            }
        }
        return members;
    }

    private static double spent(Store store, String userId) {
        double amount = 0;
        for (JsonObject row : store.where("green_card_consumption", "user_id", userId)) {
            amount += Store.number(row, "money");
        }
        return amount;
    }

    /** Links where field is userId (and of kind, when given), newest first. */
    private static List<JsonObject> links(Store store, String field, String userId, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject link : store.where("green_card_links", field, userId)) {
            if (kind == null || kind.equals(Store.text(link, "kind"))) {
                found.add(0, link);
            }
        }
        return found;
    }

    private static JsonObject pending(Store store, String main, String sub) {
        for (JsonObject link : links(store, "main_user", main, null)) {
            if (Store.text(link, "sub_user").equals(sub) && Store.integer(link, "status") == 0) {
                return link;
            }
        }
        return null;
    }

    private static void link(Store store, String kind, String main, String sub, String describe) {
        JsonObject link = new JsonObject();
        link.addProperty("number", store.table("green_card_links").size() + 1);
        link.addProperty("kind", kind);
        link.addProperty("main_user", main);
        link.addProperty("sub_user", sub);
        link.addProperty("describe", describe);
        link.addProperty("status", 0);
        store.table("green_card_links").add(link);
    }

    /** Agrees to (the sub becomes a sub card; its other waiting requests become invalid) or refuses a waiting link. */
    private static String settle(Store store, JsonObject link, boolean agree) {
        String main = Store.text(link, "main_user");
        String sub = Store.text(link, "sub_user");
        if (!agree) {
            link.addProperty("status", 1);
            return "已拒绝";
        }
        if (capacity(store, sub) == 2 || mainOf(store, main) != null) {
            link.addProperty("status", 3);
            return "对方已绑定其他粮油卡，请求已失效";
        }
        link.addProperty("status", 2);
        for (JsonObject other : links(store, "sub_user", sub, null)) {
            if (Store.integer(other, "status") == 0) {
                other.addProperty("status", 3);
            }
        }
        CardRoutes.log(store, main, "副卡" + name(store.find("users", "id", sub)) + "加入本卡");
        CardRoutes.log(store, sub, "加入主卡" + cardId(store, main));
        return "已同意";
    }

    /** primarySecondaryAccept (2) and refuseInvitation (1): the invited userId answers invitation number. */
    private static Object answer(Store store, ShopServer.Request r, int status) {
        JsonObject user = store.user(r.param("user_id"));
        if (user == null) {
            return ShopServer.fail(NO_TOKEN);
        }
        JsonObject link = store.find("green_card_links", "number", r.param("number", ""));
        if (link == null || !"invite".equals(Store.text(link, "kind"))
                || !Store.text(link, "sub_user").equals(Store.text(user, "id"))
                || Store.integer(link, "status") != 0) {
            return ShopServer.fail("该邀请已处理");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", settle(store, link, status == 2));
        return answer;
    }

    private static JsonObject applications(Store store, String mainCardId, String message) {
        JsonArray data = new JsonArray();
        String main = userOfCard(store, mainCardId);
        for (JsonObject link : links(store, "main_user", main, "apply")) {
            String sub = Store.text(link, "sub_user");
            JsonObject item = new JsonObject();
            item.addProperty("userName", name(store.find("users", "id", sub)));
            item.addProperty("mainCardId", mainCardId);
            item.addProperty("secondaryCardId", cardId(store, sub));
            item.addProperty("status", Store.integer(link, "status"));
            data.add(item);
        }
        JsonObject answer = ShopServer.ok(data);
        answer.addProperty("message", message != null ? message : data.size() == 0 ? "暂无申请" : "成功");
        return answer;
    }

    private static String cardId(Store store, String userId) {
        JsonObject card = store.find("green_cards", "user_id", userId);
        return card == null ? "" : Store.text(card, "mainCardId");
    }

    private static String userOfCard(Store store, String cardId) {
        JsonObject card = store.find("green_cards", "mainCardId", cardId);
        return card == null ? "" : Store.text(card, "user_id");
    }

    /** The name shown for a user: true name, else user name. */
    static String name(JsonObject user) {
        if (user == null) {
            return "";
        }
        String name = Store.text(user, "truename");
        return name.isEmpty() ? Store.text(user, "username") : name;
    }
}
