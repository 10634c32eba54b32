/*
 * Stand-in for the shop's servers: the pay area of the stand-in server. It takes no payment: Alipay
 * and WeChat get the order's pay request and leave the order unpaid; only the account balance pays,
 * with the right payment password.
 *
 * Tables:
 *   "pay_types"   the pay ways getConfig lists: id ("1" Alipay, "2" WeChat, "3" balance), name, open.
 *   "app_config"  one row: appLogo (image path).
 *   "users"       (UserRoutes) pay_pwd is kept as the app sends it when set ("" none); this area adds
 *                 pay_salt, the salt getPwSalt issued last (good for one balance payment), and
 *                 h5token, the token get_h5token issued last.
 *   "orders"      (CheckoutRoutes) orderPay reads id, user_id, order_status (10 not paid),
 *                 order_id and total_price; a balance payment lowers the user's availablebalance,
 *                 sets order_status 20 and payment "余额支付".
 *
 * A balance payment sends pay_pwd = md5(salt + md5(password)) (lower-case hex), as CashierActivity
 * builds it from the salt of getPwSalt.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

final class PayRoutes {

    private PayRoutes() {
    }

    static void register(ShopServer s) {
        Store store = s.store();

        // EntityBean<Config>: the pay ways and the app's logo.
        s.route("getConfig", r -> {
            JsonArray types = new JsonArray();
            for (JsonObject row : store.table("pay_types")) {
                JsonObject type = new JsonObject();
                type.addProperty("id", Store.text(row, "id"));
                type.addProperty("name", Store.text(row, "name"));
                type.addProperty("open", Store.flag(row, "open"));
                types.add(type);
            }
            JsonObject config = new JsonObject();
            config.add("payType", types);
            String logo = store.table("app_config").isEmpty() ? "" : Store.text(store.table("app_config").get(0), "appLogo");
            config.addProperty("appLogo", s.image(logo));
            return ShopServer.ok(config);
        });

        // EntityBean<String>: a new salt for the user's next balance payment.
        s.route("getPwSalt", r -> {
            JsonObject user = byId(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            String salt = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            user.addProperty("pay_salt", salt);
            return ShopServer.ok(salt);
        });

        // EntityBean<Any> / EntityBean<OrderPayBean>: pays the order order_id of user_id by payType.
        s.route("orderPay", r -> {
            JsonObject user = byId(store, r.param("user_id"));
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            JsonObject order = store.find("orders", "id", r.param("order_id", ""));
            if (order == null || !Store.text(order, "user_id").equals(Store.text(user, "id"))) {
                return ShopServer.fail("订单不存在");
            }
            if (Store.integer(order, "order_status") != 10) {
                return ShopServer.fail("订单不是待付款状态");
            }
            double total = Store.number(order, "total_price");
            switch (r.param("payType", "")) {
                case "3":
                    return payByBalance(user, order, total, r.param("pay_pwd", ""));
                case "1": {
                    // Alipay's order string; the billing stand-in never pays it.
                    JsonObject pay = new JsonObject();
                    pay.addProperty("payUrl", "out_trade_no=" + Store.text(order, "order_id")
                            + "&total_amount=" + Store.money(total)
                            + "&subject=" + Store.text(order, "store_name")
                            + "&notify_url=" + r.param("callBackUrl", ""));
                    return ShopServer.ok(pay);
                }
                case "2": {
                    // WeChat's PayReq fields; only the WeChat app could pay it.
                    String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
                    String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    order.addProperty("prepay_id", prepayId);
                    JsonObject pay = new JsonObject();
                    pay.addProperty("appid", "YOUR_WX_APP_ID");
                    pay.addProperty("partnerid", "stand-in");
                    pay.addProperty("prepayid", prepayId);
                    pay.addProperty("noncestr", nonce);
                    pay.addProperty("timestamp", timestamp);
                    pay.addProperty("package", "Sign=WXPay");
                    pay.addProperty("paySign", md5(prepayId + nonce + timestamp).toUpperCase());
                    return ShopServer.ok(pay);
                }
                default:
                    return ShopServer.fail("不支持的支付方式");
            }
        });

        // EntityBean<Any>: sets the first payment password.
        s.route("buyer/save_paypwd", r -> {
            JsonObject user = byId(store, r.param("user_id"));
            String payPwd = r.param("pay_pwd", "");
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            if (!Store.text(user, "pay_pwd").isEmpty()) {
                return ShopServer.fail("已设置支付密码");
            }
            if (payPwd.isEmpty()) {
                return ShopServer.fail("支付密码不能为空");
            }
            user.addProperty("pay_pwd", payPwd);
            return ShopServer.ok("设置成功");
        });

        // EntityBean<Any>: a new payment password (pay_pwd) given the old one (password).
        s.route("buyer/update_payPwdByPassword", r -> {
            JsonObject user = byId(store, r.param("user_id"));
            String payPwd = r.param("pay_pwd", "");
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            String old = Store.text(user, "pay_pwd");
            if (old.isEmpty() || !old.equals(r.param("password"))) {
                return ShopServer.fail("原支付密码错误");
            }
            if (payPwd.isEmpty()) {
                return ShopServer.fail("支付密码不能为空");
            }
            user.addProperty("pay_pwd", payPwd);
            return ShopServer.ok("修改成功");
        });

        // EntityBean<String>: a token for the shop's web pages, for the user named "id#token".
        s.route("get_h5token", r -> {
            JsonObject user = store.user(r.param("userId"));
            if (user == null) {
                return ShopServer.fail("token失效，请重新登录");
            }
            String h5token = UUID.randomUUID().toString().replace("-", "");
            user.addProperty("h5token", h5token);
            return ShopServer.ok(h5token);
        });
    }

    private static Object payByBalance(JsonObject user, JsonObject order, double total, String sent) {
        String payPwd = Store.text(user, "pay_pwd");
        if (payPwd.isEmpty()) {
            return ShopServer.fail("未设置支付密码");
        }
        String salt = Store.text(user, "pay_salt");
        user.remove("pay_salt");
        if (salt.isEmpty() || !md5(salt + md5(payPwd)).equals(sent)) {
            return ShopServer.fail("支付密码错误");
        }
        BigDecimal balance = BigDecimal.valueOf(Store.number(user, "availablebalance"));
        BigDecimal amount = BigDecimal.valueOf(total);
        if (balance.compareTo(amount) < 0) {
            return ShopServer.fail("余额不足");
        }
        user.addProperty("availablebalance", balance.subtract(amount).doubleValue());
        order.addProperty("order_status", 20);
        order.addProperty("payment", "余额支付");
        return ShopServer.ok("支付成功");
    }

    /** The user named by a bare id or by "id#token" (the id alone is read). */
    private static JsonObject byId(Store store, String userId) {
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        int hash = userId.indexOf('#');
        return store.find("users", "id", hash < 0 ? userId : userId.substring(0, hash));
    }

    /** MD5 of the UTF-8 bytes as 32 lower-case hex digits. */
    static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
