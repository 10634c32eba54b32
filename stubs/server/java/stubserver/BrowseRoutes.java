/*
 * Stand-in for the shop's servers: the browsing area of the stand-in server. The goods of a class or
 * a store by page, sort and property (goods/listGoodsByParams), the property filter of a class
 * (goods/searchInfoByGc), the search (goods/searchGoodsByParams, goods/toGoosByName, hot words in
 * goods/searchDiscovery), the scanned-code lookup (queryQRCode) and the site messages
 * (systemSession/msg_list).
 *
 * Tables: "goods_properties" (id, type, name, goods_ids: a filter value and the goods that have it),
 * "search_words" (word, count: how often it was searched; each search counts), "qr_codes" (code,
 * goods_id), "messages" (user_id, 0 for every user; content, addTime, sequence).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BrowseRoutes {

    /** Goods per page of the search, which sends no page size. */
    static final int SEARCH_PAGE = 10;

    private BrowseRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // EntitysBean<GoodsInfoBean>: the goods on sale of the class gc_id and the classes under
        // it (sginType 1) or of the store gc_id (sginType 2), having every property in gbids,
        // in the order orderBy names (1 all, 2 price, 3 sales, 4 popularity), page begin (from
        // 1) of max goods.
        s.route("goods/listGoodsByParams", r -> {
            String id = r.param("gc_id", "");
            List<JsonObject> found = new ArrayList<>();
            List<String> classes = "2".equals(r.param("sginType")) ? null : subtree(store, id);
            for (JsonObject goods : store.table("goods")) {
                if (!HomeRoutes.onSale(goods)) {
                    continue;
                }
                boolean in = classes == null ? Store.text(goods, "store_id").equals(id)
                        : classes.contains(Store.text(goods, "gc_id"));
                if (in && hasProperties(store, goods, r.param("gbids", ""))) {
                    found.add(goods);
                }
            }
            found.sort(order(r.param("orderBy", "1")));
            JsonArray data = new JsonArray();
            for (JsonObject goods : page(found, r.param("begin", "1"), r.param("max", "10"))) {
                String img = s.image(Store.text(goods, "img"));
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(goods, "id"));
                item.addProperty("goods_name", Store.text(goods, "goods_name"));
                item.addProperty("goods_imageUrl", img);
                item.addProperty("currentPrice", Store.money(HomeRoutes.currentPrice(goods)));
                item.addProperty("vip_price", Store.money(HomeRoutes.currentPrice(goods)));
                item.addProperty("goods_price", Store.money(Store.number(goods, "goods_price")));
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // EntityBean<CategoryTypeBean>: the property types that the class's goods on sale have,
        // each with its values, for the filter screen.
        s.route("goods/searchInfoByGc", r -> {
            List<String> classes = subtree(store, r.param("gc_id", ""));
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (JsonObject property : store.table("goods_properties")) {
                boolean used = false;
                for (JsonElement goodsId : property.getAsJsonArray("goods_ids")) {
                    JsonObject goods = store.find("goods", "id", goodsId.getAsString());
                    if (goods != null && HomeRoutes.onSale(goods) && classes.contains(Store.text(goods, "gc_id"))) {
                        used = true;
                    }
                }
                if (!used) {
                    continue;
                }
                String type = Store.text(property, "type");
                if (!byType.containsKey(type)) {
                    byType.put(type, new JsonArray());
                }
                JsonObject value = new JsonObject();
                value.addProperty("id", Store.integer(property, "id"));
                value.addProperty("name", Store.text(property, "name"));
                byType.get(type).add(value);
            }
            JsonArray resultList = new JsonArray();
            for (Map.Entry<String, JsonArray> entry : byType.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("name", entry.getKey());
                item.add("properties", entry.getValue());
                resultList.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("resultList", resultList);
            return ShopServer.ok(data);
        });

        // EntityBean<String>: the most searched words, most first, joined by commas.
        s.route("goods/searchDiscovery", r -> {
            List<JsonObject> words = new ArrayList<>(store.table("search_words"));
            words.sort(Comparator.comparingInt((JsonObject w) -> Store.integer(w, "count")).reversed());
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < words.size() && i < 9; i++) {
                text.append(i == 0 ? "" : ",").append(Store.text(words.get(i), "word"));
            }
            return ShopServer.ok(text.toString());
        });

        // EntitysBean<GoodsBean>: the goods on sale whose name holds the text typed so far.
        s.route("goods/toGoosByName", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject goods : matching(store, r.param("goodsName", ""))) {
                data.add(goodsBean(s, goods));
            }
            return ShopServer.ok(data);
        });

        // EntityBean<GoodsListBean>: page begin (from 1) of the goods on sale whose name holds
        // goods_name; the photo is imageWebServer + path + "/" + name. The word is counted.
        s.route("goods/searchGoodsByParams", r -> {
            String word = r.param("goods_name", "").trim();
            if ("1".equals(r.param("begin", "1")) && !word.isEmpty()) {
                JsonObject counted = store.find("search_words", "word", word);
                if (counted == null) {
                    counted = new JsonObject();
                    counted.addProperty("word", word);
                    counted.addProperty("count", 0);
                    store.table("search_words").add(counted);
                }
                counted.addProperty("count", Store.integer(counted, "count") + 1);
            }
            JsonArray goodList = new JsonArray();
            for (JsonObject goods : page(matching(store, word), r.param("begin", "1"), String.valueOf(SEARCH_PAGE))) {
                goodList.add(goodsBean(s, goods));
            }
            JsonObject data = new JsonObject();
            data.addProperty("imageWebServer", s.url());
            data.add("goodList", goodList);
            return ShopServer.ok(data);
        });

        // A JSON string: the id of the goods the scanned code names, or "null".
        s.route("queryQRCode", r -> {
            JsonObject code = store.find("qr_codes", "code", r.param("QRCode", ""));
            return code == null ? "null" : Store.text(code, "goods_id");
        });

        // MessageDataBean: the messages to every user and, when user_id ("id#token") is a signed
        // in user, to that user, in sequence.
        s.route("systemSession/msg_list", r -> {
            JsonObject user = store.user(r.param("user_id"));
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject message : store.table("messages")) {
                String to = Store.text(message, "user_id");
                if (to.equals("0") || (user != null && to.equals(Store.text(user, "id")))) {
                    messages.add(message);
                }
            }
            messages.sort(Comparator.comparingInt(m -> Store.integer(m, "sequence")));
            JsonArray data = new JsonArray();
            for (JsonObject message : messages) {
                JsonObject item = new JsonObject();
                item.addProperty("content", Store.text(message, "content"));
                item.addProperty("addTime", Store.text(message, "addTime"));
                data.add(item);
            }
            return ShopServer.ok(data);
        });
    }

    /** The class and every class under it, as ids. */
    static List<String> subtree(Store store, String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject child : store.where("categories", "parent_id", ids.get(i))) {
                ids.add(Store.text(child, "id"));
            }
        }
        return ids;
    }

    /** True when the goods has every property of the comma-separated ids ("" asks for none). */
    private static boolean hasProperties(Store store, JsonObject goods, String ids) {
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject property = store.find("goods_properties", "id", id.trim());
            if (property == null) {
                return false;
            }
            boolean has = false;
            for (JsonElement goodsId : property.getAsJsonArray("goods_ids")) {
                has |= goodsId.getAsString().equals(Store.text(goods, "id"));
            }
            if (!has) {
                return false;
            }
        }
        return true;
    }

    /** 1 all (by id), 2 price (lowest first), 3 sales (most first), 4 popularity (recommended, then sales). */
    private static Comparator<JsonObject> order(String orderBy) {
        Comparator<JsonObject> byId = Comparator.comparingInt(g -> Store.integer(g, "id"));
        Comparator<JsonObject> bySales = Comparator.comparingInt((JsonObject g) -> Store.integer(g, "goods_salenum")).reversed();
        switch (orderBy) {
            case "2":
                return Comparator.comparingDouble((JsonObject g) -> HomeRoutes.currentPrice(g)).thenComparing(byId);
            case "3":
                return bySales.thenComparing(byId);
            case "4":
                return Comparator.comparing((JsonObject g) -> !Store.flag(g, "goods_recommend")).thenComparing(bySales).thenComparing(byId);
            default:
                return byId;
        }
    }

    /** Page begin (from 1) of size max. */
    static <T> List<T> page(List<T> rows, String begin, String max) {
        int size = Integer.parseInt(max);
        int from = (Integer.parseInt(begin) - 1) * size;
        if (from < 0 || from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The goods on sale whose name holds the text, by id; "" matches none. */
    private static List<JsonObject> matching(Store store, String text) {
        List<JsonObject> found = new ArrayList<>();
        if (text.trim().isEmpty()) {
            return found;
        }
        for (JsonObject goods : store.table("goods")) {
            if (HomeRoutes.onSale(goods) && Store.text(goods, "goods_name").toLowerCase().contains(text.trim().toLowerCase())) {
                found.add(goods);
            }
        }
        return found;
    }

    /** GoodsBean of a goods record. */
    private static JsonObject goodsBean(ShopServer s, JsonObject goods) {
        String img = Store.text(goods, "img");
        int slash = img.lastIndexOf('/');
        JsonObject photo = new JsonObject();
        photo.addProperty("path", img.substring(0, slash));
        photo.addProperty("name", img.substring(slash + 1));
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.integer(goods, "id"));
        item.addProperty("goods_name", Store.text(goods, "goods_name"));
        item.addProperty("goods_inventory", Store.text(goods, "goods_inventory"));
        item.addProperty("goods_price", Store.money(Store.number(goods, "goods_price")));
        item.addProperty("store_price", Store.money(Store.number(goods, "store_price")));
        item.addProperty("currentPrice", Store.money(HomeRoutes.currentPrice(goods)));
        item.add("goods_main_photo", photo);
        return item;
    }
}
