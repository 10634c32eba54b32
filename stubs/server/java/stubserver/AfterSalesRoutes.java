/*
 * Stand-in for the shop's servers: the after-sales area of the stand-in server. Refunds of a paid or
 * shipped order's goods (buyer/buyer_refund_save, buyer/buyer_refund_gc_info, buyer/refundLog_info,
 * buyer/buyer_refund_update, buyer/buyer_cancel_refund_log, buyer/buyer_revoke_save), returns and
 * exchanges of shipped goods (buyer/return_application_submission, buyer/order_exchange_apply.htm,
 * query_service_number, return_details_page, discharge_petition), the parcel sent back
 * (query_express_company, get_express_company, return_order_information,
 * buyer/reject_ship_save.htm) and the negotiation history (buyer/watch_talkHis,
 * buyer/watch_talkReturn_His, watch_talkExchange_His). The shop's side (agree, refuse, refund) is
 * not served: tests move a case by changing its row.
 *
 * Tables:
 *   "after_sales"  one row per case: id, user_id, order_id (the order's id), goods_cart_id,
 *                  goods_id, kind ("refund", "return" or "exchange"), status, amount (number),
 *                  reason, content, goods_state (refunds: the goods' state as chosen), imgs
 *                  (array of texts), count, sn (the case number shown), addTime, endTime (7 days
 *                  on), express_sn, ec_id, ec_name, phone, note (the parcel sent back), log (array
 *                  of {addTime, text}: the negotiation history).
 *     status of a refund:   0 applied, 1 agreed, 2 refused, 3 refunded, 4 cancelled.
 *     status of a return or exchange: 0 applied, 10 agreed (send the goods back), 21 goods sent
 *                  back (return, waiting for the refund), 22 goods sent back (exchange, waiting for
 *                  the new goods), 30 done, -1 cancelled, -2 refused.
 *     A refund moves its order to order_status -1 (before_refund_status keeps the old one); a
 *     cancelled or revoked refund moves it back; a refunded one (set by the shop) is -2. The
 *     order's detail then sends the refund's state in order_status (see goodsStatus).
 *   "express_companies"  id, company_name, letter (A-Z).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class AfterSalesRoutes {

    /** Days the shop has to answer a case. */
    static final int ANSWER_DAYS = 7;

    private AfterSalesRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // Buyer_Refund_Gc_InfoBean: the live refund of an order's goods ("" status when none).
        s.route("buyer/buyer_refund_gc_info", r -> {
            JsonObject c = live(store, r.param("of_id", ""), r.param("goods_id", ""), "refund");
            JsonObject data = new JsonObject();
            data.addProperty("status", c == null ? "" : Store.text(c, "status"));
            if (c != null) {
                data.addProperty("of_log_id", Store.text(c, "id"));
                data.addProperty("state_info", Store.text(c, "reason"));
                data.addProperty("refund", Store.money(Store.number(c, "amount")));
                data.addProperty("addtime", Store.text(c, "addTime"));
                data.addProperty("refund_id", Store.text(c, "sn"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.add("data", data);
            return answer;
        });

        // A refund of one goods line (goods_id is its goods cart id) of a paid or shipped order:
        // at most what that line was paid.
        s.route("buyer/buyer_refund_save", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            JsonObject order = OrderRoutes.order(store, user, r.param("of_id"));
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            int status = Store.integer(order, "order_status");
            if (status != 20 && status != 30) {
                return ShopServer.fail("该订单不可退款");
            }
            JsonObject line = OrderRoutes.line(order, r.param("goods_id", ""));
            if (line == null) {
                return ShopServer.fail("退款的商品不在订单中");
            }
            if (live(store, Store.text(order, "id"), Store.text(line, "goods_cart_id"), null) != null) {
                return ShopServer.fail("该商品已在售后中");
            }
            double amount = parse(r.param("refund", ""));
            if (amount <= 0) {
                return ShopServer.fail("退款金额不正确");
            }
            if (amount > paidShare(order, line) + 0.001) {
                return ShopServer.fail("退款金额不能大于支付金额");
            }
            JsonObject c = open(store, user, order, line, "refund", "TK");
            c.addProperty("amount", amount);
            c.addProperty("reason", r.param("reasons_refund", ""));
            c.addProperty("content", r.param("content", ""));
            c.addProperty("goods_state", r.param("refund_type", ""));
            c.add("imgs", images(r.param("img_upload", "")));
            log(c, "买家发起退款申请，原因：" + Store.text(c, "reason") + "，金额：¥" + Store.money(amount));
            order.addProperty("before_refund_status", status);
            order.addProperty("order_status", -1);
            return ShopServer.ok("");
        });

        // Return_InfoDateBean: the refund of an order's goods (goods_id: goods or goods cart id).
        s.route("buyer/refundLog_info", r -> {
            JsonObject c = latest(store, r.param("of_id", ""), r.param("goods_id", ""), "refund");
            if (c == null) {
                return ShopServer.fail("没有退款记录");
            }
            JsonObject info = new JsonObject();
            info.addProperty("refundWay", "原路退回");
            info.addProperty("refundTime", Store.text(c, "addTime"));
            info.addProperty("refundType", Store.text(c, "goods_state"));
            info.addProperty("refundInfo", Store.text(c, "reason"));
            info.addProperty("goodsPrice", Store.money(Store.number(c, "amount")));
            info.addProperty("endTime", Store.text(c, "endTime"));
            info.addProperty("refundPrice", Store.money(Store.number(c, "amount")));
            info.addProperty("refundId", Store.text(c, "sn"));
            info.addProperty("refund", Store.integer(c, "status") == 2 ? "0" : "1");
            info.addProperty("currentTime", now());
            JsonArray infos = new JsonArray();
            infos.add(info);
            JsonObject data = new JsonObject();
            data.addProperty("refundPrice", Store.money(Store.number(c, "amount")));
            data.add("refundInfo", infos);
            return ShopServer.ok(data);
        });

        // A refused or waiting refund changed by the buyer (goods_id: the goods id), applied again.
        s.route("buyer/buyer_refund_update", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            JsonObject order = OrderRoutes.order(store, user, r.param("of_id"));
            JsonObject c = order == null ? null : live(store, Store.text(order, "id"), r.param("goods_id", ""), "refund");
            if (c == null) {
                return ShopServer.fail("没有可修改的退款申请");
            }
            c.addProperty("reason", r.param("reasons_refund", ""));
            c.addProperty("content", r.param("content", ""));
            c.add("imgs", images(r.param("img_upload", "")));
            c.addProperty("status", 0);
            c.addProperty("endTime", later(ANSWER_DAYS));
            log(c, "买家修改了退款申请，原因：" + Store.text(c, "reason"));
            return ShopServer.ok("");
        });

        // The buyer withdraws a refund: by its id, or by order and goods.
        s.route("buyer/buyer_cancel_refund_log", r -> {
            JsonObject c = store.find("after_sales", "id", r.param("of_log_id", ""));
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            if (c == null || user == null || !Store.text(c, "user_id").equals(Store.text(user, "id"))) {
                return ShopServer.fail("没有该退款申请");
            }
            return withdraw(store, c);
        });
        s.route("buyer/buyer_revoke_save", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            JsonObject order = OrderRoutes.order(store, user, r.param("of_id"));
            JsonObject c = order == null ? null : live(store, Store.text(order, "id"), r.param("goods_id", ""), "refund");
            if (c == null) {
                return ShopServer.fail("没有该退款申请");
            }
            return withdraw(store, c);
        });

        // A return of a shipped order's goods line, with the amount asked (costPrice).
        s.route("buyer/return_application_submission", r -> {
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            JsonObject order = null;
            JsonObject line = null;
            for (JsonObject o : store.where("orders", "user_id", user == null ? "" : Store.text(user, "id"))) {
                if (OrderRoutes.line(o, r.param("goodsCartId", "")) != null) {
                    order = o;
                    line = OrderRoutes.line(o, r.param("goodsCartId", ""));
                }
            }
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            if (Store.integer(order, "order_status") != 30) {
                return ShopServer.fail("该订单不可退货");
            }
            if (live(store, Store.text(order, "id"), Store.text(line, "goods_cart_id"), null) != null) {
                return ShopServer.fail("该商品已在售后中");
            }
            double amount = parse(r.param("costPrice", ""));
            if (amount <= 0 || amount > paidShare(order, line) + 0.001) {
                return ShopServer.fail("退款金额不正确");
            }
            JsonObject c = open(store, user, order, line, "return", "TH");
            c.addProperty("amount", amount);
            c.addProperty("reason", r.param("applicationReasons", ""));
            c.addProperty("content", r.param("applicationContent", ""));
            c.addProperty("count", Integer.parseInt(r.param("serviceCount", "1")));
            c.add("imgs", images(r.param("imgArray", "")));
            log(c, "买家发起退货退款申请，原因：" + Store.text(c, "reason"));
            return ShopServer.ok("");
        });

        // Order_Exchange_ApplyBean: an exchange of a shipped order's goods line.
        s.route("buyer/order_exchange_apply.htm", r -> {
            JsonObject order = store.find("orders", "id", r.param("orderFormId", ""));
            JsonObject line = order == null ? null : OrderRoutes.line(order, r.param("goodsCartId", ""));
            if (line == null) {
                return ShopServer.fail("订单不存在");
            }
            if (Store.integer(order, "order_status") != 30) {
                return ShopServer.fail("该订单不可换货");
            }
            if (live(store, Store.text(order, "id"), Store.text(line, "goods_cart_id"), null) != null) {
                return ShopServer.fail("该商品已在售后中");
            }
            JsonObject user = store.find("users", "id", Store.text(order, "user_id"));
            JsonObject c = open(store, user, order, line, "exchange", "HH");
            c.addProperty("reason", r.param("applicationReasons", ""));
            c.addProperty("content", r.param("applicationContent", ""));
            c.addProperty("count", Integer.parseInt(r.param("serviceCount", "1")));
            c.add("imgs", images(r.param("imgJson", "")));
            log(c, "买家发起换货申请，原因：" + Store.text(c, "reason"));
            return ShopServer.ok("");
        });

        // ServiceNumberBean: the last return, exchange or refund of an order's goods line; status
        // -1 (as a cancelled one) when there is none or the refund was withdrawn, so the buyer may apply.
        s.route("query_service_number", r -> {
            JsonObject c = latest(store, r.param("orderId", ""), r.param("goodsCartId", ""), null);
            JsonObject data = new JsonObject();
            if (c == null || "refund".equals(Store.text(c, "kind")) && Store.integer(c, "status") == 4) {
                data.addProperty("status", -1);
            } else {
                data.addProperty("status", "refund".equals(Store.text(c, "kind")) ? 0 : Store.integer(c, "status"));
            }
            data.addProperty("service_type", c != null && "exchange".equals(Store.text(c, "kind")));
            return ShopServer.ok(data);
        });

        // DetailsPageBean: the last return or exchange of an order's goods line.
        s.route("return_details_page", r -> {
            JsonObject c = null;
            for (JsonObject one : cases(store, r.param("orderId", ""), r.param("goodsCartId", ""))) {
                if (!"refund".equals(Store.text(one, "kind"))) {
                    c = one;
                }
            }
            if (c == null) {
                return ShopServer.fail("没有服务单");
            }
            JsonObject order = store.find("orders", "id", Store.text(c, "order_id"));
            JsonObject shop = store.find("stores", "id", Store.text(order, "store_id"));
            JsonObject mer = new JsonObject();
            mer.addProperty("id", Store.integer(shop, "id"));
            mer.addProperty("mer_name", Store.text(shop, "store_name"));
            mer.addProperty("mobile", Store.text(shop, "store_telephone"));
            mer.addProperty("address", Store.text(shop, "store_address"));
            mer.addProperty("mer_id", Store.integer(shop, "id"));
            JsonObject data = new JsonObject();
            data.addProperty("afId", Store.integer(c, "id"));
            data.addProperty("goodsCartId", Integer.parseInt(Store.text(c, "goods_cart_id")));
            data.addProperty("application_reasons", Store.text(c, "reason"));
            data.addProperty("actual_price", Store.number(c, "amount"));
            data.addProperty("addTime", Store.text(c, "addTime"));
            data.addProperty("service_sn", Store.text(c, "sn"));
            data.addProperty("status", Store.integer(c, "status"));
            data.addProperty("oddNumbers", Store.text(c, "express_sn"));
            data.add("merAddress", mer);
            return ShopServer.ok(data);
        });

        // A return or exchange withdrawn before the goods are sent back.
        s.route("discharge_petition", r -> {
            JsonObject c = store.find("after_sales", "id", r.param("afId", ""));
            if (c == null || "refund".equals(Store.text(c, "kind"))) {
                return ShopServer.fail("没有服务单");
            }
            int status = Store.integer(c, "status");
            if (status != 0 && status != 10) {
                return ShopServer.fail("该服务单不可撤销");
            }
            c.addProperty("status", -1);
            log(c, "买家撤销了申请");
            return ShopServer.ok("");
        });

        // ExpressCompanyBean / EntitysBean<Express_CompanyBean>: the couriers.
        s.route("query_express_company", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", true);
            answer.add("data", couriers(store));
            return answer;
        });
        s.route("get_express_company", r -> ShopServer.ok(couriers(store)));

        // The parcel of a return (return_order_information) or an exchange
        // (buyer/reject_ship_save.htm) sent back to an agreeing shop.
        s.route("return_order_information", r -> {
            JsonObject c = store.find("after_sales", "id", r.param("afId", ""));
            JsonObject user = GoodsRoutes.buyer(store, r.param("user_id"));
            if (c == null || user == null || !Store.text(c, "user_id").equals(Store.text(user, "id"))) {
                return ShopServer.fail("没有服务单");
            }
            return sentBack(store, c, r.param("buyerRefundExpressSn", ""), r.param("ecId", ""),
                    r.param("companyName", ""), r.param("buyerContactNumber", ""), r.param("buyerLogMessage", ""), 21);
        });
        s.route("buyer/reject_ship_save.htm", r -> {
            JsonObject c = store.find("after_sales", "id", r.param("afId", ""));
            if (c == null) {
                return ShopServer.fail("没有服务单");
            }
            return sentBack(store, c, r.param("buyerRefundExpressSn", ""), r.param("ecId", ""),
                    r.param("ecName", ""), "", "", 22);
        });

        // EntityBean<Talk_hisBean>: the history of an order's goods, by kind.
        s.route("buyer/watch_talkHis", r -> talk(store, r.param("of_id", ""), r.param("goods_id", ""), "refund", "refundLog"));
        s.route("buyer/watch_talkReturn_His", r -> talk(store, r.param("of_id", ""), r.param("goods_id", ""), "return", "returnLog"));
        s.route("watch_talkExchange_His", r -> talk(store, r.param("of_id", ""), r.param("goods_id", ""), "exchange", "exchangeLog"));
    }

    /** The cases of an order's goods line (goods cart id or goods id), oldest first. */
    private static List<JsonObject> cases(Store store, String orderId, String goods) {
        List<JsonObject> found = store.where("after_sales", "order_id", orderId);
        found.removeIf(c -> !Store.text(c, "goods_cart_id").equals(goods) && !Store.text(c, "goods_id").equals(goods));
        return found;
    }

    /** The newest case of that kind (any kind when null); null when none. */
    private static JsonObject latest(Store store, String orderId, String goods, String kind) {
        JsonObject last = null;
        for (JsonObject c : cases(store, orderId, goods)) {
            if (kind == null || kind.equals(Store.text(c, "kind"))) {
                last = c;
            }
        }
        return last;
    }

    /** The case of that kind (any kind when null) still open: not cancelled, refused, done. */
    private static JsonObject live(Store store, String orderId, String goods, String kind) {
        JsonObject c = latest(store, orderId, goods, kind);
        if (c == null) {
            return null;
        }
        int status = Store.integer(c, "status");
        boolean refund = "refund".equals(Store.text(c, "kind"));
        boolean open = refund ? status <= 2 : status >= 0 && status != 30;
        return open ? c : null;
    }

    /**
     * The order's status as its detail sends it in order_status: under a refund (order_status -1
     * or -2) the refund's state as the app's after-sales screens read it, 46 applied or agreed, 48
     * refused, 47 refunded.
     */
    static String goodsStatus(Store store, JsonObject order) {
        JsonObject refund = null;
        for (JsonObject c : store.where("after_sales", "order_id", Store.text(order, "id"))) {
            if ("refund".equals(Store.text(c, "kind"))) {
                refund = c;
            }
        }
        if (Store.integer(order, "order_status") >= 0 || refund == null) {
            return Store.text(order, "order_status");
        }
        return new String[] {"46", "46", "48", "47"}[Store.integer(refund, "status")];
    }

    /** What the buyer paid for the line: its price times count, less its share of the coupons. */
    static double paidShare(JsonObject order, JsonObject line) {
        double goods = Store.number(line, "price") * Store.integer(line, "count");
        double all = Store.number(order, "goods_amount");
        double coupons = Store.number(order, "store_coupon_amount") + Store.number(order, "mall_coupon_amount");
        return all <= 0 ? goods : Math.round((goods - goods / all * coupons) * 100) / 100.0;
    }

    private static JsonObject open(Store store, JsonObject user, JsonObject order, JsonObject line, String kind, String prefix) {
        JsonObject c = new JsonObject();
        int id = GoodsRoutes.nextId(store.table("after_sales"));
        c.addProperty("id", id);
        c.addProperty("user_id", Store.integer(user, "id"));
        c.addProperty("order_id", Store.integer(order, "id"));
        c.addProperty("goods_cart_id", Store.text(line, "goods_cart_id"));
        c.addProperty("goods_id", Store.integer(line, "goods_id"));
        c.addProperty("kind", kind);
        c.addProperty("status", 0);
        c.addProperty("count", Store.integer(line, "count"));
        c.addProperty("sn", String.format(Locale.ROOT, "%s%08d", prefix, id));
        c.addProperty("addTime", now());
        c.addProperty("endTime", later(ANSWER_DAYS));
        c.add("log", new JsonArray());
        store.table("after_sales").add(c);
        return c;
    }

    private static JsonObject withdraw(Store store, JsonObject c) {
        if (Store.integer(c, "status") > 2) {
            return ShopServer.fail("该退款申请不可撤销");
        }
        c.addProperty("status", 4);
        log(c, "买家撤销了退款申请");
        JsonObject order = store.find("orders", "id", Store.text(c, "order_id"));
        if (order != null && Store.integer(order, "order_status") == -1) {
            order.addProperty("order_status", Store.integer(order, "before_refund_status"));
        }
        return ShopServer.ok("");
    }

    private static JsonObject sentBack(Store store, JsonObject c, String sn, String ecId, String ecName,
            String phone, String note, int status) {
        if (Store.integer(c, "status") != 10) {
            return ShopServer.fail("商家同意后才能寄回商品");
        }
        if (sn.trim().isEmpty()) {
            return ShopServer.fail("请填写快递单号");
        }
        if (store.find("express_companies", "id", ecId) == null) {
            return ShopServer.fail("请选择快递公司");
        }
        c.addProperty("express_sn", sn.trim());
        c.addProperty("ec_id", Integer.parseInt(ecId));
        c.addProperty("ec_name", ecName);
        c.addProperty("phone", phone);
        c.addProperty("note", note);
        c.addProperty("status", status);
        log(c, "买家已寄回商品，" + ecName + " " + sn.trim());
        return ShopServer.ok("");
    }

    private static JsonObject talk(Store store, String orderId, String goods, String kind, String field) {
        JsonArray logs = new JsonArray();
        for (JsonObject c : cases(store, orderId, goods)) {
            if (!kind.equals(Store.text(c, "kind"))) {
                continue;
            }
            for (JsonElement e : c.getAsJsonArray("log")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject b = new JsonObject();
                b.addProperty("addTime", Store.text(l, "addTime"));
                if ("refund".equals(kind)) {
                    b.addProperty("refund_id", Store.text(c, "sn"));
                    b.addProperty("refund_log", Store.text(l, "text"));
                    b.addProperty("refund", Store.number(c, "amount"));
                } else if ("return".equals(kind)) {
                    b.addProperty("return_id", Store.text(c, "sn"));
                    b.addProperty("return_info", Store.text(l, "text"));
                } else {
                    b.addProperty("exchange_id", Store.text(c, "sn"));
                    b.addProperty("exchange_ship_code", Store.text(c, "express_sn"));
                    b.addProperty("return_info", Store.text(l, "text"));
                }
                logs.add(b);
            }
        }
        JsonObject data = new JsonObject();
        data.add(field, logs);
        return ShopServer.ok(data);
    }

    private static JsonArray couriers(Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject e : store.table("express_companies")) {
            JsonObject b = new JsonObject();
            b.addProperty("id", Store.integer(e, "id"));
            b.addProperty("company_name", Store.text(e, "company_name"));
            b.addProperty("letter", Store.text(e, "letter"));
            data.add(b);
        }
        return data;
    }

    /** The photos sent: URLs separated by commas. */
    private static JsonArray images(String text) {
        JsonArray imgs = new JsonArray();
        for (String one : text.split(",")) {
            if (!one.trim().isEmpty()) {
                imgs.add(one.trim());
            }
        }
        return imgs;
    }

    private static void log(JsonObject c, String text) {
        JsonObject l = new JsonObject();
        l.addProperty("addTime", now());
        l.addProperty("text", text);
        c.getAsJsonArray("log").add(l);
    }

    private static double parse(String amount) {
        try {
            return Double.parseDouble(amount.replace("¥", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String later(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }
}
