/*
 * Stand-in for the shop's servers: the goods detail and store area of the stand-in server. The
 * goods detail (goods/category_details), its reviews (evaluate/list_EvaluateByGoods), adding to
 * the cart (goods/add_cart), following goods and stores (buyer/svaeFavoriteInfo,
 * buyer/cancelFavoriteInfo, buyer/follow_info, buyer/delFavoriteInfo), the store page
 * (store_class/store_info), the store's classes (store_class/store_classify) and their goods
 * (seller/queryGoodsBySpec).
 *
 * Tables:
 *   "favorites"      one row per follow: id, user_id, follow_type (0 goods, 1 store), type_id
 *                    (the goods or store id), addTime.
 *   "evaluates"      one row per review: id, goods_id, user_id, userAcc, trueName,
 *                    evaluate_buyer_val (1 good, 0 medium, -1 bad), evaluateInfo, goods_spec,
 *                    addTime, imgs (paths, at most 3).
 *   "store_profiles" what the store page shows beyond "stores": store_id, store_credit ("kind,n":
 *                    kind 1 hearts, 2 diamonds, 3 crowns), gradeName, description_evaluate,
 *                    service_evaluate, ship_evaluate (0-5), store_userId, store_userName.
 *   "store_classes"  a store's own goods classes: id, store_id, name, goods_ids.
 * Cart lines go to "carts" (see CartRoutes).
 *
 * The app names the user as "id#token" on most calls and as the bare id on add_cart, store_info
 * and the buy-now detail; buyer() takes either.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class GoodsRoutes {

    /** The class of grain-card (粮油卡) goods: a goods whose class's parent is it is bought as "lyk". */
    static final int GRAIN_CARD_GC_ID = 66490;

    /** Goods per page of a store class. */
    static final int CLASS_PAGE = 10;

    private GoodsRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // EntityBean<StoreGoodsBean> / EntityBean<DetailBean>: the goods with its photos, prices,
        // HTML details, store, and whether the user follows it. user_id may be "#" (nobody).
        s.route("goods/category_details", r -> {
            JsonObject goods = store.find("goods", "id", r.param("goods_id", ""));
            if (goods == null) {
                return ShopServer.fail("商品不存在");
            }
            JsonObject user = buyer(store, r.param("user_id"));
            JsonObject gc = store.find("categories", "id", Store.text(goods, "gc_id"));
            JsonArray photos = new JsonArray();
            photos.add(s.image(Store.text(goods, "img")));
            JsonObject data = new JsonObject();
            data.add("goods", goodsBean(s, goods, user));
            data.add("photos", photos);
            data.addProperty("min_url", s.image(Store.text(goods, "img")));
            data.addProperty("parentId", gc == null ? 0 : Store.integer(gc, "parent_id"));
            data.addProperty("grainCardGcId", GRAIN_CARD_GC_ID);
            data.add("gsf", new JsonArray());
            data.add("gsf1", new JsonArray());
            return ShopServer.ok(data);
        });

        // EntityBean<GoodsDetailPraiseBean>: the review counts of the goods and one page of its
        // reviews of the grade ebv ("" all, "1" good, "0" medium, "-1" bad). currentPage from 0.
        s.route("evaluate/list_EvaluateByGoods", r -> {
            String ebv = r.param("ebv", "");
            int page = Math.max(0, Integer.parseInt(r.param("currentPage", "0")));
            int max = Math.max(1, Integer.parseInt(r.param("max", "20")));
            int good = 0;
            int medium = 0;
            int bad = 0;
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject e : store.where("evaluates", "goods_id", r.param("goods_id", ""))) {
                int val = Store.integer(e, "evaluate_buyer_val");
                if (val > 0) {
                    good++;
                } else if (val < 0) {
                    bad++;
                } else {
                    medium++;
                }
                if (ebv.isEmpty() || Integer.parseInt(ebv) == val) {
                    chosen.add(e);
                }
            }
            JsonArray rows = new JsonArray();
            for (int i = page * max; i < Math.min(chosen.size(), (page + 1) * max); i++) {
                JsonObject e = chosen.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("userAcc", Store.text(e, "userAcc"));
                row.addProperty("trueName", Store.text(e, "trueName"));
                row.addProperty("evaluateInfo", Store.text(e, "evaluateInfo"));
                row.addProperty("addTime", Store.text(e, "addTime"));
                row.addProperty("goods_spec", Store.text(e, "goods_spec"));
                JsonArray imgs = e.has("imgs") ? e.getAsJsonArray("imgs") : new JsonArray();
                for (int k = 0; k < 3; k++) {
                    row.addProperty("imag" + (k + 1), k < imgs.size() ? s.image(imgs.get(k).getAsString()) : "");
                }
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("allEvalCount", String.valueOf(good + medium + bad));
            data.addProperty("goodsEvalCount", String.valueOf(good));
            data.addProperty("genEvalCount", String.valueOf(medium));
            data.addProperty("badEvalCount", String.valueOf(bad));
            data.add("goodsInfo", rows);
            return ShopServer.ok(data);
        });

        // EntityBean<GoodsCartListBean>: puts count of the goods (its sku sku_id) in the user's
        // cart, adding to the line of the same goods and sku when there is one.
        s.route("goods/add_cart", r -> {
            JsonObject user = buyer(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            JsonObject goods = store.find("goods", "id", r.param("goods_id", ""));
            if (goods == null || !HomeRoutes.onSale(goods)) {
                return ShopServer.fail("商品已下架");
            }
            int count = Integer.parseInt(r.param("count", "1"));
            if (count < 1) {
                return ShopServer.fail("数量不正确");
            }
            String skuId = r.param("sku_id", "");
            JsonObject line = null;
            for (JsonObject l : CartRoutes.lines(store, Store.text(user, "id"))) {
                if (Store.text(l, "goods_id").equals(Store.text(goods, "id")) && Store.text(l, "sku_id").equals(skuId)) {
                    line = l;
                }
            }
            int total = count + (line == null ? 0 : Store.integer(line, "count"));
            if (total > Store.integer(goods, "goods_inventory")) {
                return ShopServer.fail("库存不足");
            }
            if (line == null) {
                line = CartRoutes.newLine(store, user, goods, skuId, total, "cart");
            } else {
                line.addProperty("count", total);
            }
            JsonObject goodsCart = new JsonObject();
            goodsCart.addProperty("id", Store.integer(line, "id"));
            goodsCart.addProperty("count", total);
            goodsCart.addProperty("price", HomeRoutes.currentPrice(goods));
            goodsCart.addProperty("sku_id", skuId);
            goodsCart.addProperty("goodsUrl", s.image(Store.text(goods, "img")));
            JsonObject data = new JsonObject();
            data.addProperty("count", total);
            data.addProperty("goods_inventory", Store.integer(goods, "goods_inventory"));
            data.addProperty("status", true);
            data.add("goodsCart", goodsCart);
            return ShopServer.ok(data);
        });

        // EntityBean<Any>: the user follows the goods (follow_type 0) or store (1) type_id.
        s.route("buyer/svaeFavoriteInfo", r -> {
            JsonObject user = buyer(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            String type = r.param("follow_type", "0");
            String typeId = r.param("type_id", "");
            if (store.find("0".equals(type) ? "goods" : "stores", "id", typeId) == null) {
                return ShopServer.fail("0".equals(type) ? "商品不存在" : "店铺不存在");
            }
            if (favorite(store, user, type, typeId) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", nextId(store.table("favorites")));
                row.addProperty("user_id", Store.integer(user, "id"));
                row.addProperty("follow_type", Integer.parseInt(type));
                row.addProperty("type_id", Integer.parseInt(typeId));
                row.addProperty("addTime", System.currentTimeMillis());
                store.table("favorites").add(row);
            }
            return ShopServer.ok(null);
        });

        // EntityBean<Any>: the user stops following the goods (0) or store (1) type_id.
        s.route("buyer/cancelFavoriteInfo", r -> {
            JsonObject user = buyer(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            JsonObject row = favorite(store, user, r.param("follow_type", "0"), r.param("type_id", ""));
            if (row == null) {
                return ShopServer.fail("未关注");
            }
            store.table("favorites").remove(row);
            return ShopServer.ok(null);
        });

        // EntitysBean<FollowInfoBean>: the user's first size follows of follow_type, each with
        // its goods or store.
        s.route("buyer/follow_info", r -> {
            JsonObject user = buyer(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            int type = Integer.parseInt(r.param("follow_type", "0"));
            int size = Integer.parseInt(r.param("size", "10"));
            JsonArray data = new JsonArray();
            for (JsonObject row : store.where("favorites", "user_id", Store.text(user, "id"))) {
                if (Store.integer(row, "follow_type") != type || data.size() >= size) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.integer(row, "id"));
                if (type == 0) {
                    JsonObject goods = store.find("goods", "id", Store.text(row, "type_id"));
                    if (goods == null) {
                        continue;
                    }
                    item.add("goods", goodsBean(s, goods, user));
                } else {
                    JsonObject shop = store.find("stores", "id", Store.text(row, "type_id"));
                    if (shop == null) {
                        continue;
                    }
                    item.add("store", storeBean(s, shop));
                }
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // NoDataBean: deletes the user's follow whose id is type_id.
        s.route("buyer/delFavoriteInfo", r -> {
            JsonObject user = buyer(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            JsonObject row = store.find("favorites", "id", r.param("type_id", ""));
            if (row == null || !Store.text(row, "user_id").equals(Store.text(user, "id"))) {
                return ShopServer.fail("未关注");
            }
            store.table("favorites").remove(row);
            return ShopServer.ok(null);
        });

        // EntityBean<StoreInfoBean>: the store, its profile, its followers, whether the user
        // follows it, and its goods on sale.
        s.route("store_class/store_info", r -> {
            JsonObject shop = store.find("stores", "id", r.param("id", ""));
            if (shop == null) {
                return ShopServer.fail("店铺不存在");
            }
            String id = Store.text(shop, "id");
            JsonObject user = buyer(store, r.param("user_id"));
            JsonObject profile = store.find("store_profiles", "store_id", id);
            int followers = 0;
            for (JsonObject row : store.where("favorites", "type_id", id)) {
                if (Store.integer(row, "follow_type") == 1) {
                    followers++;
                }
            }
            JsonArray goodsInfo = new JsonArray();
            for (JsonObject goods : store.where("goods", "store_id", id)) {
                if (HomeRoutes.onSale(goods)) {
                    goodsInfo.add(goodsInfo(s, goods));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("store_id", Store.integer(shop, "id"));
            data.addProperty("store_name", Store.text(shop, "store_name"));
            data.addProperty("store_logo", s.image(Store.text(shop, "store_logo")));
            data.addProperty("favorite_count", followers);
            data.addProperty("favorite", user != null && favorite(store, user, "1", id) != null ? 1 : 0);
            if (profile != null) {
                data.addProperty("store_credit", Store.text(profile, "store_credit"));
                data.addProperty("gradeName", Store.text(profile, "gradeName"));
                data.addProperty("description_evaluate_halfyear", Store.number(profile, "description_evaluate"));
                data.addProperty("service_evaluate_halfyear", Store.number(profile, "service_evaluate"));
                data.addProperty("ship_evaluate_halfyear", Store.number(profile, "ship_evaluate"));
                data.addProperty("store_userId", Store.integer(profile, "store_userId"));
                data.addProperty("store_userName", Store.text(profile, "store_userName"));
            }
            data.add("goodsInfo", goodsInfo);
            return ShopServer.ok(data);
        });

        // EntitysBean<StoreGoodsTypeBean>: the store's own goods classes.
        s.route("store_class/store_classify", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : store.where("store_classes", "store_id", r.param("store_id", ""))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.integer(c, "id"));
                item.addProperty("name", Store.text(c, "name"));
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // EntityBean<StoregoodsList>: page currentPage (from 1) of the goods on sale of the
        // store's class class_id.
        s.route("seller/queryGoodsBySpec", r -> {
            JsonObject c = store.find("store_classes", "id", r.param("class_id", ""));
            List<JsonObject> found = new ArrayList<>();
            if (c != null && Store.text(c, "store_id").equals(r.param("store_id", ""))) {
                for (JsonElement id : c.getAsJsonArray("goods_ids")) {
                    JsonObject goods = store.find("goods", "id", id.getAsString());
                    if (goods != null && HomeRoutes.onSale(goods)) {
                        found.add(goods);
                    }
                }
            }
            int page = Math.max(1, Integer.parseInt(r.param("currentPage", "1")));
            JsonArray result = new JsonArray();
            for (int i = (page - 1) * CLASS_PAGE; i < Math.min(found.size(), page * CLASS_PAGE); i++) {
                result.add(goodsInfo(s, found.get(i)));
            }
            JsonObject data = new JsonObject();
            data.add("result", result);
            return ShopServer.ok(data);
        });
    }

    /** The user named as "id#token" (token checked) or as the bare id; null when none. */
    static JsonObject buyer(Store store, String param) {
        if (param == null || param.isEmpty()) {
            return null;
        }
        if (param.contains("#")) {
            return store.user(param);
        }
        return store.find("users", "id", param);
    }

    /** The user's follow of the goods (type "0") or store ("1") typeId; null when none. */
    static JsonObject favorite(Store store, JsonObject user, String type, String typeId) {
        for (JsonObject row : store.where("favorites", "user_id", Store.text(user, "id"))) {
            if (Store.text(row, "follow_type").equals(type) && Store.text(row, "type_id").equals(typeId)) {
                return row;
            }
        }
        return null;
    }

    /** One more than the largest numeric id of the rows. */
    static int nextId(List<JsonObject> rows) {
        int max = 0;
        for (JsonObject row : rows) {
            max = Math.max(max, Store.integer(row, "id"));
        }
        return max + 1;
    }

    /** GoodsBean of a goods record; favorite tells whether user (may be null) follows it. */
    static JsonObject goodsBean(ShopServer s, JsonObject goods, JsonObject user) {
        Store store = s.store();
        String price = Store.money(HomeRoutes.currentPrice(goods));
        JsonObject photo = new JsonObject();
        photo.addProperty("path", s.image(Store.text(goods, "img")));
        photo.addProperty("name", "");
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.integer(goods, "id"));
        item.addProperty("goods_name", Store.text(goods, "goods_name"));
        item.addProperty("goods_details", "<p>" + Store.text(goods, "goods_details") + "</p>");
        item.addProperty("goods_inventory", Store.text(goods, "goods_inventory"));
        item.addProperty("goods_price", Store.money(Store.number(goods, "goods_price")));
        item.addProperty("store_price", Store.money(Store.number(goods, "store_price")));
        item.addProperty("goods_current_price", price);
        item.addProperty("currentPrice", price);
        item.addProperty("show_price", price);
        item.addProperty("favorite", user != null
                && favorite(store, user, "0", Store.text(goods, "id")) != null ? 1 : 0);
        item.add("goods_main_photo", photo);
        JsonObject shop = store.find("stores", "id", Store.text(goods, "store_id"));
        if (shop != null) {
            item.add("goods_store", storeBean(s, shop));
        }
        return item;
    }

    /** StoreBean of a store record: its name, logo, credit and number of goods. */
    static JsonObject storeBean(ShopServer s, JsonObject shop) {
        Store store = s.store();
        JsonObject profile = store.find("store_profiles", "store_id", Store.text(shop, "id"));
        JsonObject logo = new JsonObject();
        logo.addProperty("path", s.image(Store.text(shop, "store_logo")));
        logo.addProperty("name", "");
        JsonObject grade = new JsonObject();
        grade.addProperty("goodsCount", store.where("goods", "store_id", Store.text(shop, "id")).size());
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.integer(shop, "id"));
        item.addProperty("store_name", Store.text(shop, "store_name"));
        item.addProperty("storeCredit", profile == null ? "" : Store.text(profile, "store_credit"));
        item.add("store_logo", logo);
        item.add("grade", grade);
        return item;
    }

    /** GoodsInfoBean of a goods record (store pages). */
    static JsonObject goodsInfo(ShopServer s, JsonObject goods) {
        String img = s.image(Store.text(goods, "img"));
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.text(goods, "id"));
        item.addProperty("goods_name", Store.text(goods, "goods_name"));
        item.addProperty("goods_imageUrl", img);
        item.addProperty("goods_logo", img);
        item.addProperty("currentPrice", Store.money(HomeRoutes.currentPrice(goods)));
        item.addProperty("goods_price", Store.money(Store.number(goods, "goods_price")));
        item.addProperty("vip_price", Store.money(HomeRoutes.currentPrice(goods)));
        return item;
    }
}
