/*
 * Stand-in for the shop's servers: the cart area of the stand-in server. The table "carts" holds
 * one row per cart line: id, user_id, goods_id, sku_id (as the app sends it, e.g. "12,"), count,
 * spec_info, addTime.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartRoutes {

    private CartRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // StoryDataBean: the user's cart lines grouped by store, in the order first added.
        // user_id is "id#token".
        s.route("goods/cart_list", r -> {
            JsonObject user = store.user(r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            Map<String, List<JsonObject>> byStore = new LinkedHashMap<>();
            for (JsonObject line : store.where("carts", "user_id", Store.text(user, "id"))) {
                JsonObject goods = store.find("goods", "id", Store.text(line, "goods_id"));
                if (goods == null) {
                    continue;
                }
                String storeId = Store.text(goods, "store_id");
                if (!byStore.containsKey(storeId)) {
                    byStore.put(storeId, new ArrayList<JsonObject>());
                }
                byStore.get(storeId).add(line);
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> entry : byStore.entrySet()) {
                JsonObject shop = store.find("stores", "id", entry.getKey());
                JsonArray gcs = new JsonArray();
                long addTime = 0;
                for (JsonObject line : entry.getValue()) {
                    JsonObject goods = store.find("goods", "id", Store.text(line, "goods_id"));
                    addTime = Math.max(addTime, (long) Store.number(line, "addTime"));
                    JsonObject g = new JsonObject();
                    g.addProperty("id", Store.integer(goods, "id"));
                    g.addProperty("goods_name", Store.text(goods, "goods_name"));
                    g.addProperty("tax_rate", Store.text(goods, "tax_rate"));
                    g.addProperty("goods_inventory", Store.text(goods, "goods_inventory"));
                    g.addProperty("goods_status", Store.text(goods, "goods_status"));
                    g.addProperty("goods_price", Store.number(goods, "goods_price"));
                    g.addProperty("store_price", Store.number(goods, "store_price"));
                    g.addProperty("currentPrice", HomeRoutes.currentPrice(goods));
                    JsonObject gc = new JsonObject();
                    gc.addProperty("id", Store.text(line, "id"));
                    gc.addProperty("sku_id", Store.text(line, "sku_id"));
                    gc.addProperty("count", Store.integer(line, "count"));
                    gc.addProperty("spec_info", Store.text(line, "spec_info"));
                    gc.addProperty("price", HomeRoutes.currentPrice(goods));
                    gc.addProperty("orig_price", Store.number(goods, "goods_price"));
                    gc.addProperty("goodsUrl", s.image(Store.text(goods, "img")));
                    gc.addProperty("addTime", (long) Store.number(line, "addTime"));
                    gc.add("goods", g);
                    gcs.add(gc);
                }
                JsonObject grade = new JsonObject();
                grade.addProperty("goodsCount", store.where("goods", "store_id", entry.getKey()).size());
                JsonObject st = new JsonObject();
                st.addProperty("id", Store.integer(shop, "id"));
                st.addProperty("store_name", Store.text(shop, "store_name"));
                st.addProperty("store_status", Store.integer(shop, "store_status"));
                st.add("grade", grade);
                JsonObject group = new JsonObject();
                group.addProperty("id", Store.integer(shop, "id"));
                group.addProperty("addTime", addTime);
                group.add("store", st);
                group.add("gcs", gcs);
                data.add(group);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.addProperty("rowCount", data.size());
            answer.addProperty("pageSize", data.size());
            answer.addProperty("pages", 1);
            answer.add("data", data);
            return answer;
        });
    }
}
