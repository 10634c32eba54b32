/*
 * Stand-in for the shop's servers: the "my orders" area of the stand-in server. The buyer's order
 * list (buyer/order), one order (order_view), cancel (order_cancel), confirm receipt
 * (Confirm_receipt), delete (order_delete), the address of an unshipped order
 * (buyer/cart_address_edit), the parcel's track (express/getExpressInfo), the review
 * (evaluate/evaluate_save, evaluate/watch_evaluate) and file uploads (upload).
 *
 * Tables:
 *   "orders"   the rows CheckoutRoutes describes, with these fields besides:
 *       order_status   10 not paid, 20 paid, 30 shipped, 40 received, 0 cancelled,
 *                      -1 refund applied, -2 refunded (the after-sales area sets these two)
 *       before_refund_status  the status before a refund was applied
 *       payment        text, how it was paid ("" while unpaid)
 *       state_info     the reason given when cancelled
 *       express        array of tracking entries {time, context}, newest first
 *       evaluated      true once reviewed; des_eval, service_eval, ship_eval the store stars (1-5)
 *   "evaluates" the rows GoodsRoutes describes; a review here adds of_id (the order id) and
 *              goods_cart_id.
 *   "uploads"  one row per uploaded file: id, path ("upload"), name (the file's name), size,
 *              uploadType.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class OrderRoutes {

    /** Orders on one page of buyer/order. */
    static final int PAGE_SIZE = 10;

    private OrderRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // EntityBean<List<OrderListBean>>: the user's orders of one status ("" all; "-1" the
        // refund states -1 and -2), newest first, by page (currentPage from 1).
        s.route("buyer/order", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            String status = r.param("order_status", "");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : store.where("orders", "user_id", Store.text(user, "id"))) {
                String st = Store.text(order, "order_status");
                if (status.isEmpty() || st.equals(status) || ("-1".equals(status) && st.equals("-2"))) {
                    mine.add(0, order);
                }
            }
            int page = Math.max(1, Integer.parseInt(r.param("currentPage", "1")));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                data.add(listBean(s, mine.get(i)));
            }
            return ShopServer.ok(data);
        });

        // EntityBean<OrderDetailBean>: one order of the user.
        s.route("order_view", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            JsonObject order = order(store, user, r.param("id"));
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            return ShopServer.ok(detailBean(s, order));
        });

        // An unpaid order is closed with the reason.
        s.route("order_cancel", r -> {
            JsonObject order = order(store, store.user(r.param("user_id")), r.param("id"));
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            if (Store.integer(order, "order_status") != 10) {
                return ShopServer.fail("该订单不可取消");
            }
            order.addProperty("order_status", 0);
            order.addProperty("state_info", r.param("state_info", ""));
            return ShopServer.ok("");
        });

        // A shipped order is received.
        s.route("Confirm_receipt", r -> {
            JsonObject order = order(store, store.user(r.param("user_id")), r.param("orderId"));
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            if (Store.integer(order, "order_status") != 30) {
                return ShopServer.fail("该订单不可确认收货");
            }
            order.addProperty("order_status", 40);
            return ShopServer.ok("");
        });

        // A closed or finished order is removed.
        s.route("order_delete", r -> {
            JsonObject order = order(store, store.user(r.param("user_id")), r.param("id"));
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            int status = Store.integer(order, "order_status");
            if (status != 0 && status != 50) {
                return ShopServer.fail("该订单不可删除");
            }
            store.table("orders").remove(order);
            return ShopServer.ok("");
        });

        // The delivery address of a paid, unshipped order (order_id is the order's id; the app
        // sends the chosen address's fields and the street part of its area_info as area_info).
        s.route("buyer/cart_address_edit", r -> {
            JsonObject order = store.find("orders", "id", r.param("order_id", ""));
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            int status = Store.integer(order, "order_status");
            if (status != 20 && status != 27) {
                return ShopServer.fail("订单已发货，不能修改地址");
            }
            JsonObject place = new JsonObject();
            place.addProperty("area_id", r.param("area_id", ""));
            place.addProperty("detail", r.param("area_info", ""));
            place.addProperty("zip", r.param("zip", ""));
            JsonObject addr = new JsonObject();
            addr.addProperty("id", Integer.parseInt(r.param("id", "0")));
            addr.addProperty("trueName", r.param("trueName", ""));
            addr.addProperty("mobile", r.param("mobile", ""));
            addr.addProperty("zip", r.param("zip", ""));
            addr.addProperty("area_info", CheckoutRoutes.areaInfo(store, place));
            addr.addProperty("address", CheckoutRoutes.oneLine(store, place));
            order.add("address", addr);
            return ShopServer.ok("");
        });

        // EntityBean<LogisticsListBean>: the order's tracking entries.
        s.route("express/getExpressInfo", r -> {
            JsonObject order = store.find("orders", "id", r.param("orderId", ""));
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            JsonArray entries = order.has("express") ? order.getAsJsonArray("express") : new JsonArray();
            JsonObject data = new JsonObject();
            data.addProperty("message", entries.size() == 0 ? "暂无物流信息" : "ok");
            data.add("data", entries);
            JsonObject answer = ShopServer.ok(data);
            answer.addProperty("message", entries.size() == 0 ? "暂无物流信息" : "成功");
            return answer;
        });

        // The review of a received order: evluateInfo "cartId_text,...", buyVal "cartId_type,..."
        // (1 good, 0 medium, -1 bad), img "cartId_uploadId/uploadId,...", and the store's stars.
        s.route("evaluate/evaluate_save", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            JsonObject order = order(store, user, r.param("of_id"));
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            if (Store.integer(order, "order_status") != 40 || Store.flag(order, "evaluated")) {
                return ShopServer.fail("该订单不可评价");
            }
            List<String[]> texts = pairs(r.param("evluateInfo", ""));
            if (texts.isEmpty()) {
                return ShopServer.fail("请填写评价内容");
            }
            List<String[]> types = pairs(r.param("buyVal", ""));
            List<String[]> imgs = pairs(r.param("img", ""));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            for (String[] text : texts) {
                JsonObject line = line(order, text[0]);
                if (line == null) {
                    return ShopServer.fail("评价的商品不在订单中");
                }
                JsonObject e = new JsonObject();
                e.addProperty("id", GoodsRoutes.nextId(store.table("evaluates")));
                e.addProperty("goods_id", Store.integer(line, "goods_id"));
                e.addProperty("user_id", Store.integer(user, "id"));
                e.addProperty("userAcc", Store.text(user, "username"));
                e.addProperty("trueName", Store.text(user, "truename"));
                e.addProperty("evaluate_buyer_val", Integer.parseInt(valueOf(types, text[0], "1")));
                e.addProperty("evaluateInfo", text[1]);
                e.addProperty("goods_spec", Store.text(line, "spec_info"));
                e.addProperty("addTime", now);
                JsonArray paths = new JsonArray();
                for (String id : valueOf(imgs, text[0], "").split("/")) {
                    JsonObject up = id.isEmpty() ? null : store.find("uploads", "id", id);
                    if (up != null) {
                        paths.add("/" + Store.text(up, "path") + "/" + Store.text(up, "name"));
                    }
                }
                e.add("imgs", paths);
                e.addProperty("of_id", Store.integer(order, "id"));
                e.addProperty("goods_cart_id", text[0]);
                store.table("evaluates").add(e);
            }
            order.addProperty("evaluated", true);
            order.addProperty("des_eval", Integer.parseInt(r.param("desEval", "0")));
            order.addProperty("service_eval", Integer.parseInt(r.param("serviceEval", "0")));
            order.addProperty("ship_eval", Integer.parseInt(r.param("shipEval", "0")));
            return ShopServer.ok("");
        });

        // CommetDataBean: the reviews of an order (of_id).
        s.route("evaluate/watch_evaluate", r -> {
            JsonObject order = store.find("orders", "id", r.param("of_id", ""));
            JsonObject data = new JsonObject();
            JsonArray infos = new JsonArray();
            if (order != null) {
                JsonObject user = store.find("users", "id", Store.text(order, "user_id"));
                data.addProperty("userName", Store.text(user, "username"));
                data.addProperty("img_url", s.image(Store.text(user, "head")));
                for (JsonObject e : store.where("evaluates", "of_id", Store.text(order, "id"))) {
                    JsonObject line = line(order, Store.text(e, "goods_cart_id"));
                    JsonObject info = new JsonObject();
                    info.addProperty("goodsName", Store.text(line, "goods_name"));
                    info.addProperty("evaluateInfo", Store.text(e, "evaluateInfo"));
                    info.addProperty("addTime", Store.text(e, "addTime"));
                    info.addProperty("goodsAcc", s.image(Store.text(line, "img")));
                    infos.add(info);
                }
            }
            data.add("goodsInfo", infos);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", order != null);
            answer.add("data", data);
            return answer;
        });

        // EntitysBean<UploadBean> (UploadimgBean): each file part is kept; the app builds a URL
        // from path and name, or takes img_url.
        s.route("upload", r -> {
            if (r.files.isEmpty()) {
                return ShopServer.fail("请选择文件");
            }
            JsonArray data = new JsonArray();
            for (ShopServer.Part part : r.files) {
                JsonObject up = new JsonObject();
                up.addProperty("id", GoodsRoutes.nextId(store.table("uploads")));
                up.addProperty("path", "upload");
                up.addProperty("name", part.filename);
                up.addProperty("size", part.data.length);
                up.addProperty("uploadType", r.param("uploadType", ""));
                store.table("uploads").add(up);
                JsonObject answer = up.deepCopy();
                answer.addProperty("img_url", s.image("/upload/" + part.filename));
                data.add(answer);
            }
            return ShopServer.ok(data);
        });
    }

    /** The order of that id when it is the user's; null otherwise. */
    static JsonObject order(Store store, JsonObject user, String id) {
        JsonObject order = id == null ? null : store.find("orders", "id", id);
        if (order == null || user == null || !Store.text(order, "user_id").equals(Store.text(user, "id"))) {
            return null;
        }
        return order;
    }

    /** The order's goods line of that goods cart id; null when none. */
    static JsonObject line(JsonObject order, String goodsCartId) {
        for (JsonElement l : order.getAsJsonArray("lines")) {
            if (Store.text(l.getAsJsonObject(), "goods_cart_id").equals(goodsCartId)) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /** "a_x,b_y," as pairs {a, x}, {b, y}: split at the first "_" of each comma-separated part. */
    private static List<String[]> pairs(String text) {
        List<String[]> found = new ArrayList<>();
        for (String part : text.split(",")) {
            int at = part.indexOf('_');
            if (at > 0) {
                found.add(new String[] {part.substring(0, at), part.substring(at + 1)});
            }
        }
        return found;
    }

    private static String valueOf(List<String[]> pairs, String key, String fallback) {
        for (String[] pair : pairs) {
            if (pair[0].equals(key)) {
                return pair[1];
            }
        }
        return fallback;
    }

    /** An amount without trailing zeros: 0 → "0", 5.00 → "5". */
    private static String plain(double amount) {
        return new java.math.BigDecimal(Store.money(amount)).stripTrailingZeros().toPlainString();
    }

    /** OrderListBean of an order row. */
    static JsonObject listBean(ShopServer s, JsonObject order) {
        JsonObject b = new JsonObject();
        b.addProperty("id", Store.text(order, "id"));
        b.addProperty("order_id", Store.text(order, "order_id"));
        b.addProperty("addTime", Store.text(order, "addTime"));
        b.addProperty("store_id", Store.text(order, "store_id"));
        b.addProperty("store_name", Store.text(order, "store_name"));
        b.addProperty("status", Store.text(order, "order_status"));
        b.addProperty("totalPrice", Store.money(Store.number(order, "total_price")));
        b.addProperty("shipPrice", Store.money(Store.number(order, "ship_price")));
        b.addProperty("total", Store.money(Store.number(order, "goods_amount")));
        b.addProperty("evaluate", Store.flag(order, "evaluated"));
        b.addProperty("before_refund_status", Store.integer(order, "before_refund_status"));
        b.addProperty("tk_Status", Store.text(order, "tk_Status"));
        b.addProperty("lineType", false);
        int count = 0;
        JsonArray gcp = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("goodsCartId", Store.text(l, "goods_cart_id"));
            g.addProperty("goodsId", Store.integer(l, "goods_id"));
            g.addProperty("goodsMainPhotos", s.image(Store.text(l, "img")));
            g.addProperty("goodsName", Store.text(l, "goods_name"));
            g.addProperty("specInfo", Store.text(l, "spec_info"));
            g.addProperty("storePrice", Store.money(Store.number(l, "price")));
            g.addProperty("gcPrice", Store.money(Store.number(l, "price")));
            g.addProperty("count", Store.integer(l, "count"));
            count += Store.integer(l, "count");
            gcp.add(g);
        }
        b.addProperty("totalcount", String.valueOf(count));
        b.add("gcpList", gcp);
        return b;
    }

    /** OrderDetailBean of an order row. */
    static JsonObject detailBean(ShopServer s, JsonObject order) {
        Store store = s.store();
        JsonObject addr = order.getAsJsonObject("address");
        JsonObject shop = store.find("stores", "id", Store.text(order, "store_id"));
        JsonObject b = new JsonObject();
        b.addProperty("orderId", Store.text(order, "id"));
        b.addProperty("order_id", Store.text(order, "order_id"));
        // order_status is copied onto each goods line, where the after-sales screens read it.
        b.addProperty("order_status", AfterSalesRoutes.goodsStatus(store, order));
        b.addProperty("orderStatus", Store.text(order, "order_status"));
        b.addProperty("before_refund_status", Store.text(order, "before_refund_status"));
        b.addProperty("payment", Store.integer(order, "order_status") == 10 ? "取消订单" : Store.text(order, "payment"));
        b.addProperty("msg", Store.text(order, "message"));
        b.addProperty("addTime", Store.text(order, "addTime"));
        b.addProperty("invoName", Store.text(addr, "trueName"));
        b.addProperty("invoMobile", Store.text(addr, "mobile"));
        b.addProperty("phone", Store.text(addr, "mobile"));
        b.addProperty("sendAddress", Store.text(addr, "address"));
        b.addProperty("store_id", Store.text(order, "store_id"));
        b.addProperty("store_name", Store.text(order, "store_name"));
        b.addProperty("telphone", shop == null ? "" : Store.text(shop, "store_telephone"));
        b.addProperty("address", shop == null ? "" : Store.text(shop, "store_address"));
        b.addProperty("actual_Shipment", Store.money(Store.number(order, "ship_price")));
        // The refund screen reads these three as whole numbers.
        b.addProperty("fullcutPrice", "0");
        b.addProperty("store_coupon_amount", plain(Store.number(order, "store_coupon_amount")));
        b.addProperty("mall_coupon_amount", plain(Store.number(order, "mall_coupon_amount")));
        b.addProperty("disbursements", Store.money(Store.number(order, "total_price")));
        b.addProperty("invoiceType", Store.text(order, "invoice_type"));
        b.addProperty("invoices", Store.text(order, "invoice"));
        b.addProperty("taxPayerNum", Store.text(order, "tax_payer_num"));
        b.addProperty("is_grainCard_order", "lyk".equals(Store.text(order, "category")) ? "0" : "1");
        b.addProperty("discount_amount", Store.money(0));
        b.addProperty("discountLevel", "");
        JsonArray gcs = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject goods = new JsonObject();
            goods.addProperty("id", Store.text(l, "goods_id"));
            goods.addProperty("goods_name", Store.text(l, "goods_name"));
            JsonObject g = new JsonObject();
            g.addProperty("id", Store.text(l, "goods_cart_id"));
            g.addProperty("goodsUrl", s.image(Store.text(l, "img")));
            g.addProperty("price", Store.money(Store.number(l, "price")));
            g.addProperty("spec_info", Store.text(l, "spec_info"));
            g.addProperty("count", Store.text(l, "count"));
            g.add("goods", goods);
            gcs.add(g);
        }
        b.add("gcs", gcs);
        return b;
    }
}
