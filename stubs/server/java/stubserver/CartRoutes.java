/*
 * Stand-in for the shop's servers: the cart area of the stand-in server. The table "carts" holds
 * one row per cart line: id, user_id, goods_id, sku_id (as the app sends it, e.g. "12,"), count,
 * spec_info, addTime, and cart_type: "cart" (or missing) for a line of the cart, "buy_now" for the
 * line a "buy now" makes at checkout (never listed in the cart). Placing an order removes its lines
 * (CheckoutRoutes). Lines are added by goods/add_cart (GoodsRoutes).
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
            for (JsonObject line : lines(store, Store.text(user, "id"))) {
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

        // UpdateCartGoodsNewBean: sets the count of the cart line goods_cart_id to abs.
        // user_id is the bare id.
        s.route("goods/update_cart_goods", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            JsonObject line = store.find("carts", "id", r.param("goods_cart_id", ""));
            if (line == null || !Store.text(line, "user_id").equals(Store.text(user, "id"))) {
                return ShopServer.fail("购物车中没有该商品");
            }
            JsonObject goods = store.find("goods", "id", Store.text(line, "goods_id"));
            int count = Integer.parseInt(r.param("abs", "1"));
            if (count < 1) {
                return ShopServer.fail("数量不正确");
            }
            if (goods == null || count > Store.integer(goods, "goods_inventory")) {
                JsonObject answer = ShopServer.fail("库存不足");
                answer.addProperty("stocks", goods == null ? 0 : Store.integer(goods, "goods_inventory"));
                return answer;
            }
            line.addProperty("count", count);
            JsonObject data = new JsonObject();
            data.addProperty("id", Store.integer(line, "id"));
            data.addProperty("count", count);
            data.addProperty("price", HomeRoutes.currentPrice(goods));
            data.addProperty("sku_id", Store.text(line, "sku_id"));
            data.addProperty("spec_info", Store.text(line, "spec_info"));
            JsonObject answer = ShopServer.ok(data);
            answer.addProperty("stocks", Store.integer(goods, "goods_inventory"));
            return answer;
        });

        // EntityBean<Any>: removes the cart lines named by each id (id=1&id=2).
        s.route("goods/remove_goods_cart", r -> {
            List<String> ids = r.params("id");
            int removed = 0;
            for (String id : ids) {
                JsonObject line = store.find("carts", "id", id);
                if (line != null) {
                    store.table("carts").remove(line);
                    removed++;
                }
            }
            if (removed == 0) {
                return ShopServer.fail("购物车中没有该商品");
            }
            return ShopServer.ok(null);
        });
    }

    /** The user's cart lines (not the buy-now lines), in the order added. */
    static List<JsonObject> lines(Store store, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject line : store.where("carts", "user_id", userId)) {
            if (!"buy_now".equals(Store.text(line, "cart_type"))) {
                found.add(line);
            }
        }
        return found;
    }

    /** Adds a line of count of the goods for the user; cartType "cart" or "buy_now". */
    static JsonObject newLine(Store store, JsonObject user, JsonObject goods, String skuId, int count, String cartType) {
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(GoodsRoutes.nextId(store.table("carts"))));
        line.addProperty("user_id", Store.integer(user, "id"));
        line.addProperty("goods_id", Store.integer(goods, "id"));
        line.addProperty("sku_id", skuId);
        line.addProperty("count", count);
        line.addProperty("spec_info", "");
        line.addProperty("addTime", System.currentTimeMillis());
        line.addProperty("cart_type", cartType);
        store.table("carts").add(line);
        return line;
    }
}
