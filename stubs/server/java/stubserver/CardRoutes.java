/*
 * Stand-in for the shop's servers: the grain card log and the bound grain cards (粮油卡 by card
 * number) of the stand-in server.
 *
 * Tables:
 *   "grain_card_logs"  one row per event on a user's grain card: user_id, logContent, addTime
 *                      ("yyyy-MM-dd HH:mm:ss"). Card actions here and in GreenCardRoutes add rows.
 *   "lvk_members"      one row per user on a card: sn (the card number), user_id, user_level (0 the
 *                      card's holder, 1 a bound user), au_status ("0" waiting, "1" passed,
 *                      "2" refused, "3" invalid), total_fee (money spent on the card), total_num
 *                      (purchases), addTime. A holder whose request to join another card passes
 *                      gives up the card held.
 *
 * A card's total is the sum of its holder's and passed users' total_fee; level_id follows it as
 * 10 minus the green card rebate (GreenCardRoutes.rebate), 0 when there is none.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class CardRoutes {

    private static final int LOG_PAGE = 10;

    private CardRoutes() {
    }

    /** Adds an event to the user's grain card log. */
    static void log(Store store, String userId, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("logContent", content);
        row.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        store.table("grain_card_logs").add(row);
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // EntityBean<GrainCardListBean>: one page (10) of the user's log, newest first.
        s.route("buyer/getGrainCard", r -> {
            List<JsonObject> rows = new ArrayList<>(store.where("grain_card_logs", "user_id", r.param("userId", "")));
            java.util.Collections.reverse(rows);
            int page = Math.max(1, Integer.parseInt(r.param("currentPage", "1")));
            JsonArray log = new JsonArray();
            for (int i = (page - 1) * LOG_PAGE; i < Math.min(rows.size(), page * LOG_PAGE); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("logContent", Store.text(rows.get(i), "logContent"));
                item.addProperty("addTime", Store.text(rows.get(i), "addTime"));
                log.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("grainCardLog", log);
            return ShopServer.ok(data);
        });

        // EntityBean<HomeByUser>: the card the user holds or is bound to; no data for a user without one.
        s.route("qryHomeInfoByUsrId", r -> {
            JsonObject member = membership(store, r.param("user_id", ""));
            if (member == null) {
                return ShopServer.ok(null);
            }
            String sn = Store.text(member, "sn");
            double total = 0;
            int num = 0;
            int waiting = 0;
            int bound = 0;
            for (JsonObject row : store.where("lvk_members", "sn", sn)) {
                String status = Store.text(row, "au_status");
                if (status.equals("1")) {
                    total += Store.number(row, "total_fee");
                    num += Store.integer(row, "total_num");
                    if (Store.integer(row, "user_level") == 1) {
                        bound++;
                    }
                } else if (status.equals("0")) {
                    waiting++;
                }
            }
            int rebate = GreenCardRoutes.rebate(total);
            JsonObject data = new JsonObject();
            data.addProperty("user_id", Integer.parseInt(Store.text(member, "user_id")));
            data.addProperty("total_fee", total);
            data.addProperty("level_id", rebate == 0 ? 0 : 10 - rebate);
            data.addProperty("parent_id", sn);
            data.addProperty("user_level", Store.integer(member, "user_level"));
            data.addProperty("total_num", num);
            data.addProperty("au_count", waiting);
            data.addProperty("fk_count", bound);
            data.addProperty("sn", sn);
            return ShopServer.ok(data);
        });

        // EntitysBean<AllUserBean>: the users of the card the user holds or is bound to, holder first.
        s.route("qryAllUserByUsrId", r -> {
            JsonObject member = membership(store, r.param("user_id", ""));
            JsonArray data = new JsonArray();
            if (member != null) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : store.where("lvk_members", "sn", Store.text(member, "sn"))) {
                    if (Store.text(row, "au_status").equals("1")) {
                        rows.add(Store.integer(row, "user_level") == 0 ? 0 : rows.size(), row);
                    }
                }
                for (JsonObject row : rows) {
                    JsonObject user = store.find("users", "id", Store.text(row, "user_id"));
                    JsonObject item = new JsonObject();
                    item.addProperty("addTime", Store.text(row, "addTime"));
                    item.addProperty("deleteStatus", false);
                    item.addProperty("sn", Store.text(row, "sn"));
                    item.addProperty("user_id", Integer.parseInt(Store.text(row, "user_id")));
                    item.addProperty("parent_id", Store.text(row, "sn"));
                    item.addProperty("user_level", Store.text(row, "user_level"));
                    item.addProperty("status", Store.text(row, "au_status"));
                    item.addProperty("trueName", GreenCardRoutes.name(user));
                    item.addProperty("mobile", user == null ? "" : Store.text(user, "mobile"));
                    item.addProperty("total_fee", Store.number(row, "total_fee"));
                    item.addProperty("total_num", Store.integer(row, "total_num"));
                    data.add(item);
                }
            }
            return ShopServer.ok(data);
        });

        // EntityBean<UserLykBean>: the holder of card sn.
        s.route("qryLykBySn", r -> {
            JsonObject holder = holder(store, r.param("sn", ""));
            if (holder == null) {
                return ShopServer.fail("未找到该粮油卡");
            }
            JsonObject data = new JsonObject();
            data.addProperty("trueName", GreenCardRoutes.name(store.find("users", "id", Store.text(holder, "user_id"))));
            return ShopServer.ok(data);
        });

        // EntityBean<Any>: au_user_id asks to be bound to card sn; the holder answers (userAuApp).
        s.route("appBindMasterCard", r -> {
            String sn = r.param("sn", "");
            String userId = r.param("au_user_id", "");
            JsonObject holder = holder(store, sn);
            if (holder == null) {
                return ShopServer.fail("未找到该粮油卡");
            }
            if (Store.text(holder, "user_id").equals(userId)) {
                return ShopServer.fail("不能绑定自己的粮油卡");
            }
            for (JsonObject row : store.where("lvk_members", "user_id", userId)) {
                String status = Store.text(row, "au_status");
                if (Store.text(row, "sn").equals(sn) && (status.equals("0") || status.equals("1"))) {
                    return ShopServer.fail(status.equals("0") ? "已提交申请，请等待持卡人审核" : "您已绑定该粮油卡");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("sn", sn);
            row.addProperty("user_id", userId);
            row.addProperty("user_level", 1);
            row.addProperty("au_status", "0");
            row.addProperty("total_fee", 0);
            row.addProperty("total_num", 0);
            row.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            store.table("lvk_members").add(row);
            return ShopServer.ok(null);
        });

        // EntitysBean<AppBindBean>: the requests to be bound to the card user_id holds, newest first.
        s.route("qryAppBindList", r -> {
            String userId = r.param("user_id", "");
            JsonArray data = new JsonArray();
            for (JsonObject card : store.where("lvk_members", "user_id", userId)) {
                if (Store.integer(card, "user_level") != 0) {
                    continue;
                }
                List<JsonObject> rows = store.where("lvk_members", "sn", Store.text(card, "sn"));
                for (int i = rows.size() - 1; i >= 0; i--) {
                    JsonObject row = rows.get(i);
                    if (Store.integer(row, "user_level") != 1) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("user_id", userId);
                    item.addProperty("au_user_id", Store.text(row, "user_id"));
                    item.addProperty("au_status", Store.text(row, "au_status"));
                    item.addProperty("sn", Store.text(row, "sn"));
                    item.addProperty("trueName", GreenCardRoutes.name(store.find("users", "id", Store.text(row, "user_id"))));
                    data.add(item);
                }
            }
            return ShopServer.ok(data);
        });

        // EntityBean<Any>: the holder (user_id) passes (au_status 1) or refuses (2) au_user_id's
        // waiting request; passing makes the user's other waiting requests invalid.
        s.route("userAuApp", r -> {
            String status = r.param("au_status", "");
            JsonObject request = null;
            for (JsonObject card : store.where("lvk_members", "user_id", r.param("user_id", ""))) {
                if (Store.integer(card, "user_level") != 0) {
                    continue;
                }
                for (JsonObject row : store.where("lvk_members", "sn", Store.text(card, "sn"))) {
                    if (Store.text(row, "user_id").equals(r.param("au_user_id", ""))
                            && Store.text(row, "au_status").equals("0")) {
                        request = row;
                    }
                }
            }
            if (request == null || !(status.equals("1") || status.equals("2"))) {
                return ShopServer.fail("该申请已处理");
            }
            if (status.equals("1")) {
                for (JsonObject other : store.where("lvk_members", "user_id", Store.text(request, "user_id"))) {
                    String was = Store.text(other, "au_status");
                    if (was.equals("1") && Store.integer(other, "user_level") == 1) {
                        return ShopServer.fail("该用户已绑定其他粮油卡");
                    }
                }
                for (JsonObject other : store.where("lvk_members", "user_id", Store.text(request, "user_id"))) {
                    if (other != request && Store.text(other, "au_status").equals("0")) {
                        other.addProperty("au_status", "3");
                    }
                }
                // The user's own card is given up (its total starts again on the new card).
                String applicant = Store.text(request, "user_id");
                store.table("lvk_members").removeIf(row -> Store.text(row, "user_id").equals(applicant)
                        && Store.integer(row, "user_level") == 0);
                log(store, Store.text(request, "user_id"), "绑定粮油卡" + Store.text(request, "sn"));
            }
            request.addProperty("au_status", status);
            return ShopServer.ok(null);
        });

        // EntityBean<Any>: unbinds au_user_id from the card it is bound to.
        s.route("unbindByAuUserIdParentId", r -> {
            String userId = r.param("au_user_id", "");
            for (JsonObject row : new ArrayList<>(store.where("lvk_members", "user_id", userId))) {
                if (Store.integer(row, "user_level") == 1 && Store.text(row, "au_status").equals("1")) {
                    store.table("lvk_members").remove(row);
                    log(store, userId, "解除绑定粮油卡" + Store.text(row, "sn"));
                    return ShopServer.ok(null);
                }
            }
            return ShopServer.fail("未绑定粮油卡");
        });
    }

    /** The user's passed place on a card: the card held, else the card bound to; null when none. */
    private static JsonObject membership(Store store, String userId) {
        JsonObject bound = null;
        for (JsonObject row : store.where("lvk_members", "user_id", userId)) {
            if (!Store.text(row, "au_status").equals("1")) {
                continue;
            }
            if (Store.integer(row, "user_level") == 0) {
                return row;
            }
            bound = row;
        }
        return bound;
    }

    private static JsonObject holder(Store store, String sn) {
        for (JsonObject row : store.where("lvk_members", "sn", sn)) {
            if (Store.integer(row, "user_level") == 0) {
                return row;
            }
        }
        return null;
    }
}
