/*
 * Stand-in for the shop's servers: the home area of the stand-in server. The home floors
 * (index_floor), the advert positions by code (buyer/advertListByCode), the category tree
 * (mall_category), the images the data points at (/img/...), and the app's latest version
 * (app/version, from the table "app_versions": versionName, updateContent, in the order published)
 * with its apk (/apk/...).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // IndexDateBean: the floors shown, each with its tabs and the tabs' goods on sale.
        s.route("index_floor", r -> {
            JsonArray floors = new JsonArray();
            for (JsonObject floor : sorted(store.table("floors"))) {
                if (!Store.flag(floor, "display")) {
                    continue;
                }
                JsonArray childs = new JsonArray();
                for (JsonElement c : floor.getAsJsonArray("childs")) {
                    JsonObject child = c.getAsJsonObject();
                    JsonArray goodsList = new JsonArray();
                    for (JsonElement id : child.getAsJsonArray("goods_ids")) {
                        JsonObject goods = store.find("goods", "id", id.getAsString());
                        if (goods != null && onSale(goods)) {
                            goodsList.add(floorGoods(s, goods));
                        }
                    }
                    JsonObject tab = new JsonObject();
                    tab.addProperty("id", Store.integer(child, "id"));
                    tab.addProperty("gf_name", Store.text(child, "gf_name"));
                    tab.addProperty("template_type", Store.integer(child, "template_type"));
                    tab.addProperty("adv_pos_enc", Store.text(child, "adv_pos_enc"));
                    tab.add("gf_list_goods", goodsList);
                    childs.add(tab);
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.integer(floor, "id"));
                item.addProperty("gf_name", Store.text(floor, "gf_name"));
                item.add("childs", childs);
                floors.add(item);
            }
            JsonObject answer = ShopServer.ok(floors);
            answer.addProperty("pages", 1);
            answer.addProperty("rowCount", floors.size());
            answer.addProperty("pageSize", floors.size());
            return answer;
        });

        // EntitysBean<HomeAdListBean> / BannerDateBean: one position per code sent, in the order
        // sent, with its adverts in sequence. code is "['AP100004']", "['A','B']" or "A".
        s.route("buyer/advertListByCode", r -> {
            JsonArray positions = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (String code : codes(r.param("code", ""))) {
                if (seen.contains(code)) {
                    continue;
                }
                seen.add(code);
                JsonObject position = store.find("adverts", "ap_encoding", code);
                if (position == null || Store.integer(position, "ap_status") != 1) {
                    continue;
                }
                List<JsonObject> advs = new ArrayList<>();
                for (JsonElement a : position.getAsJsonArray("advs")) {
                    advs.add(a.getAsJsonObject());
                }
                JsonArray advList = new JsonArray();
                for (JsonObject adv : sorted(advs)) {
                    String img = s.image(Store.text(adv, "img"));
                    JsonObject item = new JsonObject();
                    item.addProperty("id", Store.integer(adv, "id"));
                    item.addProperty("ad_title", Store.text(adv, "ad_title"));
                    item.addProperty("img_url", img);
                    item.addProperty("imgPath", img);
                    item.addProperty("ad_url", Store.text(adv, "ad_url"));
                    item.addProperty("ad_type_value", Store.text(adv, "ad_type_value"));
                    advList.add(item);
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.integer(position, "id"));
                item.addProperty("ap_encoding", code);
                item.addProperty("ap_type", Store.text(position, "ap_type"));
                item.addProperty("ap_show_type", Store.integer(position, "ap_show_type"));
                item.addProperty("ap_status", Store.integer(position, "ap_status"));
                item.add("advs", advList);
                positions.add(item);
            }
            return ShopServer.ok(positions);
        });

        // EntityBean<Category>: data.categroy is the tree of top classes, their classes and
        // those classes' leaves, each level in sequence.
        s.route("mall_category", r -> {
            JsonObject data = new JsonObject();
            data.add("categroy", classes(s, 0, 3));
            return ShopServer.ok(data);
        });

        // QueryVersionBean: the version published last, with the address of its apk.
        s.route("app/version", r -> {
            List<JsonObject> versions = store.table("app_versions");
            if (versions.isEmpty()) {
                return ShopServer.fail("暂无版本");
            }
            JsonObject latest = versions.get(versions.size() - 1);
            String name = Store.text(latest, "versionName");
            JsonObject data = new JsonObject();
            data.addProperty("versionName", name);
            data.addProperty("updateContent", Store.text(latest, "updateContent"));
            data.addProperty("fileUrl", s.url() + "/apk/lantianstore-" + name + ".apk");
            return ShopServer.ok(data);
        });

        // The apk of a published version: a small file that names it; unknown versions fail.
        s.route("apk/*", r -> {
            for (JsonObject version : store.table("app_versions")) {
                if (r.path.equals("apk/lantianstore-" + Store.text(version, "versionName") + ".apk")) {
                    byte[] body = ("lantianstore " + Store.text(version, "versionName")).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    return new ShopServer.Raw("application/vnd.android.package-archive", body);
                }
            }
            throw new IllegalArgumentException("no such apk: " + r.path);
        });

        // A small square PNG for any image path; its colour comes from the name.
        s.route("img/*", r -> {
            Color color = Color.getHSBColor((r.path.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new ShopServer.Raw("image/png", out.toByteArray());
        });
    }

    /** A goods record is on sale when its goods_status is 0. */
    static boolean onSale(JsonObject goods) {
        return Store.integer(goods, "goods_status") == 0;
    }

    /** The price paid now: the activity price while the activity runs, else the store price. */
    static double currentPrice(JsonObject goods) {
        if (Store.integer(goods, "activity_status") == 1) {
            return Store.number(goods, "activity_price");
        }
        return Store.number(goods, "store_price");
    }

    /** IndexDateBean.DataBean.ChildsBean.GfListGoodsBean of a goods record. */
    private static JsonObject floorGoods(ShopServer s, JsonObject goods) {
        boolean activity = Store.integer(goods, "activity_status") == 1;
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", Store.integer(goods, "id"));
        item.addProperty("imgPath", s.image(Store.text(goods, "img")));
        item.addProperty("goodsName", Store.text(goods, "goods_name"));
        item.addProperty("storePrice", Store.money(Store.number(goods, "store_price")));
        item.addProperty("goodsPrice", Store.money(Store.number(goods, "goods_price")));
        item.addProperty("currentPrice", Store.money(currentPrice(goods)));
        item.addProperty("recomend", Store.flag(goods, "goods_recommend"));
        item.addProperty("goods_inventory", Store.integer(goods, "goods_inventory"));
        item.addProperty("activity_type", Store.integer(goods, "activity_type"));
        item.addProperty("activity_status", Store.integer(goods, "activity_status"));
        if (activity) {
            item.addProperty("activity_price", Store.money(Store.number(goods, "activity_price")));
            item.addProperty("activity_title", Store.text(goods, "activity_title"));
        }
        return item;
    }

    /** The classes under parent, down to depth levels. */
    private static JsonArray classes(ShopServer s, int parent, int depth) {
        JsonArray list = new JsonArray();
        for (JsonObject gc : sorted(s.store().where("categories", "parent_id", parent))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.integer(gc, "id"));
            item.addProperty("className", Store.text(gc, "className"));
            item.addProperty("icon_img", s.image(Store.text(gc, "icon")));
            if (depth > 1) {
                item.add("childs", classes(s, Store.integer(gc, "id"), depth - 1));
            }
            list.add(item);
        }
        return list;
    }

    /** "['AP100004','AP100007']" → [AP100004, AP100007]. */
    private static List<String> codes(String param) {
        List<String> codes = new ArrayList<>();
        for (String piece : param.replaceAll("[\\[\\]'\"\\s]", "").split(",")) {
            if (!piece.isEmpty()) {
                codes.add(piece);
            }
        }
        return codes;
    }

    /** Rows in their "sequence" order. */
    private static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparingInt(row -> Store.integer(row, "sequence")));
        return copy;
    }
}
