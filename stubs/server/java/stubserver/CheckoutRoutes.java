/*
 * Stand-in for the shop's servers: the checkout area of the stand-in server. The order being
 * confirmed (buyer/buy_now), placing it (buyer/goods_cart3), the delivery addresses
 * (buyer/cart_address, buyer/cart_address_save, buyer/cart_address_del, buyer/address_default),
 * the regions (buyer/getAreas) and the coupons at checkout (coupon/getCouponByStoreId,
 * coupon/reciveStoreCoupon, coupon/getCouponByUserId). The app names the user by the bare id here.
 *
 * Tables:
 *   "addresses"     id, user_id, trueName, mobile, zip, area_id (a region with no regions under
 *                   it), detail (street and number), defaultAddress (1 the user's default, else 0).
 *                   The app reads area_info as "province,city,district,detail,zip" (areaInfo()).
 *   "areas"         id, parent_id (0 for a province), areaName.
 *   "store_coupons" the coupons a store hands out: id, store_id, coupon_name, coupon_amount,
 *                   coupon_order_amount (least goods total, 0 none), coupon_begin_time,
 *                   coupon_end_time. Claiming one adds a row to "coupons" (CouponRoutes: the
 *                   coupons users hold) with coupon_type 1, status 0 and store_coupon_id.
 *   "orders"        one row per placed order, written by buyer/goods_cart3 (the order list,
 *                   detail and pay areas read and change it):
 *       id                 number, unique; OrderSuccessBean.orderId is its text
 *       order_id           text, the order number shown ("LT" + id in 8 digits)
 *       user_id            number
 *       store_id           number; store_name text
 *       order_status       10 placed and not paid (the pay area sets the next states)
 *       addTime            "yyyy-MM-dd HH:mm:ss"
 *       address            object: id, trueName, mobile, zip, area_info (as the app reads it),
 *                          address (the whole address as one line)
 *       lines              array, one per goods: goods_cart_id (the cart line it came from),
 *                          goods_id, sku_id, goods_name, img (image path), spec_info, price (paid
 *                          each), orig_price, count
 *       goods_amount       number, sum of price x count
 *       ship_price         number (shipping(): free from FREE_SHIPPING_FROM, else SHIPPING)
 *       store_coupon_amount, mall_coupon_amount   numbers, what the store / whole-shop coupon took off
 *       coupon_ids         array of the "coupons" ids spent (their status becomes 1)
 *       total_price        number, goods_amount + ship_price - coupons (never below 0)
 *       message            text, the buyer's remark
 *       invoice_type       0 person, 1 company, 2 none; invoice (title), tax_payer_num: text
 *       category           "ordinary" or "lyk" (grain-card goods)
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CheckoutRoutes {

    /** Goods totals from this amount ship free. */
    static final double FREE_SHIPPING_FROM = 99.00;

    /** Shipping of a smaller order. */
    static final double SHIPPING = 10.00;

    private CheckoutRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // ConfirmBean: the address addr_id and the lines being bought, with the store's subtotal
        // and shipping. From the cart: the lines goodscart_id ("3,4"). Buying now: count of
        // goods_id (sku sku_id), kept as the user's buy-now line of that goods.
        s.route("buyer/buy_now", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            JsonObject address = address(store, user, r.param("addr_id", ""));
            if (address == null) {
                return ShopServer.fail("请选择收货地址");
            }
            List<JsonObject> lines = new ArrayList<>();
            String cartIds = r.param("goodscart_id", "");
            if (!cartIds.isEmpty()) {
                lines = userLines(store, user, cartIds);
            } else {
                JsonObject goods = store.find("goods", "id", r.param("goods_id", ""));
                if (goods == null) {
                    return ShopServer.fail("商品不存在");
                }
                int count = Integer.parseInt(r.param("count", "1"));
                String skuId = r.param("sku_id", "");
                JsonObject line = null;
                for (JsonObject l : store.where("carts", "user_id", Store.text(user, "id"))) {
                    if ("buy_now".equals(Store.text(l, "cart_type")) && Store.text(l, "goods_id").equals(Store.text(goods, "id"))) {
                        line = l;
                    }
                }
                if (line == null) {
                    line = CartRoutes.newLine(store, user, goods, skuId, count, "buy_now");
                }
                line.addProperty("count", count);
                line.addProperty("sku_id", skuId);
                lines.add(line);
            }
            if (lines.isEmpty()) {
                return ShopServer.fail("订单商品不存在");
            }
            String refused = refuse(store, lines);
            if (refused != null) {
                return ShopServer.fail(refused);
            }
            JsonObject first = store.find("goods", "id", Store.text(lines.get(0), "goods_id"));
            JsonObject shop = store.find("stores", "id", Store.text(first, "store_id"));
            double amount = amount(store, lines);
            JsonArray carts = new JsonArray();
            for (JsonObject line : lines) {
                JsonObject goods = store.find("goods", "id", Store.text(line, "goods_id"));
                JsonObject g = new JsonObject();
                g.addProperty("id", Store.text(line, "sku_id"));
                g.addProperty("goods_name", Store.text(goods, "goods_name"));
                g.addProperty("tax_rate", Store.text(goods, "tax_rate"));
                g.addProperty("goods_inventory", Store.text(goods, "goods_inventory"));
                g.addProperty("goods_status", Store.text(goods, "goods_status"));
                JsonObject cart = new JsonObject();
                cart.addProperty("id", Store.text(line, "id"));
                cart.addProperty("goodsUrl", s.image(Store.text(goods, "img")));
                cart.addProperty("price", Store.money(HomeRoutes.currentPrice(goods)));
                cart.addProperty("orig_price", Store.money(Store.number(goods, "goods_price")));
                cart.addProperty("spec_info", Store.text(line, "spec_info"));
                cart.addProperty("count", Store.text(line, "count"));
                cart.add("goods", g);
                carts.add(cart);
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", Store.text(shop, "id"));
            info.addProperty("storeId", Store.text(shop, "id"));
            info.addProperty("storeName", Store.text(shop, "store_name"));
            info.addProperty("totalPrice", Store.money(amount));
            info.add("goodsCarts", carts);
            JsonArray dateInfo = new JsonArray();
            dateInfo.add(info);
            double ship = shipping(amount);
            JsonObject data = new JsonObject();
            data.addProperty("addId", Store.text(address, "id"));
            data.addProperty("addName", Store.text(address, "trueName"));
            data.addProperty("addMobile", Store.text(address, "mobile"));
            data.addProperty("addZip", Store.text(address, "zip"));
            data.addProperty("addInfo", oneLine(store, address));
            data.addProperty("addStatus", "1");
            data.addProperty("fullcutPrice", "0");
            data.addProperty("ratesPrice", "0");
            data.addProperty("totalPrices", Store.money(amount));
            data.addProperty("shipPrice", ship == 0 ? "0" : Store.money(ship));
            data.addProperty("paymentPrice", Store.money(amount + ship));
            data.addProperty("category", category(store, first));
            data.addProperty("grainCardLevelDisCount", "");
            data.add("dateInfo", dateInfo);
            return ShopServer.ok(data);
        });

        // EntityBean<OrderSuccessBean>: places the order of the lines goodsCartId to the address
        // addr_id, spends the coupons named in map2json ({"<key>": "<coupons id>"}, "" none),
        // removes the lines from the cart and answers the order's id and total.
        s.route("buyer/goods_cart3", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            JsonObject address = address(store, user, r.param("addr_id", ""));
            if (address == null) {
                return ShopServer.fail("请选择收货地址");
            }
            List<JsonObject> lines = userLines(store, user, r.param("goodsCartId", ""));
            if (lines.isEmpty()) {
                return ShopServer.fail("订单商品不存在");
            }
            String refused = refuse(store, lines);
            if (refused != null) {
                return ShopServer.fail(refused);
            }
            JsonObject first = store.find("goods", "id", Store.text(lines.get(0), "goods_id"));
            String storeId = Store.text(first, "store_id");
            for (JsonObject line : lines) {
                JsonObject goods = store.find("goods", "id", Store.text(line, "goods_id"));
                if (!Store.text(goods, "store_id").equals(storeId)) {
                    return ShopServer.fail("一个订单只能包含一个店铺的商品");
                }
            }
            double amount = amount(store, lines);
            double ship = shipping(amount);
            List<JsonObject> coupons = new ArrayList<>();
            String map = r.param("map2json", "");
            if (map.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(map).getAsJsonObject().entrySet()) {
                    String id = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
                    if (id.isEmpty()) {
                        continue;
                    }
                    JsonObject coupon = store.find("coupons", "id", id);
                    if (coupon == null || !usable(coupon, user, storeId, amount) || coupons.contains(coupon)) {
                        return ShopServer.fail("优惠券不可用");
                    }
                    coupons.add(coupon);
                }
            }
            double storeCoupon = 0;
            double mallCoupon = 0;
            JsonArray couponIds = new JsonArray();
            for (JsonObject coupon : coupons) {
                if (Store.integer(coupon, "coupon_type") == 1) {
                    storeCoupon += Store.number(coupon, "coupon_amount");
                } else {
                    mallCoupon += Store.number(coupon, "coupon_amount");
                }
                couponIds.add(Store.integer(coupon, "id"));
            }
            double total = Math.max(0, round(amount + ship - storeCoupon - mallCoupon));
            int id = GoodsRoutes.nextId(store.table("orders"));
            JsonArray orderLines = new JsonArray();
            for (JsonObject line : lines) {
                JsonObject goods = store.find("goods", "id", Store.text(line, "goods_id"));
                JsonObject l = new JsonObject();
                l.addProperty("goods_cart_id", Store.text(line, "id"));
                l.addProperty("goods_id", Store.integer(goods, "id"));
                l.addProperty("sku_id", Store.text(line, "sku_id"));
                l.addProperty("goods_name", Store.text(goods, "goods_name"));
                l.addProperty("img", Store.text(goods, "img"));
                l.addProperty("spec_info", Store.text(line, "spec_info"));
                l.addProperty("price", HomeRoutes.currentPrice(goods));
                l.addProperty("orig_price", Store.number(goods, "goods_price"));
                l.addProperty("count", Store.integer(line, "count"));
                orderLines.add(l);
            }
            JsonObject addr = new JsonObject();
            addr.addProperty("id", Store.integer(address, "id"));
            addr.addProperty("trueName", Store.text(address, "trueName"));
            addr.addProperty("mobile", Store.text(address, "mobile"));
            addr.addProperty("zip", Store.text(address, "zip"));
            addr.addProperty("area_info", areaInfo(store, address));
            addr.addProperty("address", oneLine(store, address));
            JsonObject shop = store.find("stores", "id", storeId);
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("order_id", String.format(Locale.ROOT, "LT%08d", id));
            order.addProperty("user_id", Store.integer(user, "id"));
            order.addProperty("store_id", Store.integer(shop, "id"));
            order.addProperty("store_name", Store.text(shop, "store_name"));
            order.addProperty("order_status", 10);
            order.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            order.add("address", addr);
            order.add("lines", orderLines);
            order.addProperty("goods_amount", round(amount));
            order.addProperty("ship_price", ship);
            order.addProperty("store_coupon_amount", round(storeCoupon));
            order.addProperty("mall_coupon_amount", round(mallCoupon));
            order.add("coupon_ids", couponIds);
            order.addProperty("total_price", total);
            order.addProperty("message", afterId(r.param("message", "")));
            order.addProperty("invoice_type", Integer.parseInt(r.param("invoiceType", "2")));
            order.addProperty("invoice", r.param("invoice", ""));
            order.addProperty("tax_payer_num", r.param("taxPayerNum", ""));
            order.addProperty("category", "lyk".equals(r.param("flag")) ? "lyk" : "ordinary");
            store.table("orders").add(order);
            for (JsonObject coupon : coupons) {
                coupon.addProperty("status", 1);
            }
            store.table("carts").removeAll(lines);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", String.valueOf(id));
            data.addProperty("totalPrice", total);
            data.addProperty("lineType", 0);
            return ShopServer.ok(data);
        });

        // EntitysBean<Cart_addressBean>: the user's addresses.
        s.route("buyer/cart_address", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            JsonArray data = new JsonArray();
            for (JsonObject a : store.where("addresses", "user_id", Store.text(user, "id"))) {
                JsonObject area = store.find("areas", "id", Store.text(a, "area_id"));
                JsonObject areaBean = new JsonObject();
                areaBean.addProperty("id", Store.integer(a, "area_id"));
                areaBean.addProperty("areaName", area == null ? "" : Store.text(area, "areaName"));
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.integer(a, "id"));
                item.addProperty("trueName", Store.text(a, "trueName"));
                item.addProperty("mobile", Store.text(a, "mobile"));
                item.addProperty("zip", Store.text(a, "zip"));
                item.addProperty("area_info", areaInfo(store, a));
                item.addProperty("defaultAddress", Store.integer(a, "defaultAddress"));
                item.add("area", areaBean);
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // EntityBean<Any>: adds the address (id "") or changes the user's address id. area_info
        // is the detail; a default address makes the user's others not default.
        s.route("buyer/cart_address_save", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            if (store.find("areas", "id", r.param("area_id", "")) == null) {
                return ShopServer.fail("请填写所在地区");
            }
            String id = r.param("id", "");
            JsonObject a;
            if (id.isEmpty()) {
                a = new JsonObject();
                a.addProperty("id", GoodsRoutes.nextId(store.table("addresses")));
                a.addProperty("user_id", Store.integer(user, "id"));
                store.table("addresses").add(a);
            } else {
                a = address(store, user, id);
                if (a == null) {
                    return ShopServer.fail("地址不存在");
                }
            }
            a.addProperty("trueName", r.param("trueName", ""));
            a.addProperty("mobile", r.param("mobile", ""));
            a.addProperty("zip", r.param("zip", ""));
            a.addProperty("area_id", Integer.parseInt(r.param("area_id")));
            a.addProperty("detail", r.param("area_info", ""));
            setDefault(store, user, a, "1".equals(r.param("defaultAddress")));
            return ShopServer.ok(null);
        });

        // EntityBean<Any>: deletes the user's address id.
        s.route("buyer/cart_address_del", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            JsonObject a = user == null ? null : address(store, user, r.param("id", ""));
            if (a == null) {
                return ShopServer.fail("地址不存在");
            }
            store.table("addresses").remove(a);
            return ShopServer.ok(null);
        });

        // EntityBean<Any>: makes the user's address id the default (defaultAddress 1) or not (0).
        s.route("buyer/address_default", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            JsonObject a = user == null ? null : address(store, user, r.param("id", ""));
            if (a == null) {
                return ShopServer.fail("地址不存在");
            }
            setDefault(store, user, a, "1".equals(r.param("defaultAddress")));
            return ShopServer.ok(null);
        });

        // CityBean: the regions under the region id (the provinces without an id).
        s.route("buyer/getAreas", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject area : store.where("areas", "parent_id", r.param("id", "0"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.integer(area, "id"));
                item.addProperty("areaName", Store.text(area, "areaName"));
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // EntitysBean<CouponBean>: the coupons the store hands out; receive "1" once the user
        // holds one.
        s.route("coupon/getCouponByStoreId", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("userId"));
            JsonArray data = new JsonArray();
            for (JsonObject c : store.where("store_coupons", "store_id", r.param("storeId", ""))) {
                JsonObject item = new JsonObject();
                item.addProperty("couponId", Store.text(c, "id"));
                item.addProperty("receive", user != null && claimed(store, user, c) != null ? "1" : "0");
                item.addProperty("couponAmount", plain(Store.number(c, "coupon_amount")));
                item.addProperty("coupon_order_amount", plain(Store.number(c, "coupon_order_amount")));
                item.addProperty("couponName", Store.text(c, "coupon_name"));
                item.addProperty("couponBeginTime", Store.text(c, "coupon_begin_time"));
                item.addProperty("couponEndTime", Store.text(c, "coupon_end_time"));
                item.addProperty("couponType", "1");
                data.add(item);
            }
            return ShopServer.ok(data);
        });

        // EntityBean<Any>: the user claims the store coupon couponId (once).
        s.route("coupon/reciveStoreCoupon", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("userId"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            JsonObject c = store.find("store_coupons", "id", r.param("couponId", ""));
            if (c == null) {
                return ShopServer.fail("优惠券不存在");
            }
            if (claimed(store, user, c) != null) {
                return ShopServer.fail("已领取过该优惠券");
            }
            JsonObject held = new JsonObject();
            held.addProperty("id", GoodsRoutes.nextId(store.table("coupons")));
            held.addProperty("user_id", Store.integer(user, "id"));
            held.addProperty("coupon_name", Store.text(c, "coupon_name"));
            held.addProperty("coupon_amount", Store.number(c, "coupon_amount"));
            held.addProperty("coupon_order_amount", Store.number(c, "coupon_order_amount"));
            held.addProperty("coupon_begin_time", Store.text(c, "coupon_begin_time"));
            held.addProperty("coupon_end_time", Store.text(c, "coupon_end_time"));
            held.addProperty("coupon_type", 1);
            held.addProperty("store_id", Store.integer(c, "store_id"));
            held.addProperty("status", 0);
            held.addProperty("store_coupon_id", Store.integer(c, "id"));
            store.table("coupons").add(held);
            return ShopServer.ok(null);
        });

        // EntitysBean<CouponInfoBean>: the user's unused coupons that an order of useV at the
        // store storeId can take: that store's (couponType 1), or the whole shop's (couponType
        // 2) when storeId is "".
        s.route("coupon/getCouponByUserId", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("userId"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            String storeId = r.param("storeId", "");
            double useV = Double.parseDouble(r.param("useV", "0"));
            JsonArray data = new JsonArray();
            for (JsonObject c : store.where("coupons", "user_id", Store.text(user, "id"))) {
                boolean storeCoupon = Store.integer(c, "coupon_type") == 1;
                if (storeId.isEmpty() == storeCoupon || !usable(c, user, storeCoupon ? storeId : "", useV)) {
                    continue;
                }
                JsonObject coupon = new JsonObject();
                coupon.addProperty("couponType", storeCoupon ? 1 : 2);
                coupon.addProperty("coupon_amount", Store.number(c, "coupon_amount"));
                coupon.addProperty("coupon_order_amount", Store.number(c, "coupon_order_amount"));
                coupon.addProperty("coupon_name", Store.text(c, "coupon_name"));
                coupon.addProperty("coupon_begin_time", Store.text(c, "coupon_begin_time"));
                coupon.addProperty("coupon_end_time", Store.text(c, "coupon_end_time"));
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.integer(c, "id"));
                item.addProperty("state", true);
                item.addProperty("cart_id", "");
                item.add("coupon", coupon);
                data.add(item);
            }
            return ShopServer.ok(data);
        });
    }

    /** Shipping of an order whose goods come to amount. */
    static double shipping(double amount) {
        return amount >= FREE_SHIPPING_FROM ? 0 : SHIPPING;
    }

    /** Whether the user may spend the coupon on goods of amount at storeId ("" any store). */
    static boolean usable(JsonObject coupon, JsonObject user, String storeId, double amount) {
        return Store.text(coupon, "user_id").equals(Store.text(user, "id"))
                && Store.integer(coupon, "status") == 0
                && !CouponRoutes.expired(coupon)
                && (Store.integer(coupon, "coupon_type") != 1 || Store.text(coupon, "store_id").equals(storeId))
                && Store.number(coupon, "coupon_order_amount") <= amount + 0.001;
    }

    /** The user's coupon claimed from the store coupon c; null when none. */
    private static JsonObject claimed(Store store, JsonObject user, JsonObject c) {
        for (JsonObject held : store.where("coupons", "user_id", Store.text(user, "id"))) {
            if (Store.text(held, "store_coupon_id").equals(Store.text(c, "id"))) {
                return held;
            }
        }
        return null;
    }

    /** The user's cart lines named in ids ("3,4" or "3,4,"). */
    private static List<JsonObject> userLines(Store store, JsonObject user, String ids) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject line = store.find("carts", "id", id.trim());
            if (line != null && !lines.contains(line) && Store.text(line, "user_id").equals(Store.text(user, "id"))) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** Why the lines cannot be bought (off sale, short of stock); null when they can. */
    private static String refuse(Store store, List<JsonObject> lines) {
        for (JsonObject line : lines) {
            JsonObject goods = store.find("goods", "id", Store.text(line, "goods_id"));
            if (goods == null || !HomeRoutes.onSale(goods)) {
                return "商品已下架";
            }
            if (Store.integer(line, "count") > Store.integer(goods, "goods_inventory")) {
                return Store.text(goods, "goods_name") + "库存不足";
            }
        }
        return null;
    }

    /** Sum of the lines' current prices times their counts. */
    private static double amount(Store store, List<JsonObject> lines) {
        double amount = 0;
        for (JsonObject line : lines) {
            JsonObject goods = store.find("goods", "id", Store.text(line, "goods_id"));
            amount += HomeRoutes.currentPrice(goods) * Store.integer(line, "count");
        }
        return round(amount);
    }

    /** "lyk" for grain-card goods, else "ordinary". */
    private static String category(Store store, JsonObject goods) {
        JsonObject gc = store.find("categories", "id", Store.text(goods, "gc_id"));
        return gc != null && Store.integer(gc, "parent_id") == GoodsRoutes.GRAIN_CARD_GC_ID ? "lyk" : "ordinary";
    }

    /** The user's address id; null when none. */
    private static JsonObject address(Store store, JsonObject user, String id) {
        JsonObject a = store.find("addresses", "id", id);
        return a != null && Store.text(a, "user_id").equals(Store.text(user, "id")) ? a : null;
    }

    /** Makes a the default (or not); a default makes the user's other addresses not default. */
    private static void setDefault(Store store, JsonObject user, JsonObject a, boolean on) {
        if (on) {
            for (JsonObject other : store.where("addresses", "user_id", Store.text(user, "id"))) {
                other.addProperty("defaultAddress", 0);
            }
        }
        a.addProperty("defaultAddress", on ? 1 : 0);
    }

    /** The region names from the province down to the address's region. */
    private static List<String> regions(Store store, JsonObject address) {
        List<String> names = new ArrayList<>();
        JsonObject area = store.find("areas", "id", Store.text(address, "area_id"));
        while (area != null) {
            names.add(0, Store.text(area, "areaName"));
            area = store.find("areas", "id", Store.text(area, "parent_id"));
        }
        return names;
    }

    /** "province,city,district,detail,zip", as the address screens split it. */
    static String areaInfo(Store store, JsonObject address) {
        List<String> parts = new ArrayList<>(regions(store, address));
        parts.add(Store.text(address, "detail"));
        parts.add(Store.text(address, "zip"));
        return String.join(",", parts);
    }

    /** The address on one line, zip last: "河南省郑州市金水区农业路18号 450000". */
    static String oneLine(Store store, JsonObject address) {
        return String.join("", regions(store, address)) + Store.text(address, "detail") + " " + Store.text(address, "zip");
    }

    /** The text after the "<id>_" the app puts before each per-store value. */
    private static String afterId(String value) {
        int at = value.indexOf('_');
        return at < 0 ? value : value.substring(at + 1);
    }

    /** An amount without trailing zeros: 0 → "0", 100.00 → "100", 5.5 → "5.5". */
    private static String plain(double amount) {
        return new BigDecimal(Store.money(amount)).stripTrailingZeros().toPlainString();
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
